/*
 * Robolectric tests that drive the feeling-log and feedback screens from the navigation drawer,
 * tap their controls, and check both what the screens show and what was stored. Mood entries are
 * read back through Tbl_FeelingLog. The private log helper writes rows straight into that table,
 * so the list and trend screens have data when they open. The feedback test checks the stub
 * server's Store instead, counting the customer's "feedback" records before and after sending.
 * Every test starts from HealthSteps.home() and opens its screen with fromDrawer before it looks
 * up any view of that screen.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewAddFeelingLogDetail;
import com.health.database.Tbl_FeelingLog;
import com.health.fragment.FragHealthyBits;
import com.health.model.Model_FeelingLog;
import com.health.stubserver.Store;
import com.health.utils.CM;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The feeling log (drawer Feeling log: list, trend, "+") and the feedback form (drawer Feedback). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WellbeingTest {

    /** "+" on the feeling log opens the mood form; the chosen mood is kept for today and the list shows it. */
    @Test
    public void logTodaysMood() throws Exception {
        Activity home = HealthSteps.home();
        HealthSteps.fromDrawer(home, R.id.base_lnr_feelinglog);
        AppHost.settle(500);
        // Tapping the "+" icon must start the add form itself; the assert fails if any other
        // activity was started.
        Activity add = HealthSteps.open(home, R.id.icon_add);
        assertEquals(ViewAddFeelingLogDetail.class, add.getClass());

        // submitting without a mood is refused
        AppHost.tap(add.findViewById(R.id.feelinglog_btnSubmit));
        AppHost.settle(200);
        assertEquals(add.getString(R.string.feelinglog_validation), HealthSteps.popup());
        // The validation dialog is dismissed before the second submit, so the dialog read after
        // that submit is the confirmation.
        ShadowDialog.getLatestDialog().dismiss();

        AppHost.tap(add.findViewById(R.id.radioGood));
        ((EditText) add.findViewById(R.id.feelinglog_txt_mooddetail)).setText("Slept well");
        AppHost.tap(add.findViewById(R.id.feelinglog_btnSubmit));
        AppHost.settle(300);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(add.getString(R.string.feelinglog_alertstr_good),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        AppHost.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle(200);
        assertTrue(add.isFinishing());

        // Exactly one row is expected, which also proves the refused submit stored nothing.
        List<Model_FeelingLog> logs = Tbl_FeelingLog.SelectAll();
        assertEquals(1, logs.size());
        assertEquals("Good", logs.get(0).getMood());
        assertEquals("Slept well", logs.get(0).getMoodDetail());
        // The stored date starts with today in yyyy-MM-dd form, while the list shows it as
        // dd/MM/yyyy (checked after returning home).
        assertTrue(logs.get(0).getMoodDate().startsWith(CM.getCurrentDate("yyyy-MM-dd")));

        HealthSteps.returnTo(home);
        assertTrue(AppHost.texts(home).contains(CM.getCurrentDate("dd/MM/yyyy")));
    }

    /** The list shows one row per logged day; a row with a note shows the note. */
    @Test
    public void viewFeelingLog() throws Exception {
        Activity home = HealthSteps.home();
        // The rows are inserted before the screen is opened so the list loads them; a stored
        // "2024-03-14 09:00:00" appears in the list as "14/03/2024".
        log("Very Good", "2024-03-14 09:00:00", "Long walk");
        log("Bad", "2024-03-15 21:30:00", "Headache");
        HealthSteps.fromDrawer(home, R.id.base_lnr_feelinglog);
        AppHost.settle(500);

        assertEquals(home.getString(R.string.screenname_feelinglog), header(home));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.feelinglog_recyclerview);
        // There are two entries on two different days, so the adapter has two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.contains("14/03/2024") && texts.contains("15/03/2024"));

        // The row is found by its date text; tapping it must show that day's note, "Headache", in
        // a popup.
        View row = HealthSteps.inRow(home, "15/03/2024", R.id.feelinglog_txt_date);
        AppointmentsTest.tap(row);
        AppHost.settle(200);
        assertEquals("Headache", HealthSteps.popup());
    }

    /** The trend tab draws a bar a mood; its info icon opens Healthy bits full screen. */
    @Test
    public void moodTrendChart() throws Exception {
        Activity home = HealthSteps.home();
        // There are three entries with two distinct moods: "Good" on two days and "Bad" on one.
        log("Good", "2024-03-13 08:00:00", "");
        log("Good", "2024-03-14 08:00:00", "");
        log("Bad", "2024-03-15 08:00:00", "");
        HealthSteps.fromDrawer(home, R.id.base_lnr_feelinglog);
        AppHost.settle(500);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.feelinglog_tabs);
        // Tab index 1 is the trend tab; the view pager's current item is asserted to follow the
        // selection.
        tabs.getTabAt(1).select();
        AppHost.settle(500);

        ViewGroup chart = (ViewGroup) home.findViewById(R.id.chart_container);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // The chart container must hold exactly one child, an achartengine GraphicalView.
        assertEquals(1, chart.getChildCount());
        assertTrue(chart.getChildAt(0) instanceof GraphicalView);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.feelinglog_viewpager)).getCurrentItem());

        Activity bits = HealthSteps.open(home, R.id.feelinglog_healthtip_img_info);
        assertEquals(CommonFragmentActivity.class, bits.getClass());
        // The "fragment" extra names the fragment the common activity hosts, here the Healthy bits
        // page.
        assertEquals(FragHealthyBits.class.getName(), bits.getIntent().getStringExtra("fragment"));
    }

    /** The feedback form sends the chosen rating and the text to the server, then confirms. */
    @Test
    public void sendFeedback() throws Exception {
        Store store = AppHost.startServer().store();
        Activity home = HealthSteps.home();
        String code = (String) CM.getSp(home, "CustomerCode", "");
        // Counting the existing records first keeps the check valid whatever the store already
        // holds for this customer.
        int before = store.list("feedback", code).size();
        HealthSteps.fromDrawer(home, R.id.base_lnr_feedback);
        AppHost.settle(500);

        // The feedback form uses the same submit button, radio buttons and validation text ids as
        // the mood form.
        AppHost.tap(home.findViewById(R.id.feelinglog_btnSubmit));
        AppHost.settle(200);
        assertEquals(home.getString(R.string.feelinglog_validation), HealthSteps.popup());
        ShadowDialog.getLatestDialog().dismiss();

        AppHost.tap(home.findViewById(R.id.radioBad));
        ((EditText) home.findViewById(R.id.feelinglog_txt_mooddetail)).setText("Easy to use");
        AppHost.tap(home.findViewById(R.id.feelinglog_btnSubmit));
        AppHost.settle(1500);

        List<JsonObject> sent = store.list("feedback", code);
        assertEquals(before + 1, sent.size());
        // The "Bad" choice is sent as SmileyRate "2"; the last record in the list is the one just
        // sent.
        assertEquals("2", sent.get(sent.size() - 1).get("SmileyRate").getAsString());
        assertEquals("Easy to use", sent.get(sent.size() - 1).get("Thoughts").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.feedback_sent),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        AppHost.tap(((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle(300);
        // Confirming the dialog returns to the dashboard, which the header text shows.
        assertEquals(home.getString(R.string.screenname_dashboard), header(home));
    }

    /**
     * This writes a row directly into the feeling-log table, bypassing the form; an empty detail
     * stands for a day without a note.
     */
    private static void log(String mood, String date, String detail) {
        Model_FeelingLog entry = new Model_FeelingLog();
        entry.setMood(mood);
        entry.setMoodDate(date);
        entry.setMoodDetail(detail);
        Tbl_FeelingLog.Insert(entry);
    }

    /**
     * Reads the screen title from the shared header view of the activity.
     */
    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.common_header_txtheader)).getText().toString();
    }
}
