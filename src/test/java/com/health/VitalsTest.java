/*
 * Covers the Vitals screen from the dashboard: listing and deleting readings, adding and editing
 * one, refusing an empty form and drawing the trend chart. Readings are seeded straight into the
 * stub server's vitals store under customer CUST1001. They are read back with vital, which finds
 * the first stored reading whose field equals a value. Screens are reached with HealthSteps' home
 * and open. Results are checked on the server, on screen through AppHost.texts and, for deletion,
 * in the local Tbl_Vitals table.
 */
package com.health;

import static com.health.HealthSteps.clickInDialog;
import static com.health.HealthSteps.home;
import static com.health.HealthSteps.inRow;
import static com.health.HealthSteps.open;
import static com.health.HealthSteps.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.health.activity.ViewAddVitalsDetail;
import com.health.database.Tbl_Vitals;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Vitals: list, delete, add, edit, trend chart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VitalsTest {

    private static List<JsonObject> vitals() throws Exception {
        return AppHost.startServer().store().list("vitals", "CUST1001");
    }

    /**
     * Compares field values as strings, so numbers must be passed as they are stored, such as
     * "141". It returns null when no reading matches, which the tests use to prove a removal.
     */
    private static JsonObject vital(String key, String value) throws Exception {
        for (JsonObject o : vitals()) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Yesterday at 08:30, so the reading is the newest one and the list shows it first. */
    private static final Date YESTERDAY = new Date(System.currentTimeMillis() - 86400000L);

    private static String yesterday(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(YESTERDAY);
    }

    /**
     * Builds a complete reading for the server store in which only the systolic value varies; the
     * time is fixed at 08:30, and 36.6 °C is paired with its Fahrenheit value of 97.9.
     */
    private static JsonObject reading(String systolic) {
        JsonObject v = new JsonObject();
        v.addProperty("CustomerCode", "CUST1001");
        v.addProperty("TestDate", yesterday("yyyy-MM-dd") + "T08:30:00");
        v.addProperty("BloodPressureSystolic", systolic);
        v.addProperty("BloodPressureDiaStolic", "80");
        v.addProperty("PositionofBloodPressure", "1");
        v.addProperty("PulseRate", "70");
        v.addProperty("PulseRateLocation", "1");
        v.addProperty("RateofBreathing", "15");
        v.addProperty("BodyTempCel", "36.6");
        v.addProperty("BodyTempFer", "97.9");
        return v;
    }

    /** The Vitals tile lists the readings; a row's delete, once confirmed, removes it everywhere. */
    @Test
    public void listShowsReadingsAndDeletesOne() throws Exception {
        // The reading is seeded before the screen opens so the list loads it.
        AppHost.startServer().store().save("vitals", "CUST1001", "Id", "0", reading("141"));
        Activity screen = open(home(), R.id.dashboard_tv_vitals);

        // inRow finds the row that shows 141 and returns that row's delete icon.
        AppHost.tap(inRow(screen, "141", R.id.row_vitals_imgDelete));
        clickInDialog(R.id.dialog_commonmsg_txtOkBtn);

        // The reading must be gone from the server, the screen and the local table, while the
        // reading showing 128 is still listed.
        assertEquals(null, vital("BloodPressureSystolic", "141"));
        assertFalse(AppHost.texts(screen).contains("141"));
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains("128"));
        for (com.health.model.Model_GetVitals v : Tbl_Vitals.SelectAllVitalsList()) {
            assertFalse("141".equals(v.BloodPressureSystolic));
        }
    }

    /** "+" opens the form; a reading typed in Celsius gets its Fahrenheit and is saved and listed. */
    @Test
    public void addReading() throws Exception {
        Activity screen = open(home(), R.id.dashboard_tv_vitals);
        Activity add = open(screen, R.id.icon_add);
        assertTrue(add instanceof ViewAddVitalsDetail);

        ((EditText) add.findViewById(R.id.vital_edt_systolic)).setText("117");
        ((EditText) add.findViewById(R.id.vital_edt_diastolic)).setText("77");
        ((EditText) add.findViewById(R.id.vital_edt_heart_rate)).setText("66");
        ((EditText) add.findViewById(R.id.vital_edt_in_celsius)).setText("37");
        // Typing 37 °C fills Fahrenheit at once: 37 × 9/5 + 32 = 98.6.
        assertEquals("98.6", ((EditText) add.findViewById(R.id.vital_edt_in_fahrenheit)).getText().toString());
        AppHost.tap(add.findViewById(R.id.vital_submit_btn));
        AppHost.settle(2000);

        // A successful submit finishes the form, and the saved reading carries the typed pulse and
        // the derived Fahrenheit value.
        assertTrue(add.isFinishing());
        JsonObject saved = vital("BloodPressureSystolic", "117");
        assertEquals("66", saved.get("PulseRate").getAsString());
        assertEquals("98.6", saved.get("BodyTempFer").getAsString());
        returnTo(screen);
        // Back on the list screen, the new reading is shown.
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains("117"));
    }

    /** A form with date and time but no reading is not sent. */
    @Test
    public void emptyReadingIsRefused() throws Exception {
        Activity add = open(open(home(), R.id.dashboard_tv_vitals), R.id.icon_add);
        int before = vitals().size();

        AppHost.tap(add.findViewById(R.id.vital_submit_btn));
        AppHost.settle(1000);

        // The form starts with its date and time filled, so only the missing reading stops it; the
        // popup shows the common report message and the form stays open.
        assertEquals(add.getString(R.string.common_reportmsg), HealthSteps.popup());
        assertFalse(add.isFinishing());
        assertEquals(before, vitals().size());
    }

    /** A row's edit opens the form filled with the reading; the change replaces it on the server. */
    @Test
    public void editReading() throws Exception {
        AppHost.startServer().store().save("vitals", "CUST1001", "Id", "0", reading("152"));
        Activity screen = open(home(), R.id.dashboard_tv_vitals);

        AppHost.tap(inRow(screen, "152", R.id.row_vitals_imgEdit));
        Activity edit = AppHost.follow(screen, 1500);
        // The edit form shows the stored date in dd/MM/yyyy form.
        assertEquals(yesterday("dd/MM/yyyy"), ((EditText) edit.findViewById(R.id.vital_et_date)).getText().toString());
        EditText systolic = (EditText) edit.findViewById(R.id.vital_edt_systolic);
        assertEquals("152", systolic.getText().toString());
        systolic.setText("132");
        AppHost.tap(edit.findViewById(R.id.vital_submit_btn));
        AppHost.settle(2000);

        // Editing replaces the reading instead of adding one: the old systolic value is gone, and
        // the new reading keeps the original date, time and pulse rate.
        assertEquals(null, vital("BloodPressureSystolic", "152"));
        JsonObject changed = vital("BloodPressureSystolic", "132");
        assertEquals(yesterday("yyyy-MM-dd") + "T08:30:00", changed.get("TestDate").getAsString());
        assertEquals("70", changed.get("PulseRate").getAsString());
    }

    /** The Trend tab draws the chart of the stored readings. */
    @Test
    public void trendTabDrawsChart() throws Exception {
        Activity screen = open(home(), R.id.dashboard_tv_vitals);

        ((ViewPager) screen.findViewById(R.id.vitals_viewpager)).setCurrentItem(1);
        // The pager is switched to index 1, the Trend tab, and settling gives the chart time to be
        // built.
        AppHost.settle(1500);

        ViewGroup chart = (ViewGroup) screen.findViewById(R.id.chart_container);
        assertTrue(chart.getChildCount() > 0);
        // The chart is an AChartEngine GraphicalView added as the container's first child.
        assertTrue(chart.getChildAt(0) instanceof GraphicalView);
    }
}
