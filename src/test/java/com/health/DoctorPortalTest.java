/*
 * Exercises the doctor and hospital portal, logging in from the login screen in every test. The
 * steps region has helpers that navigate to a screen and return it: appointments, patients,
 * consultation, tab, pick, slot and back. The views region finds rows by their text in the first
 * RecyclerView under a view, after laying it out at a fixed size. Tests read and change the
 * server's store through store(), both to set up cases and to check what the app sent. Because
 * that store is shared, tests that change a seeded appointment reset the field they rely on first.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.databinding.DataBindingUtil;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewAddDoctorAppointment;
import com.health.activity.ViewAddLabOrder;
import com.health.activity.ViewConsultation;
import com.health.activity.ViewDatewiseAppointments;
import com.health.activity.ViewDocterAppointmentDetail;
import com.health.activity.ViewDoctorAppointments;
import com.health.activity.ViewDoctorHome;
import com.health.activity.ViewLogin;
import com.health.activity.ViewSelectSlot;
import com.health.activity.ViewStakeHolderDoctor;
import com.health.activity.ViewStakeHolderHospital;
import com.health.activity.ViewStakeHolderReport;
import com.health.databinding.ActDoctorHomeBinding;
import com.health.enablex.VideoConferenceActivity;
import com.health.fragment.FragMyHealth;
import com.health.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Jobs of the doctor / hospital portal, each run from the login screen as the
 * demo doctor or the demo hospital. The stub server's store lives for the whole run, so the tests
 * look rows up by their text, not by their place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorPortalTest {

    @Test
    public void doctorHomeShowsProfileCountersAndSettings() throws Exception {
        Activity home = login("demo.doctor", "Doctor@123");
        assertTrue(home instanceof ViewDoctorHome);
        List<String> texts = AppHost.texts(home);
        // The home screen has to show the doctor's name and specialty among its visible texts.
        assertTrue(texts.toString(), texts.contains("Anil Mehta") && texts.contains("Cardiologist"));
        // counters: appointments still waiting from today on, and distinct patients of the doctor
        int waiting = 0;
        // The expected counters are derived from the store. Waiting counts this doctor's (DoctorId
        // 11) appointments that are Waiting and dated today or later, so a Waiting appointment
        // from yesterday is excluded. Patients counts distinct non-empty customer codes, so a
        // patient seen twice counts once.
        List<String> patients = new ArrayList<String>();
        for (JsonObject a : store().appointments()) {
            if (!"11".equals(a.get("DoctorId").getAsString())) continue;
            // SimpleDateFormat.parse reads from the start of the string and ignores trailing text,
            // so a stored "yyyy-MM-ddT00:00:00" value parses to its day.
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(a.get("Date").getAsString());
            // today() is midnight, so an appointment dated today is not before it and counts as
            // waiting.
            if (!day.before(today()) && "Waiting".equals(a.get("Status").getAsString())) waiting++;
            String code = a.get("CustomerCode").getAsString();
            if (!code.isEmpty() && !patients.contains(code)) patients.add(code); // a walk-in has no code
        }
        // findBinding on a view inside the bound layout returns the home screen's binding, so the
        // counters are read through its generated fields.
        ActDoctorHomeBinding binding = DataBindingUtil.findBinding(home.findViewById(R.id.txt_header));
        assertEquals(String.valueOf(waiting), binding.dochomeTvappointmentReminder.getText().toString());
        assertEquals(String.valueOf(patients.size()), binding.dochomeTvpatientReminder.getText().toString());
        AppHost.png(home, new File("target/doctor-home.png"));

        // opening a patient's consultation leaves the doctor's own counters
        AppHost.tap(home.findViewById(R.id.dochome_flayout_patient));
        Activity search = AppHost.follow(home, 2000);
        AppHost.tap(rowWith(search.getWindow().getDecorView(), "Asha Verma").findViewById(R.id.row_relativeLayout));
        AppHost.follow(search, 1500);
        // Opening a patient's consultation must not overwrite the doctor's own counters when the
        // home screen comes back.
        HealthSteps.returnTo(home);
        assertEquals(String.valueOf(waiting), binding.dochomeTvappointmentReminder.getText().toString());
        assertEquals(String.valueOf(patients.size()), binding.dochomeTvpatientReminder.getText().toString());

        // settings menu: change password, logout
        AppHost.tap(home.findViewById(R.id.iv_setting));
        // The settings menu is a popup window. Its first ListView holds the entries.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Entry 1 must be the logout text from the string resources, so the tap below logs out.
        assertEquals(home.getString(R.string.doctorhome_logout), menu.getAdapter().getItem(1).toString());
        AppHost.tapItem(menu, 1);
        // After the confirmation, the login screen must open and the home screen must be
        // finishing.
        positive();
        Activity login = AppHost.follow(home, 500);
        assertTrue(login instanceof ViewLogin);
        assertTrue(home.isFinishing());
    }

    @Test
    public void appointmentTabsListPreviousTodayAndNext() throws Exception {
        Activity appointments = appointments();
        // The same appointment must appear in the previous tab (0) and not in today's tab (1).
        // This proves each tab lists its own days.
        assertNotNull(rowWith(tab(appointments, 0), "Chest discomfort"));
        assertNotNull(rowWith(tab(appointments, 1), "Ravi Verma (Clinic Visit)"));
        assertNotNull(rowWith(tab(appointments, 2), "Asha Verma (Clinic Visit)"));
        assertTrue(rowWith(tab(appointments, 1), "Chest discomfort") == null);
    }

    // Call the patient
    @Test
    public void todayCallDialsThePatient() throws Exception {
        Activity appointments = appointments();
        AppHost.tap(rowWith(tab(appointments, 1), "Ravi Verma (Clinic Visit)").findViewById(R.id.rowAudioCall));
        // The permission is granted after tapping the call icon but before confirming the dialog,
        // so the call Intent is started on confirm.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle(300);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500002", call.getDataString());
    }

    // Start the video consultation
    @Test
    public void todayVideoOpensTheConsultationRoom() throws Exception {
        // The appointment is built from a deep copy of seeded appointment 654, so the original
        // record is left as it was. It gets a fresh id, a video type, an Approved status and its
        // own room id.
        JsonObject video = store().appointment("654").deepCopy();
        String id = String.valueOf(store().newId());
        video.addProperty("AppointmentId", id);
        video.addProperty("AppointmentTime", "12:45 PM");
        video.addProperty("Reason", "Video follow-up");
        video.addProperty("AppointmentType", "Video Consultation");
        video.addProperty("Status", "Approved");
        video.addProperty("EnableXRoomID", "room" + id);
        // The room is registered under the same id that the appointment carries in EnableXRoomID,
        // before the appointment is added to the list.
        store().createRoom("room" + id, video);
        store().appointments().add(video);

        Activity appointments = appointments();
        AppHost.tap(rowWith(tab(appointments, 1), "Video follow-up").findViewById(R.id.rowVideoCall));
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle(2000);
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoConferenceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("Anil Mehta", room.getStringExtra("name"));
        // The test needs only some token for the room; it does not check its value.
        assertTrue(room.getStringExtra("token").length() > 0);
    }

    @Test
    public void datePickerListsTheAppointmentsOfThatDay() throws Exception {
        Activity appointments = appointments();
        AppHost.tap(appointments.findViewById(R.id.icon_calculator));
        // 40 days back puts the picked day in the past, where the previous tab's seeded
        // appointment lies.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -40);
        pick(day);
        Activity datewise = AppHost.follow(appointments, 2000);
        assertTrue(datewise instanceof ViewDatewiseAppointments);
        // The datewise screen shows the picked day in dd/MM/yyyy form.
        assertTrue(AppHost.texts(datewise).contains(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.getTime())));
        assertNotNull(rowWith(datewise.getWindow().getDecorView(), "Chest discomfort"));
        assertTrue(rowWith(datewise.getWindow().getDecorView(), "Routine check-up") == null);
    }

    @Test
    public void detailViewMarksTodaysAppointmentCompleted() throws Exception {
        // Another run may already have completed 654, since this very test does so. It is set back
        // to Waiting so that the complete button has something to change.
        store().appointment("654").addProperty("Status", "Waiting");
        Activity appointments = appointments();
        AppHost.tap(rowWith(tab(appointments, 1), "Ravi Verma (Clinic Visit)"));
        Activity detail = AppHost.follow(appointments, 1000);
        assertTrue(detail instanceof ViewDocterAppointmentDetail);
        assertTrue(AppHost.texts(detail).contains("Routine check-up"));
        AppHost.tap(detail.findViewById(R.id.docappo_complete_btn));
        AppHost.settle(1500);
        assertEquals("Completed", store().appointment("654").get("Status").getAsString());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rescheduleMovesTheNextAppointmentToTheChosenSlot() throws Exception {
        Activity appointments = appointments();
        View row = rowWith(tab(appointments, 2), "Blood pressure review");
        // The edit icon shows the row's actions. In this flow, the control with id
        // deleteAppointmentImageview opens the reschedule dialog with its date and time fields.
        AppHost.tap(row.findViewById(R.id.iv_edit_status));
        AppHost.tap(row.findViewById(R.id.deleteAppointmentImageview));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.tap(dialog.findViewById(R.id.date_edittext));
        // workday avoids Sunday and stays at least three days ahead, so the day falls in the
        // doctor's working week and is still in the future.
        Calendar day = workday();
        pick(day);
        AppHost.settle(1500);
        AppHost.tap(dialog.findViewById(R.id.time_edittext));
        Activity slots = AppHost.follow(appointments, 1000);
        assertTrue(slots instanceof ViewSelectSlot);
        slot(slots, "11:00 AM");
        // The slot screen's result is handed back by hand before the dialog is submitted.
        back(appointments, slots);
        AppHost.tap(dialog.findViewById(R.id.dialog_submit));
        AppHost.settle(1500);

        JsonObject moved = store().appointment("651");
        // The server stores the date with a midnight time, so the expected value is the picked day
        // in yyyy-MM-dd form followed by T00:00:00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + "T00:00:00", moved.get("Date").getAsString());
        assertEquals("11:00 AM", moved.get("AppointmentTime").getAsString());
        assertEquals("Reschedule", moved.get("Status").getAsString());
    }

    // From a row of the next tab: Reject
    @Test
    public void rejectFromTheRowLeavesNoActionsOpen() throws Exception {
        Activity appointments = appointments();
        View row = rowWith(tab(appointments, 2), "Blood pressure review");
        AppHost.tap(row.findViewById(R.id.iv_edit_status));
        // In this flow, the control with id editAppointmentImageview rejects the appointment
        // without asking for confirmation.
        AppHost.tap(row.findViewById(R.id.editAppointmentImageview));
        AppHost.settle(1500);

        assertEquals("Rejected", store().appointment("651").get("Status").getAsString());
        View rejected = rowWith(tab(appointments, 2), "Blood pressure review");
        // The tab is read again after the reject. The row's status actions must now be hidden.
        assertEquals(View.GONE, rejected.findViewById(R.id.lnrStatus).getVisibility());
    }

    @Test
    public void addAppointmentForAPatient() throws Exception {
        Activity appointments = appointments();
        AppHost.tap(tab(appointments, 1).findViewById(R.id.doctor_btn_addappo));
        Activity add = AppHost.follow(appointments, 1500);
        assertTrue(add instanceof ViewAddDoctorAppointment);
        type(add, R.id.addappo_doc_edtfname, "Meera");
        type(add, R.id.addappo_doc_edtlname, "Joshi");
        type(add, R.id.addappo_doc_edtmobile, "9876500777");
        AppHost.touch(add.findViewById(R.id.addappo_doc_edthospital));
        Activity hospitals = AppHost.follow(add, 1000);
        // The hospital is picked on its own list screen, and the result comes back through back.
        AppHost.tap(rowWith(hospitals.getWindow().getDecorView(), "Green Valley Clinic").findViewById(R.id.row_rltv));
        back(add, hospitals);
        // Clearing the recorded dialogs makes sure that the date picker pick() finds is the one
        // this touch opened.
        ShadowDialog.reset();
        AppHost.touch(add.findViewById(R.id.addappo_doc_edtdate));
        Calendar monday = Calendar.getInstance();
        // This finds the Monday of next week. (MONDAY − today + 7) % 7 is the number of days to
        // the coming Monday, or 0 on a Monday, and 7 more skips a week. For example, on a
        // Wednesday (4): (2 − 4 + 7) % 7 = 5, and 5 + 7 = 12 days ahead.
        monday.add(Calendar.DATE, 7 + (Calendar.MONDAY - monday.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        pick(monday);
        AppHost.settle(1500);
        AppHost.touch(add.findViewById(R.id.addappo_doc_edttime));
        Activity slots = AppHost.follow(add, 1000);
        slot(slots, "05:00 PM");
        back(add, slots);
        type(add, R.id.addappo_doc_edtreasonVisit, "Palpitations");
        ((Spinner) add.findViewById(R.id.addappo_doc_spinnertype)).setSelection(1);
        // Spinner index 1 is the entry that the checks below expect as "Video Consultation".
        AppHost.tap(add.findViewById(R.id.addappo_btn_done));
        AppHost.settle(1500);

        // A successful save closes the form. The new appointment is then found by its unique
        // reason.
        assertTrue(add.isFinishing());
        JsonObject booked = null;
        for (JsonObject a : store().appointments()) {
            if ("Palpitations".equals(a.get("Reason").getAsString())) booked = a;
        }
        assertNotNull(booked);
        // The chosen hospital's id is expected to be 2. The video type also has to produce a room
        // id.
        assertEquals("2", booked.get("HospitalId").getAsString());
        assertEquals("05:00 PM", booked.get("AppointmentTime").getAsString());
        assertEquals("Meera", booked.get("Firstname").getAsString());
        assertEquals("Video Consultation", booked.get("AppointmentType").getAsString());
        assertTrue(booked.get("EnableXRoomID").getAsString().length() > 0);
    }

    // A rule the job rests on: a day the doctor is not in offers no slots of the day picked before it
    @Test
    public void addAppointmentOnADayOffOffersNoSlots() throws Exception {
        Activity appointments = appointments();
        AppHost.tap(tab(appointments, 1).findViewById(R.id.doctor_btn_addappo));
        Activity add = AppHost.follow(appointments, 1500);
        AppHost.touch(add.findViewById(R.id.addappo_doc_edthospital));
        Activity hospitals = AppHost.follow(add, 1000);
        AppHost.tap(rowWith(hospitals.getWindow().getDecorView(), "Green Valley Clinic").findViewById(R.id.row_rltv));
        back(add, hospitals);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 7 + (Calendar.MONDAY - day.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        // A Monday is picked and then the Tuesday after it. The rule under test is that the day
        // off shows its own empty slot list instead of keeping the Monday's slots.
        for (int i = 0; i < 2; i++) {   // a Monday, then the Tuesday after it
            ShadowDialog.reset();
            AppHost.touch(add.findViewById(R.id.addappo_doc_edtdate));
            pick(day);
            AppHost.settle(1500);
            day.add(Calendar.DATE, 1);
        }
        // The popup confirms that the second pick landed on a day the doctor is not available.
        assertEquals("Doctor is not available on this day", HealthSteps.popup());
        AppHost.touch(add.findViewById(R.id.addappo_doc_edttime));
        Activity slots = AppHost.follow(add, 1000);
        assertTrue(slots.findViewById(R.id.txt_noslotfound).isShown());
    }

    // A rule the job rests on
    @Test
    public void addAppointmentRefusesAShortMobileNumber() throws Exception {
        Activity appointments = appointments();
        AppHost.tap(tab(appointments, 1).findViewById(R.id.doctor_btn_addappo));
        Activity add = AppHost.follow(appointments, 1500);
        // The count taken before the attempt lets the test prove that no appointment was added.
        int before = store().appointments().size();
        type(add, R.id.addappo_doc_edtfname, "Meera");
        type(add, R.id.addappo_doc_edtlname, "Joshi");
        type(add, R.id.addappo_doc_edtmobile, "98765");
        // The hospital, date and time are typed straight into their fields instead of being
        // picked, so the short mobile number is the only thing wrong with the form.
        type(add, R.id.addappo_doc_edthospital, "City Care Hospital");
        type(add, R.id.addappo_doc_edtdate, "01/01/2030");
        type(add, R.id.addappo_doc_edttime, "10:00 AM");
        AppHost.tap(add.findViewById(R.id.addappo_btn_done));
        AppHost.settle(500);
        // The refusal appears as a dialog message, the form stays open and the store is unchanged.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please enter valid mobile no."));
        assertFalse(add.isFinishing());
        assertEquals(before, store().appointments().size());
    }

    @Test
    public void doctorSearchesHisPatientsAndOpensTheConsultationMenu() throws Exception {
        Activity search = patients("demo.doctor", "Doctor@123");
        assertTrue(search instanceof ViewStakeHolderDoctor);
        // The search text is lower case, so a match shows that the search does not depend on
        // letter case.
        type(search, R.id.edt_stack_holder, "asha");
        AppHost.tap(search.findViewById(R.id.btn_stack_holder));
        AppHost.settle(1500);
        View asha = rowWith(search.getWindow().getDecorView(), "Asha Verma");
        assertNotNull(asha);
        // The row shows age and gender separated by two spaces.
        assertTrue(texts(asha).contains("38  Female"));
        assertTrue(rowWith(search.getWindow().getDecorView(), "Ravi Verma") == null);

        AppHost.tap(asha.findViewById(R.id.row_relativeLayout));
        Activity consultation = AppHost.follow(search, 1500);
        assertTrue(consultation instanceof ViewConsultation);
        // Opening the consultation must save the chosen patient's customer code, which the CM
        // helper reads back by key.
        assertEquals("CUST1001", CM("CustomerCode"));
        List<String> menu = texts(consultation.getWindow().getDecorView());
        assertTrue(menu.toString(), menu.contains("Asha Verma") && menu.contains("Reports and Documents")
                && menu.contains("Lab Order") && menu.contains("Vitals"));
    }

    @Test
    public void hospitalSearchesItsPatients() throws Exception {
        Activity search = patients("demo.hospital", "Hospital@123");
        assertTrue(search instanceof ViewStakeHolderHospital);
        assertNotNull(rowWith(search.getWindow().getDecorView(), "Asha Verma"));
        // The hospital searches by mobile number. Only the matching patient may remain in the
        // list.
        type(search, R.id.edt_stack_holder, "9876500002");
        AppHost.tap(search.findViewById(R.id.btn_stack_holder));
        AppHost.settle(1500);
        assertNotNull(rowWith(search.getWindow().getDecorView(), "Ravi Verma"));
        assertTrue(rowWith(search.getWindow().getDecorView(), "Asha Verma") == null);
    }

    @Test
    public void patientHealthRecordOpensFromTheSearchRow() throws Exception {
        Activity search = patients("demo.doctor", "Doctor@123");
        AppHost.tap(rowWith(search.getWindow().getDecorView(), "Asha Verma").findViewById(R.id.dashboard_myHeath));
        Activity record = AppHost.follow(search, 2500);
        assertTrue(record instanceof CommonFragmentActivity);
        // CommonFragmentActivity names the fragment it hosts in its "fragment" extra.
        assertEquals(FragMyHealth.class.getName(), record.getIntent().getStringExtra("fragment"));
        // The health record is a ListView, not a RecyclerView, so its rows are read through
        // HealthSteps.rows.
        List<String> texts = HealthSteps.rows((ListView) record.findViewById(R.id.myhealth_listView));
        assertTrue(texts.toString(), texts.contains("Hypertension (Chronic)") && texts.contains("Penicillin (Severe)"));
    }

    @Test
    public void patientReportsAndDocumentsOpenFromTheConsultationMenu() throws Exception {
        // A document dated today is saved for the patient, so the documents tab has a known entry
        // to show.
        JsonObject document = new JsonObject();
        document.addProperty("DocumentName", "Echo report");
        document.addProperty("FilePath", "https://cdn.medportal.example/docs/echo.pdf");
        document.addProperty("CustomerCode", "CUST1001");
        document.addProperty("DocumentDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(today()));
        document.addProperty("Description", "Normal ejection fraction");
        document.addProperty("CategoryId", "3");
        document.addProperty("Category", "Lab Report");
        document.addProperty("FileName", "echo.pdf");
        document.addProperty("NoOfDocument", "1");
        store().save("document", "CUST1001", "Id", "0", document);
        Activity consultation = consultation("asha");
        AppHost.tap(rowWith(consultation.getWindow().getDecorView(), "Reports and Documents"));
        Activity reports = AppHost.follow(consultation, 2500);
        assertTrue(reports instanceof ViewStakeHolderReport);
        // The reports list opens first. The documents list only loads after its tab is tapped.
        assertNotNull(rowWith(reports.findViewById(R.id.myreport_recyclermyreport), "LIPID"));
        AppHost.tap(reports.findViewById(R.id.lnr_child_document));
        AppHost.settle(2000);
        assertNotNull(rowWith(reports.findViewById(R.id.document_recyclermyreport), "Echo report"));
    }

    /** Opens Asha's lab order and adds the thyroid profile with a remark. */
    private static Activity thyroidLabOrder() throws Exception {
        Activity consultation = consultation("asha");
        AppHost.tap(rowWith(consultation.getWindow().getDecorView(), "Lab Order"));
        Activity lab = AppHost.follow(consultation, 2500);
        assertTrue(lab instanceof ViewAddLabOrder);
        AppHost.touch(lab.findViewById(R.id.laborderSelectTestEdtV1));
        Activity tests = AppHost.follow(lab, 1000);
        // The test is chosen on a separate screen, and the result comes back through back.
        AppHost.tap(rowWith(tests.getWindow().getDecorView(), "THYROID PROFILE").findViewById(R.id.row_rltv));
        back(lab, tests);
        type(lab, R.id.laborderRemarkEdt, "Fasting");
        AppHost.tap(lab.findViewById(R.id.labOrderAddBtn));
        // After Add, the test must be listed on the order before anything is sent.
        assertNotNull(rowWith(lab.findViewById(R.id.AddLabOrderRecyclerView), "THYROID PROFILE"));
        return lab;
    }

    /** Sends the lab order to the lab's e-mail address. */
    private static void sendToLab(Activity lab) throws Exception {
        AppHost.tap(lab.findViewById(R.id.labOrderSendEmailBtn));
        Dialog share = ShadowDialog.getLatestDialog();
        // The address is typed into the share dialog's e-mail field and confirmed with its OK
        // text.
        type(share, R.id.dialog_forgot_edtEmail, "lab@citycare.example.com");
        AppHost.tap(share.findViewById(R.id.dialog_commonmsg_txtOkBtn));
        AppHost.settle(1500);
    }

    @Test
    public void labOrderIsSentByEmail() throws Exception {
        Activity lab = thyroidLabOrder();
        sendToLab(lab);
        // After a successful send, the test must no longer be in the order list.
        assertNull(rowWith(lab.findViewById(R.id.AddLabOrderRecyclerView), "THYROID PROFILE"));

        JsonObject mail = null;
        for (JsonObject m : store().outbox()) {
            // The last mail to the lab address is kept. The checks then look for the patient code,
            // the test name and the remark in its text.
            if ("lab@citycare.example.com".equals(m.get("to").getAsString())) mail = m;
        }
        assertNotNull(mail);
        assertTrue(mail.get("text").getAsString(), mail.get("text").getAsString().contains("CUST1001")
                && mail.get("text").getAsString().contains("THYROID PROFILE") && mail.get("text").getAsString().contains("Fasting"));
    }

    // A send that fails keeps the order, so that it can be sent again
    @Test
    public void labOrderIsKeptWhenSendingFails() throws Exception {
        Activity lab = thyroidLabOrder();
        // The server is stopped before the send, so the request fails. The order must still list
        // the test.
        AppHost.startServer().stop();
        sendToLab(lab);
        assertNotNull(rowWith(lab.findViewById(R.id.AddLabOrderRecyclerView), "THYROID PROFILE"));
    }

    // A rule the job rests on
    @Test
    public void labOrderWithoutTestsIsNotSent() throws Exception {
        Activity consultation = consultation("asha");
        AppHost.tap(rowWith(consultation.getWindow().getDecorView(), "Lab Order"));
        Activity lab = AppHost.follow(consultation, 2500);
        // The outbox size taken before the tap shows whether anything was sent.
        int before = store().outbox().size();
        AppHost.tap(lab.findViewById(R.id.labOrderSendEmailBtn));
        AppHost.settle(300);
        // An empty order gets an alert with the lab_alert text instead of a share dialog.
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView()).contains(lab.getString(R.string.lab_alert)));
        assertEquals(before, store().outbox().size());
    }

    // region steps

    /** Starts the app, signs in through the login screen and returns the screen the login opens. */
    private static Activity login(String user, String password) throws Exception {
        return AppHost.signIn(AppHost.launch(), user, password);
    }

    /** The doctor's appointments, opened from the appointment tile of the home. */
    private static Activity appointments() throws Exception {
        // Each call logs in again, so every test starts from a fresh home screen.
        Activity home = login("demo.doctor", "Doctor@123");
        AppHost.tap(home.findViewById(R.id.dochome_flayout_appointment));
        Activity appointments = AppHost.follow(home, 2000);
        assertTrue(appointments instanceof ViewDoctorAppointments);
        return appointments;
    }

    /** The patient search, opened from the patient tile of the home. */
    private static Activity patients(String user, String password) throws Exception {
        Activity home = login(user, password);
        AppHost.tap(home.findViewById(R.id.dochome_flayout_patient));
        return AppHost.follow(home, 2000);
    }

    /** The consultation menu of the doctor's patient found by the search text. */
    private static Activity consultation(String patient) throws Exception {
        Activity search = patients("demo.doctor", "Doctor@123");
        type(search, R.id.edt_stack_holder, patient);
        AppHost.tap(search.findViewById(R.id.btn_stack_holder));
        AppHost.settle(1500);
        // The first result row is opened, so the search text must match the intended patient
        // first.
        AppHost.tap(item(search.getWindow().getDecorView(), 0).findViewById(R.id.row_relativeLayout));
        return AppHost.follow(search, 1500);
    }

    /** Shows the tab (0 previous, 1 today, 2 next), lets it load and returns its view. */
    private static View tab(Activity appointments, int index) throws Exception {
        ViewPager pager = (ViewPager) appointments.findViewById(R.id.docter_appointments_viewpager);
        // The pager is moved to the tab and the screen is given time to load the tab's list before
        // its view is read.
        pager.setCurrentItem(index);
        AppHost.settle(1500);
        // The fragment is taken from the adapter's getItem for the index, and its root view is
        // returned for row lookups.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView();
    }

    /** OK on the date picker the screen shows, with the given day picked. */
    private static void pick(Calendar c) {
        // The picker opened last is used, so callers reset or open it just before. Calendar and
        // DatePicker both count months from 0, so the month passes through unchanged.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Clicks the slot with the given time on the slot screen. */
    private static void slot(Activity slots, String time) throws Exception {
        GridView grid = (GridView) slots.findViewById(R.id.slot_grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getChildAt counts only visible children, so the adapter position is shifted by the
            // first visible position. For example, with position 4 first visible, position 6 is
            // child 2.
            grid.setSelection(i);   // scrolled into view, as a user would
            AppHost.settle(100);
            RadioButton button = (RadioButton) grid.getChildAt(i - grid.getFirstVisiblePosition()).findViewById(R.id.radiobtn);
            if (button.getText().toString().equals(time)) {
                AppHost.tap(button);
                return;
            }
        }
        // If no slot has the time, the test fails with the missing time in the message.
        throw new AssertionError("no slot " + time);
    }

    /** Hands the result the child screen set back to the screen that started it for a result. */
    private static void back(Activity parent, Activity child) throws Exception {
        ShadowActivity shadow = shadowOf(child);
        // receiveResult delivers the child's recorded result code and data to the parent as the
        // result of the request made with the child's Intent.
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppHost.settle(1000);
    }

    /** OK on the (support) confirm dialog shown last. */
    private static void positive() {
        AppHost.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** A day at least three days ahead that is not a Sunday (the demo doctor works Monday to Saturday). */
    private static Calendar workday() {
        // Three days ahead keeps the day in the future; a Sunday moves on to Monday.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 3);
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) c.add(Calendar.DATE, 1);
        return c;
    }

    private static Date today() {
        // Midnight of today is the boundary for "from today on" in the counter check.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static Store store() throws Exception {
        // Every store lookup goes through AppHost.startServer(), which returns the server the app
        // is talking to.
        return AppHost.startServer().store();
    }

    private static Object CM(String key) {
        // The key and an empty default are passed to getSp with the application as context.
        return com.health.utils.CM.getSp(RuntimeEnvironment.getApplication(), key, "");
    }

    // endregion

    // region views

    /** The first list under root, laid out as on a 1080 x 1920 screen. */
    private static RecyclerView list(View root) {
        // The list is measured and laid out by hand at 1080 x 1920. Its rows then exist even if
        // the window has not laid it out, and rows past that height are not created.
        RecyclerView list = find(root, RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View item(View root, int position) {
        RecyclerView.ViewHolder holder = list(root).findViewHolderForAdapterPosition(position);
        // A position outside the laid-out height has no holder, so the result is null.
        return holder == null ? null : holder.itemView;
    }

    /** The row of the first list under root that shows the text, or null. */
    private static View rowWith(View root, String text) {
        RecyclerView list = list(root);
        // Only attached children are checked, so a row outside the 1920-pixel height is never
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        // The search is depth-first with the view itself first, and returns the first match in
        // child order.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // A view that is not VISIBLE contributes nothing, and neither do its children. Hidden
        // labels and rows therefore never match a text.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    // endregion
}
