/*
 * Exercises the health calculator screens end to end. Tests sign in through HealthSteps, open the
 * calculator from the dashboard, pick a date from the date list screen and check the indices
 * shown. Meanwhile, "bodydim" and "goal" records for CUST1001 are read from or written to the
 * StubServer store. seed writes a record for a day counted back from today, so tests build dates
 * with day() in two formats: dd/MM/yyyy as shown on screen and yyyy-MM-dd as found in stored
 * dates. The chart test reads the drawn dataset through reflection to see which readings are
 * plotted.
 */
package com.health;

import static com.health.HealthSteps.clickInDialog;
import static com.health.HealthSteps.giveResult;
import static com.health.HealthSteps.home;
import static com.health.HealthSteps.inRow;
import static com.health.HealthSteps.open;
import static com.health.HealthSteps.returnTo;
import static com.health.HealthSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.health.activity.ViewAddBodyDimensions;
import com.health.activity.ViewHealthCalculatorLineChart;
import com.health.activity.ViewSetGoal;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Health calculator: body indices by date, add/edit/delete body dimensions, goal, chart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorTest {

    private static List<JsonObject> records(String kind) throws Exception {
        // A fresh server from startServer holds only the seed plus what this test wrote.
        return AppHost.startServer().store().list(kind, "CUST1001");
    }

    private static JsonObject onDay(String kind, String isoDay) throws Exception {
        for (JsonObject o : records(kind)) {
            // Stored dates carry a time part, so a yyyy-MM-dd prefix finds the day; the first
            // match is returned, or null when there is none.
            if (o.get("date").getAsString().startsWith(isoDay)) {
                return o;
            }
        }
        return null;
    }

    private static String day(int daysAgo, String pattern) {
        // The multiplier is a long, so the product does not overflow: 30 days is 2,592,000,000 ms,
        // above int's maximum. The days are counted in 24-hour steps back from now.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /** A record of the given day, as the server keeps it. */
    private static void seed(int daysAgo, String weight, String bmi) throws Exception {
        // The fields are named as the server stores them, including "activilyStatus".
        JsonObject b = new JsonObject();
        b.addProperty("date", day(daysAgo, "yyyy-MM-dd") + "T00:00:00");
        b.addProperty("height", "160");
        b.addProperty("weight", weight);
        b.addProperty("waist", "78");
        b.addProperty("hips", "95");
        b.addProperty("activilyStatus", "Sedentary");
        b.addProperty("bodyMassIndex", bmi);
        b.addProperty("customerCode", "CUST1001");
        AppHost.startServer().store().save("bodydim", "CUST1001", "Id", "0", b);
    }

    private static Activity calculator() throws Exception {
        return open(home(), R.id.dashboard_tv_calc);
    }

    /** The calculator shows the record of the date the user picks from the list of dates. */
    private static void pickDate(Activity screen, String shown) throws Exception {
        AppHost.touch(screen.findViewById(R.id.helth_calcy_edtDate));
        Activity dates = started();
        // Taps the row whose text is the date as shown, then hands the date list's result back to
        // the calculator.
        AppHost.tap(inRow(dates, shown, R.id.row_rltv));
        giveResult(screen, dates);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The calculator shows the indices of the date picked from the list. */
    @Test
    public void showsIndicesOfPickedDate() throws Exception {
        Activity screen = calculator();

        // A record from a month ago comes from the server's seed.
        pickDate(screen, day(30, "dd/MM/yyyy"));

        assertEquals(day(30, "dd/MM/yyyy"), text(screen, R.id.helth_calcy_edtDate));
        assertEquals("24.39", text(screen, R.id.row_body_mass_index_value));
        // The value 1312.50 is searched for among all visible texts rather than in one field.
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains("1312.50"));
    }

    /** "+" opens the form; a date, height and weight give a new record with its indices worked out. */
    @Test
    public void addBodyDimensions() throws Exception {
        Activity screen = calculator();
        Activity add = open(screen, R.id.icon_add);
        assertTrue(add instanceof ViewAddBodyDimensions);

        AppHost.touch(add.findViewById(R.id.addbodydimension_edtSelectDate));
        // Confirming without moving the picker keeps today's date.
        AppHost.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle(300);
        assertEquals(day(0, "dd/MM/yyyy"), ((EditText) add.findViewById(R.id.addbodydimension_edtSelectDate)).getText().toString());
        ((Spinner) add.findViewById(R.id.addbodydimension_spinnerheight)).setSelection(170);
        ((Spinner) add.findViewById(R.id.addbodydimension_spinnerweight)).setSelection(65);
        ((Spinner) add.findViewById(R.id.addbodydimension_spinnerwaist)).setSelection(80);
        ((Spinner) add.findViewById(R.id.addbodydimension_spinnerhips)).setSelection(100);
        ((Spinner) add.findViewById(R.id.addbodydimension_spinneractivitylevel)).setSelection(2); // Lightly Active
        AppHost.tap(add.findViewById(R.id.addbodydimension_btnCalculate));
        AppHost.settle(2000);

        // The popup text is the failure message, so an open form reports the validation message
        // that kept it open.
        assertTrue(HealthSteps.popup(), add.isFinishing());
        JsonObject saved = onDay("bodydim", day(0, "yyyy-MM-dd"));
        assertEquals("170", saved.get("height").getAsString());
        // At 170 cm and 65 kg, 65 / 1.7² = 65 / 2.89 = 22.49.
        assertEquals("22.49", saved.get("bodyMassIndex").getAsString());
        // the calories are the BMR times the factor of the activity level picked (Lightly Active: 1.375)
        assertEquals(String.format(Locale.US, "%.2f", saved.get("basicMetabolicRate").getAsDouble() * 1.375),
                saved.get("calorie").getAsString());
        // Back on the calculator, the screen shows the new record.
        returnTo(screen);
        assertEquals("22.49", text(screen, R.id.row_body_mass_index_value));
        // every index is worked out from the measurements (a woman: waist 80 / hips 100 is a pear)
        assertEquals("Pear", text(screen, R.id.row_body_shap_value));
        assertEquals("48.49", text(screen, R.id.row_your_lean_mass_value));
        for (int id : new int[] {R.id.row_carbohydrates_value, R.id.row_proteins_value, R.id.row_fat_day_value,
                R.id.row_maximum_value, R.id.row_target_heart_value, R.id.row_tbw_value}) {
            // Each of these indices only has to contain a digit; the resource name labels a
            // failure.
            assertTrue(screen.getResources().getResourceEntryName(id), text(screen, id).matches(".*[0-9].*"));
        }
    }

    /** A fresh form asks for the height rather than sending its "Select" placeholder. */
    @Test
    public void freshFormAsksForTheHeight() throws Exception {
        Activity add = open(calculator(), R.id.icon_add);
        AppHost.touch(add.findViewById(R.id.addbodydimension_edtSelectDate));
        AppHost.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.tap(add.findViewById(R.id.addbodydimension_btnCalculate));
        AppHost.settle(1000);
        // With no height chosen, the form shows this prompt and sends nothing to the server.
        assertEquals("Please enter height (cms).", HealthSteps.popup());
        assertNull(onDay("bodydim", day(0, "yyyy-MM-dd")));
    }

    /** The edit icon opens the form with the record; a new weight replaces the record of that day. */
    @Test
    public void editBodyDimensions() throws Exception {
        // At the seed's 160 cm, 60 kg gives 60 / 2.56 = 23.44.
        seed(12, "60", "23.44");
        Activity screen = calculator();
        pickDate(screen, day(12, "dd/MM/yyyy"));

        Activity edit = open(screen, R.id.health_calcy_edit_imageview);
        assertEquals(day(12, "dd/MM/yyyy"), ((EditText) edit.findViewById(R.id.addbodydimension_edtSelectDate)).getText().toString());
        Spinner weight = (Spinner) edit.findViewById(R.id.addbodydimension_spinnerweight);
        // The edit form opens with the record's weight selected.
        assertEquals("60", weight.getSelectedItem());
        weight.setSelection(64);
        AppHost.tap(edit.findViewById(R.id.addbodydimension_btnCalculate));
        AppHost.settle(2000);

        assertTrue(HealthSteps.popup(), edit.isFinishing());
        JsonObject changed = onDay("bodydim", day(12, "yyyy-MM-dd"));
        assertEquals("64", changed.get("weight").getAsString());
        // 64 kg at 160 cm gives 64 / 2.56 = 25.00, and the record keeps its day.
        assertEquals("25.00", changed.get("bodyMassIndex").getAsString());
    }

    /** The delete icon, once confirmed, removes the record shown. */
    @Test
    public void deleteBodyDimensions() throws Exception {
        // 61 kg at 160 cm gives 61 / 2.56 = 23.83.
        seed(9, "61", "23.83");
        Activity screen = calculator();
        pickDate(screen, day(9, "dd/MM/yyyy"));

        AppHost.tap(screen.findViewById(R.id.health_calcy_delete_imageview));
        clickInDialog(R.id.dialog_commonmsg_txtOkBtn);

        assertNull(onDay("bodydim", day(9, "yyyy-MM-dd")));
        // Only the picked day's record is removed; the month-old record from the seed stays.
        assertNotNull(onDay("bodydim", day(30, "yyyy-MM-dd")));
    }

    /** "Set goal" opens the goal form for the date shown; the goal is kept on the server. */
    @Test
    public void setGoal() throws Exception {
        Activity screen = calculator();
        pickDate(screen, day(30, "dd/MM/yyyy"));

        AppHost.tap(screen.findViewById(R.id.row_setgoal));
        Activity goal = AppHost.follow(screen, 1500);
        assertTrue(goal instanceof ViewSetGoal);
        // For the month-old record, the goal form starts at 64.
        assertEquals("64", ((Spinner) goal.findViewById(R.id.setgoal_spinnerweight)).getSelectedItem());
        ((Spinner) goal.findViewById(R.id.setgoal_spinnerweight)).setSelection(58);
        AppHost.tap(goal.findViewById(R.id.setgoal_btnsubmit));
        AppHost.settle(2000);

        assertTrue(HealthSteps.popup(), goal.isFinishing());
        JsonObject saved = onDay("goal", day(30, "yyyy-MM-dd"));
        assertEquals("58", saved.get("weight").getAsString());
        // The goal keeps a height of 162, taken from the record shown and not from the form's
        // weight.
        assertEquals("162", saved.get("height").getAsString());
    }

    /** The chart icon opens the trend-versus-goal chart, drawn from the server's readings. */
    @Test
    public void chartOfWeight() throws Exception {
        Activity screen = calculator();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.icon_calculator_graph).getVisibility());
        Activity chart = open(screen, R.id.icon_calculator_graph);
        assertTrue(chart instanceof ViewHealthCalculatorLineChart);
        ((Spinner) chart.findViewById(R.id.spinner_chart)).setSelection(1);
        AppHost.settle(2000);

        ViewGroup container = (ViewGroup) chart.findViewById(R.id.chart_container);
        // The chart is added to the container at run time; the spinner change redraws it.
        assertTrue(container.getChildCount() > 0);
        assertTrue(container.getChildAt(0) instanceof GraphicalView);

        // "Body Mass Index" draws the body mass index readings (24.39 a month ago), not another measurement's
        ((Spinner) chart.findViewById(R.id.spinner_chart)).setSelection(4);
        AppHost.settle(2000);
        // GraphicalView keeps its dataset in the private field mDataset, so reflection reads the
        // series that is actually drawn.
        Field drawn = GraphicalView.class.getDeclaredField("mDataset");
        drawn.setAccessible(true);
        XYSeries readings = ((XYMultipleSeriesDataset) drawn.get(container.getChildAt(0))).getSeriesAt(0);
        List<Double> values = new java.util.ArrayList<Double>();
        for (int i = 0; i < readings.getItemCount(); i++) values.add(readings.getY(i));
        // 78.0 is the waist value that seed writes, so its absence shows the waist readings are
        // not what is plotted.
        assertTrue(values.toString(), values.contains(24.39) && !values.contains(78.0));
    }
}
