/*
 * Walks the patient's appointment features through the real screens. Each test signs in through
 * AppHost, navigates by tapping dashboard tiles and list rows, fills in forms and pickers, then
 * checks what the screen shows and what the StubServer's store or the local table holds. Small
 * finders (withText, all, row, shows) search the decor view tree, and dialogText and ok work the
 * app's common message dialog. choose passes a picker activity's result back to its form
 * explicitly. Each test gets a fresh server seed, so rows added or deleted in one test never reach
 * another.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.health.activity.CommonFragmentActivity;
import com.health.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The patient's appointments, booking, slots, doctor profile, video consultation, shared summary. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2400dp") // a tall screen, so that every row of the short lists is laid out
public class AppointmentsTest {

    /** Logs in as the demo patient through the login screen and returns the home screen. */
    static Activity home() throws Exception {
        // launch ends on the login screen; signIn types the demo patient's credentials and follows
        // on to the home screen.
        return AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");
    }

    /** Clicks the view and follows the screens it starts. */
    static Activity open(Activity from, View view) throws Exception {
        assertNotNull(view);
        AppHost.tap(view);
        // Following for 1500 ms gives the new screen time to load its data from the server before
        // anything is checked.
        return AppHost.follow(from, 1500);
    }

    /** The first view below root whose text equals the given text. */
    static View withText(View root, String text) {
        // Subtrees that are not VISIBLE are skipped, so a hidden view with the same text is never
        // returned. contentEquals needs the whole text to match, unlike shows, which matches a
        // part.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Matches a substring of any visible text, so "Fever" would match "Fever follow-up".
     */
    static boolean shows(Activity a, String text) {
        for (String t : AppHost.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    /** All views below root with the given id, in layout order. */
    static java.util.List<View> all(View root, int id) {
        java.util.List<View> found = new java.util.ArrayList<View>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View v, int id, java.util.List<View> found) {
        // Visibility is not checked here, so hidden views with the id are collected as well.
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The list row (child of the RecyclerView) that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The climb stops at the child whose parent is the RecyclerView; the view passed must sit
        // inside one.
        return v;
    }

    /** The text of the message dialog on screen. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the latest one is closed; otherwise it
        // reads the header of the common message layout.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.dialog_commonmsg_txtHeader)).getText().toString() : null;
    }

    /** Taps OK (or Yes) on the message dialog on screen. */
    static void ok() throws Exception {
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn));
        // Settling for 1500 ms lets the action behind the button finish, such as a server delete
        // followed by the list reload.
        AppHost.settle(1500);
    }

    @Test
    public void upcomingAndPastAppointmentsListedCalledAndDeleted() throws Exception {
        Activity home = home();
        Activity screen = open(home, home.findViewById(R.id.dashboard_myappointment_lnr));
        assertTrue(screen instanceof CommonFragmentActivity);
        assertTrue(shows(screen, "Fever follow-up"));      // upcoming, today
        assertTrue(shows(screen, "Blood pressure review")); // upcoming
        assertTrue(shows(screen, "Chest discomfort"));      // past

        // Call the doctor of the first upcoming appointment.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // In layout order, index 0 of the contact-number views belongs to the first upcoming row.
        AppHost.tap(all(screen.getWindow().getDecorView(), R.id.appLayoutContactNo).get(0));
        // With CALL_PHONE granted, the tap starts an ACTION_CALL intent, which is read here
        // without being followed.
        android.content.Intent call = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500102", call.getDataString());

        // Delete the other one: the confirmation, then the server and the table lose it and the list reloads.
        AppHost.tap(row(withText(screen.getWindow().getDecorView(), "Blood pressure review")).findViewById(R.id.appTvDelete));
        assertEquals("Do you really want to delete?", dialogText());
        ok();
        // After the confirmed delete, the server's store no longer holds appointment 651.
        assertNull(AppHost.startServer().store().appointment("651"));
        assertFalse(shows(screen, "Blood pressure review"));
        assertTrue(shows(screen, "Fever follow-up"));
        // The local table agrees: the upcoming list it returns for "1" no longer contains id 651.
        assertEquals(0, com.health.database.Tbl_Appointment.SelectUpcomingAppointmentList("1").stream()
                .filter(a -> "651".equals(a.AppointmentId)).count());
    }

    /** Picks the date in the date picker the field opens, as a user would. */
    static void pickDate(View field, java.util.Calendar c) {
        AppHost.tap(field);
        // The latest dialog is the date picker the field opened; updateDate sets its fields before
        // the positive button confirms them.
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // idle runs the picker's callback posted to the main looper, so the field shows the value
        // before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the time in the time picker the field opens. */
    static void pickTime(View field, int hour, int minute) {
        AppHost.tap(field);
        android.app.TimePickerDialog d = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void personalAppointmentAddedWithReminderAlarm() throws Exception {
        Activity home = home();
        Activity list = open(home, home.findViewById(R.id.dashboard_myappointment_lnr));
        Activity add = open(list, list.findViewById(R.id.icon_add));
        assertTrue(add instanceof com.health.activity.ViewAppointmentAdd);

        ((EditText) add.findViewById(R.id.appointmentadd_edtDoctorName)).setText("Dr. Kavita Rao");
        ((EditText) add.findViewById(R.id.appointmentadd_edtAddress)).setText("Baner Road, Pune");
        ((EditText) add.findViewById(R.id.appointmentadd_edtContactNo)).setText("9822012345");
        ((EditText) add.findViewById(R.id.appointmentadd_edtReason)).setText("Eye check-up");
        // The appointment is five days from now, so the reminder below, one day earlier, still
        // lies in the future.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 5);
        pickDate(add.findViewById(R.id.appointmentadd_edtDate), day);
        pickTime(add.findViewById(R.id.appointmentadd_edtTime), 17, 30);
        android.widget.CheckBox reminder = (android.widget.CheckBox) add.findViewById(R.id.appointmentadd_chkReminder);
        AppHost.tap(reminder);
        assertEquals(View.VISIBLE, add.findViewById(R.id.appointmentadd_lnrReminder).getVisibility());
        // The reminder is set for the day before the appointment, at 9:00.
        java.util.Calendar before = (java.util.Calendar) day.clone();
        before.add(java.util.Calendar.DAY_OF_MONTH, -1);
        pickDate(add.findViewById(R.id.appointmentadd_edtReminderDate), before);
        pickTime(add.findViewById(R.id.appointmentadd_edtReminderTime), 9, 0);
        AppHost.tap(add.findViewById(R.id.appointmentadd_btnSubmit));
        AppHost.settle(1500);

        com.google.gson.JsonObject saved = null;
        for (com.google.gson.JsonObject a : AppHost.startServer().store().appointments()) {
            // If several appointments match, the last one in the store's order is kept.
            if (a.has("Name") && "Dr. Kavita Rao".equals(a.get("Name").getAsString())) saved = a;
        }
        assertNotNull(saved);
        assertEquals("Baner Road, Pune", saved.get("Address").getAsString());
        // The 17:30 picked in the time picker is stored as "05:30 PM".
        assertEquals("05:30 PM", saved.get("AppointmentTime").getAsString());
        assertEquals("true", saved.get("IsSetAlarm").getAsString());

        // The reminder alarm is set for the chosen moment and opens the screen with its message.
        android.app.AlarmManager alarms = (android.app.AlarmManager) add.getSystemService(android.content.Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        before.set(java.util.Calendar.HOUR_OF_DAY, 9);
        before.set(java.util.Calendar.MINUTE, 0);
        // Compared in whole minutes: dividing by 60000 drops the seconds and milliseconds that the
        // Calendar carries over from getInstance, so 9:00:42 and 9:00:00 give the same minute.
        assertEquals(before.getTimeInMillis() / 60000, alarm.getTriggerAtMs() / 60000);

        ok();   // "record saved": the screen closes with RESULT_OK and the list reloads
        assertTrue(add.isFinishing());
        // The list started the add screen for a result; receiveResult hands it RESULT_OK with the
        // add screen's result intent, which is what makes the list reload.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(add).getResultIntent());
        AppHost.settle(1500);
        assertTrue(shows(list, "Eye check-up"));
        assertTrue(shows(list, "Dr. Kavita Rao"));

        // Fires the alarm's PendingIntent the way the system would at the trigger time.
        alarm.operation.send();
        AppHost.settle(300);
        android.content.Intent opened = shadowOf(list.getApplication()).getNextStartedActivity();
        // The alarm opens the add screen again, carrying an alarm_message extra that names the
        // doctor typed earlier.
        assertEquals(com.health.activity.ViewAppointmentAdd.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("alarm_message").contains("Dr. Kavita Rao"));
    }

    /** Taps the view where a finger on it would land: on it, or on the row around it that takes taps. */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb reaches the first ancestor that has a click listener or is clickable, such as
        // a text inside a row whose layout takes the tap; it stops at the root view.
        AppHost.tap(v);
    }

    /** The picker screen the field opened: taps the row with the text and hands its result back. */
    static void choose(Activity form, Activity picker, String row) throws Exception {
        View v = withText(picker.getWindow().getDecorView(), row);
        // On failure, the message lists the picker's visible texts, so a missing row is easy to
        // spot.
        assertNotNull(row + " in " + AppHost.texts(picker), v);
        tap(v);
        AppHost.settle(300);
        // The picker closes once its row is tapped; its result code and intent are handed to the
        // form under the request the form started.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form then has 1500 ms to load whatever depends on the choice, such as the doctors of
        // a specialisation.
        AppHost.settle(1500);
    }

    /** Opens the booking form from the dashboard tile. */
    static Activity bookingForm() throws Exception {
        Activity home = home();
        Activity form = open(home, home.findViewById(R.id.dashboard_bookappointment_lnr));
        assertTrue(form instanceof CommonFragmentActivity);
        return form;
    }

    /** The next weekday (Mon-Fri) at least two days ahead. */
    static java.util.Calendar nextWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Moves two days ahead, then forward past Saturday and Sunday: from a Thursday it tries
        // Saturday, then Sunday, and settles on Monday.
        c.add(java.util.Calendar.DAY_OF_MONTH, 2);
        while (c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY
                || c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    /** Specialisation, doctor (with a single hospital), date: the form up to the time slot. */
    static void chooseDoctorAndDate(Activity form, java.util.Calendar day) throws Exception {
        // touch is used rather than tap because these fields react to touch; each one starts a
        // picker activity, which follow then creates.
        AppHost.touch(form.findViewById(R.id.bookapp_edtspecialize));
        choose(form, AppHost.follow(form, 500), "General Medicine");
        AppHost.touch(form.findViewById(R.id.bookappEdtdoctor));
        choose(form, AppHost.follow(form, 500), "Dr. Priya Nair");
        // With a single hospital, choosing the doctor fills in the hospital and the fee from the
        // server's data.
        assertEquals("City Care Hospital", ((TextView) form.findViewById(R.id.bookapp_edthospitallab)).getText().toString());
        assertEquals("400", ((TextView) form.findViewById(R.id.bookappEdtdoctorFees)).getText().toString());
        AppHost.touch(form.findViewById(R.id.bookapp_edtappointdate));
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The settle lets the form finish handling the date it was given.
        AppHost.settle(1500);
    }

    @Test
    public void videoConsultationBookedWithADoctor() throws Exception {
        Activity form = bookingForm();
        // The form comes prefilled with the signed-in patient's first name.
        assertEquals("Asha", ((TextView) form.findViewById(R.id.bookapp_edtFirstName)).getText().toString());
        java.util.Calendar day = nextWeekday();
        chooseDoctorAndDate(form, day);
        AppHost.touch(form.findViewById(R.id.bookapp_edtappointtime));
        choose(form, AppHost.follow(form, 500), "11:30 AM");
        android.widget.Spinner type = (android.widget.Spinner) form.findViewById(R.id.addappo_doc_spinnertype);
        // Selects the entry whose label contains "video", ignoring case; if several match, the
        // last one is selected.
        for (int i = 0; i < type.getCount(); i++) {
            if (type.getItemAtPosition(i).toString().toLowerCase().contains("video")) type.setSelection(i);
        }
        ((EditText) form.findViewById(R.id.bookapp_edtReason)).setText("Persistent cough");
        AppHost.tap(form.findViewById(R.id.bookapp_btnSubmit));
        AppHost.settle(1500);

        com.google.gson.JsonObject booked = null;
        for (com.google.gson.JsonObject a : AppHost.startServer().store().appointments()) {
            if (a.has("Reason") && "Persistent cough".equals(a.get("Reason").getAsString())) booked = a;
        }
        assertNotNull(booked);
        // The booking is stored under doctor 12 and the signed-in patient's customer code.
        assertEquals("12", booked.get("DoctorId").getAsString());
        assertEquals("CUST1001", booked.get("CustomerCode").getAsString());
        assertEquals("11:30 AM", booked.get("AppointmentTime").getAsString());
        assertFalse(booked.get("EnableXRoomID").getAsString().isEmpty()); // a video room for the consultation
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Appointment request sent"));
    }

    @Test
    public void bookedSlotCannotBePickedAndAFreeOneFillsTheForm() throws Exception {
        java.util.Calendar day = nextWeekday();
        // A booking by another customer at 10:15 on the chosen day, with its date in the server's
        // format, makes that slot taken.
        com.google.gson.JsonObject taken = new com.google.gson.JsonObject();
        taken.addProperty("AppointmentId", "9901");
        taken.addProperty("CustomerCode", "CUST1002");
        taken.addProperty("DoctorId", "12");
        taken.addProperty("HospitalId", "1");
        taken.addProperty("Date", new java.text.SimpleDateFormat("yyyy-MM-dd'T'00:00:00", java.util.Locale.US).format(day.getTime()));
        taken.addProperty("AppointmentTime", "10:15 AM");
        taken.addProperty("Status", "Waiting");
        Activity form = bookingForm();
        // The booking is put into the store before the slot list is loaded, which happens only
        // when the time field is touched.
        AppHost.startServer().store().appointments().add(taken);
        chooseDoctorAndDate(form, day);
        AppHost.touch(form.findViewById(R.id.bookapp_edtappointtime));
        Activity slots = AppHost.follow(form, 500);
        assertTrue(slots instanceof com.health.activity.ViewSelectSlot);
        View busy = withText(slots.getWindow().getDecorView(), "10:15 AM");
        assertNotNull(AppHost.texts(slots).toString(), busy);
        // The taken slot is still listed but disabled, while the neighbouring free slot stays
        // enabled and can be chosen.
        assertFalse(busy.isEnabled());
        assertTrue(withText(slots.getWindow().getDecorView(), "10:00 AM").isEnabled());
        choose(form, slots, "10:00 AM");
        assertEquals("10:00 AM", ((TextView) form.findViewById(R.id.bookapp_edtappointtime)).getText().toString());
    }

    @Test
    public void doctorProfilePageOpensFromTheBookingForm() throws Exception {
        Activity form = bookingForm();
        AppHost.touch(form.findViewById(R.id.bookapp_edtspecialize));
        choose(form, AppHost.follow(form, 500), "General Medicine");
        AppHost.touch(form.findViewById(R.id.bookappEdtdoctor));
        choose(form, AppHost.follow(form, 500), "Dr. Priya Nair");
        View link = form.findViewById(R.id.bookapp_tv_viewprofile);
        assertEquals(View.VISIBLE, link.getVisibility());
        // The profile link reacts to touch, like the picker fields, and starts the profile
        // activity.
        AppHost.touch(link);
        Activity profile = AppHost.follow(form, 500);
        assertTrue(profile instanceof com.health.activity.ViewDoctorProfile);
        android.webkit.WebView page = (android.webkit.WebView) profile.findViewById(R.id.profile_webview);
        // The shadow WebView records the last URL it loaded, which should be the doctor's profile
        // page.
        assertEquals("https://www.medportal.example/doctors/priya-nair", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void videoConsultationJoinedFromTheUpcomingAppointment() throws Exception {
        Activity home = home();
        Activity list = open(home, home.findViewById(R.id.dashboard_myappointment_lnr));
        View video = row(withText(list.getWindow().getDecorView(), "Fever follow-up")).findViewById(R.id.appTvPatientVideoCall);
        assertEquals(View.VISIBLE, video.getVisibility());
        AppHost.tap(video);
        AppHost.settle(2000);   // getRoom, then createToken on the video server
        // The call screen is started only after the token arrives, so it is followed after the
        // settle.
        Activity call = AppHost.follow(list, 2000);
        assertTrue(call instanceof com.health.enablex.VideoConferenceActivity);
        assertEquals("Asha Verma", ((TextView) call.findViewById(R.id.txtName)).getText().toString());
        String token = call.getIntent().getStringExtra("token");
        // The token is Base64-decoded as UTF-8 text, and it must contain room652 and participant.
        String info = new String(java.util.Base64.getDecoder().decode(token), "UTF-8");
        assertTrue(info, info.contains("room652") && info.contains("participant"));
        AppHost.tap(call.findViewById(R.id.btnLeave));
        AppHost.settle(1000);
        // Leaving the call finishes the call screen.
        assertTrue(call.isFinishing());
    }
}
