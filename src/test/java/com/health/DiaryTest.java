/*
 * Drives the patient's health diary screens from the home dashboard. It reaches each record list
 * through diary or a dashboard tile, adds records through the "+" form and deletes them through a
 * row control and its confirmation. Each test then checks the server's store for customer CUST1001
 * through stored, as well as checking the screen. The helpers delete, yes, date and type are
 * shared: DoctorPortalTest-style flows reuse the same AppHost calls for tapping, settling and
 * following the next activity. The step test also drives the step service directly with simulated
 * sensor readings.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.health.activity.CommonFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The health diary records of the dashboard grid, vaccinations and the step counter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2400dp") // a tall screen, so that every row of the short lists is laid out
public class DiaryTest {

    /** Opens the dashboard grid item at the position (0 surgery ... 5 share summary). */
    static Activity diary(int position) throws Exception {
        Activity home = AppointmentsTest.home();
        // The grid's item order fixes the positions used by the tests: 4 opens the step counter
        // and 5 the share summary.
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.frag_dashboard_rvHealthDiary);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the grid is scrolled and given time to lay out before the tap.
        grid.scrollToPosition(position);
        AppHost.settle(300);
        AppHost.tap(grid.findViewHolderForAdapterPosition(position).itemView);
        return AppHost.follow(home, 1500);
    }

    /** Taps the delete control of the list row that shows the text, then Yes on the confirmation. */
    static void delete(Activity screen, String text, int deleteId) throws Exception {
        // The row is found by its visible text, because rows are shared and may move as other
        // tests add or delete records.
        View shown = AppointmentsTest.withText(screen.getWindow().getDecorView(), text);
        // On failure, the message lists every text on the screen, which shows what was there
        // instead.
        assertNotNull(text + " in " + AppHost.texts(screen), shown);
        AppHost.tap(AppointmentsTest.row(shown).findViewById(deleteId));
        AppHost.settle(300);
        yes();
    }

    /** Yes/OK on the dialog on screen. */
    static void yes() throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Two kinds of confirmation appear: the app's own message dialog with an OK text view, or
        // a support AlertDialog. A null OK view means the second kind, so its positive button is
        // used.
        View ok = d.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        if (ok != null) {
            AppHost.tap(ok);
        } else {
            AppHost.tap(((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        AppHost.settle(1500);
    }

    /** Whether the demo patient's server records of the kind hold one whose field has the value. */
    static boolean stored(String kind, String field, String value) throws Exception {
        // This reads the server store directly, so it proves what the app sent rather than what it
        // shows. It matches any record of the kind, and a record without the field is skipped
        // instead of failing.
        for (com.google.gson.JsonObject r : AppHost.startServer().store().list(kind, "CUST1001")) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) return true;
        }
        return false;
    }

    @Test
    public void surgeryListedAndDeleted() throws Exception {
        Activity screen = diary(0);
        assertTrue(AppointmentsTest.shows(screen, "Appendectomy"));
        delete(screen, "Appendectomy", R.id.rowTxtDelete);
        // A deletion has to hold in both places: gone from the server and gone from the refreshed
        // list.
        assertFalse(stored("surgery", "SurgeryName", "Appendectomy"));
        assertFalse(AppointmentsTest.shows(screen, "Appendectomy"));
    }

    @Test
    public void familyHistoryListedAndDeleted() throws Exception {
        Activity screen = diary(1);
        assertTrue(AppointmentsTest.shows(screen, "Type 2 Diabetes"));
        delete(screen, "Type 2 Diabetes", R.id.row_txt_delete);
        assertFalse(stored("family", "MedicalCondition", "Type 2 Diabetes"));
        assertFalse(AppointmentsTest.shows(screen, "Type 2 Diabetes"));
    }

    @Test
    public void providerListedCalledAndDeleted() throws Exception {
        Activity screen = diary(2);
        View call = AppointmentsTest.row(AppointmentsTest.withText(screen.getWindow().getDecorView(), "Wellness Pharmacy"))
                .findViewById(R.id.hcprovider_call);
        // The call permission is granted just before the tap, so the call goes ahead instead of
        // stopping at a permission request.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        AppHost.tap(call);
        yes();   // "call this number?"
        android.content.Intent dial = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertNotNull(dial);
        // The started activity carries the row's number as a tel: URI, which shows that the call
        // used the tapped row's number.
        assertEquals("tel:02025550001", dial.getDataString());
        AppHost.tap(AppointmentsTest.row(AppointmentsTest.withText(screen.getWindow().getDecorView(), "Wellness Pharmacy"))
                .findViewById(R.id.row_hcprovider_imgDelete));
        AppHost.settle(300);
        // the confirmation names the provider of the row
        assertEquals("Wellness Pharmacy", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_title)).getText().toString());
        yes();
        // This is the same two-sided check as the other deletions, made after the named
        // confirmation was accepted.
        assertFalse(stored("provider", "Name", "Wellness Pharmacy"));
        assertFalse(AppointmentsTest.shows(screen, "Wellness Pharmacy"));
    }

    @Test
    public void expensesListedChartedAndDeleted() throws Exception {
        Activity screen = diary(3);
        assertTrue(AppointmentsTest.shows(screen, "Medicines"));
        assertTrue(AppointmentsTest.shows(screen, "850"));
        // The row showing 420 is deleted while the 850 row stays. The list is therefore not empty,
        // and the "no record found" placeholder must stay hidden.
        delete(screen, "420", R.id.row_txt_delete);
        assertFalse(stored("expense", "Amount", "420"));
        assertFalse(AppointmentsTest.shows(screen, "420"));
        assertTrue(AppointmentsTest.shows(screen, "850"));
        // all collects every view with the placeholder id; the first one is the list's own
        // placeholder.
        assertEquals(View.GONE, AppointmentsTest.all(screen.getWindow().getDecorView(), R.id.lnrNorecordfound).get(0).getVisibility());
        // The trend tab charts what is left.
        AppointmentsTest.tap(AppointmentsTest.withText(screen.getWindow().getDecorView(), "Trend"));
        // The chart is only checked after the tab has had time to build it from the remaining
        // expense.
        AppHost.settle(1500);
        View chart = screen.findViewById(R.id.chart_container);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertTrue(((android.view.ViewGroup) chart).getChildCount() > 0);
    }

    @Test
    public void vaccinationsListedAndDeleted() throws Exception {
        Activity home = AppointmentsTest.home();
        // Vaccinations open from their own dashboard tile, not from the diary grid.
        Activity screen = AppointmentsTest.open(home, home.findViewById(R.id.dashboard_vaccination_lnr));
        assertTrue(AppointmentsTest.shows(screen, "Influenza"));
        delete(screen, "Tetanus", R.id.row_vitals_imgDelete);
        assertFalse(stored("vaccination", "VaccinationName", "Tetanus"));
        assertFalse(AppointmentsTest.shows(screen, "Tetanus"));
        assertTrue(AppointmentsTest.shows(screen, "Influenza"));
    }

    /** Picks the date in the picker the field opens (by touch or tap) and confirms it. */
    static void date(View field, int daysAgo) throws Exception {
        // Some fields open their picker on touch and others on click. The touch is tried first,
        // and the tap is used only when no DatePickerDialog is showing after it.
        AppHost.touch(field);
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(shown instanceof android.app.DatePickerDialog) || !shown.isShowing()) {
            AppHost.tap(field);
        }
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Calendar.add carries across months and years; for example, 400 days back from any date
        // lands about thirteen months earlier.
        c.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar and DatePickerDialog both count months from 0, so the month passes through
        // unchanged.
        d.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.settle(300);
    }

    /**
     * setText bypasses the keyboard and any field-level click handling.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The "+" of the list screen: the add form. */
    static Activity addForm(Activity list) throws Exception {
        // The add form is followed from the list screen that the "+" was tapped on.
        return AppointmentsTest.open(list, list.findViewById(R.id.icon_add));
    }

    @Test
    public void surgeryAdded() throws Exception {
        Activity form = addForm(diary(0));
        type(form, R.id.surgeryEdtName, "Knee arthroscopy");
        // The date is picked 400 days back, so it is in the past.
        date(form.findViewById(R.id.surgeryEdtDate), 400);
        AppHost.touch(form.findViewById(R.id.surgeryEdtSpinnerType));
        // The spinner opens a separate chooser screen, which choose uses to pick "Minor" for the
        // form.
        AppointmentsTest.choose(form, AppHost.follow(form, 500), "Minor");
        type(form, R.id.surgeryEdtNoOfDays, "2");
        AppHost.tap(form.findViewById(R.id.surgerySubmitBtn));
        AppHost.settle(1500);
        // On failure, the message shows the form's texts, which includes any validation message it
        // displayed.
        assertTrue(AppHost.texts(form).toString(), stored("surgery", "SurgeryName", "Knee arthroscopy"));
    }

    @Test
    public void surgeryEditKeepsItsType() throws Exception {
        // This edits the seeded row without touching its type field. The type stored after the
        // save must still be id 2.
        Activity list = diary(0);
        View edit = AppointmentsTest.row(AppointmentsTest.withText(list.getWindow().getDecorView(), "Appendectomy")).findViewById(R.id.rowTxtEdit);
        Activity form = AppointmentsTest.open(list, edit);
        type(form, R.id.surgeryEdtNoOfDays, "4");
        AppHost.tap(form.findViewById(R.id.surgerySubmitBtn));
        AppHost.settle(1500);
        // stored matches any of the patient's surgery records, so these two checks look for the
        // values independently of each other.
        assertTrue(stored("surgery", "NoOfDays", "4"));
        assertTrue(stored("surgery", "SurgeryTypeId", "2"));
    }

    @Test
    public void familyHistoryEntryAdded() throws Exception {
        Activity form = addForm(diary(1));
        AppHost.touch(form.findViewById(R.id.family_edtrelation));
        AppointmentsTest.choose(form, AppHost.follow(form, 500), "Mother");
        AppHost.touch(form.findViewById(R.id.family_edtmcondition));
        // The condition is chosen on a separate search screen that the field opens.
        Activity conditions = AppHost.follow(form, 1500);
        String condition = ((TextView) ((RecyclerView) conditions.findViewById(R.id.healthdetailsearch_recyclersearch))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_healthdetailsearchtitle)).getText().toString();
        // The first search result is used rather than a fixed name, so the test follows whatever
        // list the search screen returns.
        AppointmentsTest.choose(form, conditions, condition);
        type(form, R.id.family_edtage, "58");
        AppHost.tap(form.findViewById(R.id.family_btn_submit));
        AppHost.settle(1500);
        assertTrue(AppHost.texts(form).toString(), stored("family", "Relation", "Mother"));
        assertTrue(stored("family", "MedicalCondition", condition));
    }

    @Test
    public void providerAdded() throws Exception {
        Activity form = addForm(diary(2));
        ((android.widget.Spinner) form.findViewById(R.id.hcprovider_spinnercategory)).setSelection(1);
        // Index 1 is selected, the entry after the spinner's first item.
        type(form, R.id.hcprovider_edtname, "Sunrise Diagnostics");
        type(form, R.id.hcprovider_edtaddress, "Senapati Bapat Road");
        type(form, R.id.hcprovider_edtcontactnumber, "02025550099");
        AppHost.tap(form.findViewById(R.id.hcprovider_btnsubmit));
        AppHost.settle(1500);
        assertTrue(AppHost.texts(form).toString(), stored("provider", "Name", "Sunrise Diagnostics"));
    }

    @Test
    public void expenseAdded() throws Exception {
        Activity form = addForm(diary(3));
        ((android.widget.Spinner) form.findViewById(R.id.expense_spinnerin)).setSelection(1);
        // The expense is dated three days back.
        date(form.findViewById(R.id.expenses_edtdate), 3);
        type(form, R.id.expenses_edtamount, "1275");
        type(form, R.id.expenses_edtnotes, "Physiotherapy");
        AppHost.tap(form.findViewById(R.id.expeses_btnsave));
        AppHost.settle(1500);
        assertTrue(AppHost.texts(form).toString(), stored("expense", "Amount", "1275"));
    }

    @Test
    public void vaccinationAdded() throws Exception {
        Activity home = AppointmentsTest.home();
        Activity form = addForm(AppointmentsTest.open(home, home.findViewById(R.id.dashboard_vaccination_lnr)));
        type(form, R.id.vaccination_for_edittext, "Self");
        date(form.findViewById(R.id.vaccination_takeon_edittext), 30);
        type(form, R.id.vaccination_name_edittext, "Hepatitis B");
        type(form, R.id.vaccination_lot_number_edittext, "HB-77");
        AppHost.tap(form.findViewById(R.id.vaccination_save_btn));
        AppHost.settle(1500);
        assertTrue(AppHost.texts(form).toString(), stored("vaccination", "VaccinationName", "Hepatitis B"));
    }

    @Test
    public void stepsCountedInTheBackgroundAndShown() throws Exception {
        // A phone with a step counter: the home screen starts the service.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The step-counter feature and sensor are registered before the home screen opens. The
        // home screen has to see them in order to start the step service.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.Sensor counter = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        Activity home = AppointmentsTest.home();
        // Only the service Intent is recorded when it starts; the service is then built by hand
        // from that same Intent.
        android.content.Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(com.health.service.StepsService.class.getName(), started.getComponent().getClassName());

        // The service is created and startCommand is called with flags 0 and start id 1, as if the
        // system had started it.
        com.health.service.StepsService service = org.robolectric.Robolectric.buildService(
                com.health.service.StepsService.class, started).create().startCommand(0, 1).get();
        // The counter reports totals since the phone started, and the service is expected to count
        // from the first reading. For example, 5030 minus 5000 gives the 30 asserted below, while
        // 5012 is only an intermediate total.
        for (float total : new float[] {5000, 5012, 5030}) {   // steps since the phone started
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(counter).setValues(new float[] {total}).setTimestamp(1).build());
        }
        AppHost.settle(300);
        android.content.Intent last = null;
        // Every step broadcast is recorded, and only the last one carries the final count.
        for (android.content.Intent b : shadowOf(app).getBroadcastIntents()) {
            if ("StepsBroadcast".equals(b.getAction())) last = b;
        }
        assertNotNull(last);
        assertEquals(30, last.getIntExtra("steps", -1));

        // The step counter screen shows today's count, sends it to the server and lists the server's days.
        com.google.gson.JsonObject yesterday = new com.google.gson.JsonObject();
        // The record for yesterday is saved before the step screen opens, so that the server list
        // the screen shows already holds it.
        yesterday.addProperty("CustomerCode", "CUST1001");
        yesterday.addProperty("StepCountDate", new java.text.SimpleDateFormat("yyyy-MM-dd'T'00:00:00", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 86400000L)));
        yesterday.addProperty("Steps", "4210");
        AppHost.startServer().store().save("steps", "CUST1001", "Id", "0", yesterday);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.frag_dashboard_rvHealthDiary);
        // Position 4 of the grid is the step counter.
        grid.scrollToPosition(4);
        AppHost.settle(300);
        AppHost.tap(grid.findViewHolderForAdapterPosition(4).itemView);
        Activity steps = AppHost.follow(home, 1500);
        String today = ((TextView) steps.findViewById(R.id.stepcount_txt_today)).getText().toString();
        assertTrue(today, today.contains("30"));
        // A null popup means the screen opened without an error message.
        assertEquals(null, HealthSteps.popup());
        // Opening the screen sends today's count of 30 to the server.
        assertTrue(stored("steps", "Steps", "30"));
        assertTrue(AppHost.texts(steps).toString(), AppHost.texts(steps).contains("4210"));
        // The service was started by hand, so it is also ended by hand.
        service.onDestroy();
    }

    @Test
    public void healthSummaryShared() throws Exception {
        Activity screen = diary(5);
        // Two sections are ticked by their row text, then the summary is sent by e-mail.
        for (String item : new String[] {"Medications", "Allergies"}) {
            AppHost.tap(AppointmentsTest.row(AppointmentsTest.withText(screen.getWindow().getDecorView(), item))
                    .findViewById(R.id.ssummary_chkitem));
        }
        type(screen, R.id.ssummary_edt_email, "dr.nair@citycare.example");
        AppHost.tap(screen.findViewById(R.id.ssummary_btn_share));
        AppHost.settle(1500);
        boolean mailed = false;
        // The mail counts as sent when any outbox entry mentions the typed address.
        for (com.google.gson.JsonObject m : AppHost.startServer().store().outbox()) {
            if (m.toString().contains("dr.nair@citycare.example")) mailed = true;
        }
        // On failure, the message shows the dialog on screen and the whole outbox.
        assertTrue(AppointmentsTest.dialogText() + " " + AppHost.startServer().store().outbox(), mailed);
    }
}
