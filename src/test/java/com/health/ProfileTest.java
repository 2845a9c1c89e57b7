/*
 * UI tests that sign in as the demo patient and drive the profile, emergency-contact, insurance,
 * QR-code and rate-us screens, checking the stub server's store and the local tables afterwards.
 * login() and openProfile() are the starting points, and AppHost.follow() picks up the activity
 * that each tap starts. The private view walkers (rowWith, countId, contains, collect, qrImage)
 * search real view trees for a row's button, texts or the QR image. Tests that add records use
 * store().save() first, and insurance and emergency rows are looked up again with find(). Date
 * entry goes through pickDate(), which first moves Robolectric's clock up to the wall clock.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewEditEmergencyProfile;
import com.health.activity.ViewEditProfile;
import com.health.activity.ViewEmergencyCall;
import com.health.activity.ViewInsurance;
import com.health.database.Tbl_EmergencyContact;
import com.health.database.Tbl_PersonalProfile;
import com.health.model.Model_EMCInfoByPatient;
import com.health.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Profile, emergency contacts, insurance and the header QR code / Rate us entries,
 * each reached from the app's start as the demo patient.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Customer code of the demo patient; the store keys users, emergency contacts and insurance
     * rows by it.
     */
    private static final String PATIENT = "CUST1001";

    /** Starts the app, logs in as the demo patient on the login screen and lands on home. */
    private static Activity login() throws Exception {
        // Launches the app and signs in on the login screen with the demo account; the activity
        // returned is home.
        return AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");
    }

    /** Drawer profile header: shows FragMyProfile in the home screen. */
    private static Activity openProfile() throws Exception {
        // The drawer's profile header entry swaps the profile page into home; the long settle lets
        // the profile, contacts and insurance finish loading.
        Activity home = login();
        HealthSteps.fromDrawer(home, R.id.base_lnr_menu);
        AppHost.settle(1500);
        return home;
    }

    private static Store store() throws Exception {
        // Starts or reuses the stub server and returns its store, so tests read the same data that
        // the app's calls changed.
        return AppHost.startServer().store();
    }

    /**
     * Sets the text directly without key events; the app reads the field when Save is tapped.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Selects the first spinner item whose string form equals the label, then settles so the
     * selection listener runs. An unknown label fails the test instead of leaving the old
     * selection.
     */
    private static void choose(Activity a, int spinnerId, String item) throws Exception {
        Spinner spinner = (Spinner) a.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                AppHost.settle(0);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** The clickable view of a dialog (e.g. the Yes of a delete confirm). */
    private static void clickInDialog(Dialog dialog, int id) {
        // Taps a view of the given dialog rather than of the activity, since dialog views are not
        // in the activity's own tree.
        AppHost.tap(dialog.findViewById(id));
    }

    /** The row view inside the container whose text matches, searched in the whole window. */
    private static View rowWith(View root, String text, int clickId) {
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            View hit = g.findViewById(clickId);
            if (hit != null && contains(g, text) && g.findViewById(clickId) != null && countId(g, clickId) == 1) {
                return hit;
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = rowWith(g.getChildAt(i), text, clickId);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static int countId(View v, int id) {
        // Counts the view itself too, so a row whose root carries the id counts as one.
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += countId(((android.view.ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    private static boolean contains(View v, String text) {
        // Matches only whole TextView text, not part of it, so a name that is the prefix of
        // another one does not match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new java.util.ArrayList<String>();
        // Starts at the dialog window's decor view so the title, body and buttons are all
        // collected.
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // GONE and INVISIBLE subtrees are skipped entirely, and empty texts are left out, so the
        // list shows only what a user could read.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
        }
    }

    private static android.widget.ImageView qrImage(View v) {
        // Finds the image by its content description "QR code", not by id, and returns the first
        // match in depth-first order or null.
        if (v instanceof android.widget.ImageView && "QR code".equals(String.valueOf(v.getContentDescription()))) return (android.widget.ImageView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ImageView hit = qrImage(((android.view.ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> records, String key, String value) {
        for (JsonObject r : records) {
            // First record whose key exists and whose string value equals the given value; null
            // when none matches, which callers check with assertNotNull.
            if (r.has(key) && value.equals(r.get(key).getAsString())) return r;
        }
        return null;
    }

    private static String latestPopup() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Joins the texts of the latest dialog with " | ", or returns an empty string if no dialog
        // has been shown yet, so contains() checks fail instead of throwing.
        return d == null ? "" : String.join(" | ", texts(d));
    }

    @Test
    public void myProfileShowsPersonalDetailsContactsAndInsurance() throws Exception {
        Activity home = openProfile();
        // Expected values come from the store's user record, so the check follows whatever the
        // server seeded. The date, contact, relation and insurer strings are the seeded profile's.
        JsonObject user = store().userByCustomerCode(PATIENT);
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.contains("My Profile"));
        assertTrue(texts.toString(), texts.contains(user.get("firstName").getAsString() + " " + user.get("lastName").getAsString()));
        assertTrue(texts.toString(), texts.contains(user.get("bloodGroup").getAsString()));
        assertTrue(texts.toString(), texts.contains(user.get("postalAddress").getAsString()));
        assertTrue(texts.toString(), texts.contains("12/04/1988"));
        assertTrue(texts.toString(), texts.contains("Ravi Verma"));
        assertTrue(texts.toString(), texts.contains("Spouse"));
        assertTrue(texts.toString(), texts.contains("SafeLife Health"));
        // The profile is also saved to the local personal-profile table, whose first row carries
        // the same first name.
        assertEquals(user.get("firstName").getAsString(), Tbl_PersonalProfile.SelectAll().get(0).FirstName);
    }

    @Test
    public void editPersonalDetailsSavesThemOnServerAndInProfile() throws Exception {
        Activity home = openProfile();
        AppHost.tap(home.findViewById(R.id.myprofile_imgEdit));
        // Waits for the edit screen started by the tap; its name field is filled in from the
        // existing profile.
        Activity edit = AppHost.follow(home, 500);
        assertTrue(edit instanceof ViewEditProfile);
        assertEquals("Asha", ((EditText) edit.findViewById(R.id.editprofile_edtUserName)).getText().toString());
        type(edit, R.id.editprofile_edtAddress, "7 Hill Road, Pune");
        type(edit, R.id.editprofile_edtMobileno, "9876511111");
        choose(edit, R.id.editProfile_spinnerBloodGroup, "O +");
        AppHost.tap(edit.findViewById(R.id.editprofile_btnSave));
        AppHost.settle(1500);

        // The screen finishing shows the save went through. The stored birth date must keep its
        // server format, although the screen only edited other fields.
        assertTrue(edit.isFinishing());
        JsonObject user = store().userByCustomerCode(PATIENT);
        assertEquals("7 Hill Road, Pune", user.get("postalAddress").getAsString());
        assertEquals("9876511111", user.get("mobile").getAsString());
        assertEquals("O +", user.get("bloodGroup").getAsString());
        assertEquals("1988-04-12T00:00:00", user.get("doB").getAsString());

        // Reopens the profile so it reloads from the server; the birth date shows in
        // day/month/year form.
        HealthSteps.fromDrawer(home, R.id.base_lnr_menu);
        AppHost.settle(1000);
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.contains("7 Hill Road, Pune"));
        assertTrue(texts.toString(), texts.contains("O +"));
        assertTrue(texts.toString(), texts.contains("12/04/1988"));
    }

    // Rule: a mobile number shorter than ten digits is refused before any call
    @Test
    public void editProfileRefusesShortMobileNumber() throws Exception {
        Activity home = openProfile();
        AppHost.tap(home.findViewById(R.id.myprofile_imgEdit));
        Activity edit = AppHost.follow(home, 500);
        type(edit, R.id.editprofile_edtMobileno, "98765");
        AppHost.tap(edit.findViewById(R.id.editprofile_btnSave));
        AppHost.settle(500);
        // The screen stays open and shows the validation popup, and the stored mobile number is
        // unchanged.
        assertFalse(edit.isFinishing());
        assertTrue(latestPopup(), latestPopup().contains("Please enter valid mobile no."));
        assertFalse("98765".equals(store().userByCustomerCode(PATIENT).get("mobile").getAsString()));
    }

    // Photo
    @Test
    public void profilePhotoPickedFromGalleryIsUploaded() throws Exception {
        Activity home = openProfile();
        AppHost.tap(home.findViewById(R.id.myprofile_imgEdit));
        Activity edit = AppHost.follow(home, 500);
        // Decoding the picked file closes a FileInputStream through the host's IoBridge, which
        // needs java.io opened to it (surefire argLine --add-opens java.base/java.io=ALL-UNNAMED).
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted up front. A resolve entry is added for the gallery
        // intent so the package manager finds an activity for it and the app starts it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, new android.content.pm.ResolveInfo());

        AppHost.tap(edit.findViewById(R.id.editprofile_imgUser));
        // Tapping the photo shows an attachment-type dialog; its image option leads to the gallery
        // pick intent.
        clickInDialog(ShadowDialog.getLatestDialog(), R.id.dialog_selectattachment_txtImage);
        Intent started = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started.getAction());

        File photo = new File(app.getCacheDir(), "me.png");
        // Writes a 60 × 60 solid blue PNG to the cache directory and hands its file URI back as
        // the gallery result, as a picked photo would be.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle(1500);

        // The uploaded file name recorded on the server contains profile/ plus the customer code
        // and matches the local profile row. The object store holds the bytes under the part that
        // starts at profile/.
        String file = store().userByCustomerCode(PATIENT).get("FileName").getAsString();
        assertTrue(file, file.contains("profile/" + PATIENT));
        assertEquals(file, Tbl_PersonalProfile.SelectAll().get(0).FileName);
        byte[] stored = AppHost.startServer().objects().get(file.substring(file.indexOf("profile/")));
        assertNotNull(stored);
    }

    // Add and edit
    @Test
    public void addAndEditEmergencyContactFromProfile() throws Exception {
        Activity home = openProfile();
        // The add icon opens the emergency-contact form, which closes once saved.
        AppHost.tap(home.findViewById(R.id.myprofile_imgAdd));
        Activity form = AppHost.follow(home, 500);
        assertTrue(form instanceof ViewEditEmergencyProfile);
        type(form, R.id.editemcprofile_edtContactName, "Meera Joshi");
        type(form, R.id.editemcprofile_edtContactNo, "9822000011");
        choose(form, R.id.editemcprofile_spinnerrelationship, "Sister");
        AppHost.tap(form.findViewById(R.id.editemcprofile_btnSave));
        AppHost.settle(1500);
        assertTrue(form.isFinishing());
        JsonObject saved = find(store().list("emergency", PATIENT), "firstName", "Meera Joshi");
        assertNotNull(saved);
        assertEquals("Sister", saved.get("relation").getAsString());
        assertEquals("9822000011", saved.get("mobile").getAsString());

        HealthSteps.fromDrawer(home, R.id.base_lnr_menu);
        AppHost.settle(1500);
        assertTrue(AppHost.texts(home).contains("Meera Joshi"));
        // Edit is reached from the new contact's own row, found by its name, and the form opens
        // filled in with that contact.
        AppHost.tap(rowWith(home.getWindow().getDecorView(), "Meera Joshi", R.id.row_emc_imgEdit));
        Activity editForm = AppHost.follow(home, 500);
        assertEquals("Meera Joshi", ((EditText) editForm.findViewById(R.id.editemcprofile_edtContactName)).getText().toString());
        type(editForm, R.id.editemcprofile_edtContactNo, "9822000022");
        AppHost.tap(editForm.findViewById(R.id.editemcprofile_btnSave));
        AppHost.settle(1500);
        assertTrue(editForm.isFinishing());
        JsonObject edited = find(store().list("emergency", PATIENT), "firstName", "Meera Joshi");
        // Editing updates the same record: its id is unchanged, the mobile number is new and the
        // relation is kept. The local contacts table also has the new number.
        assertEquals(saved.get("id").getAsString(), edited.get("id").getAsString());
        assertEquals("9822000022", edited.get("mobile").getAsString());
        assertEquals("Sister", edited.get("relation").getAsString());
        boolean inTable = false;
        for (Model_EMCInfoByPatient m : Tbl_EmergencyContact.SelectAll()) inTable |= "9822000022".equals(m.mobile);
        assertTrue(inTable);
    }

    /** A third emergency contact of the demo patient, on the server; returns its id. */
    private static String addThirdContact() throws Exception {
        // Builds the contact the server expects and saves it with the id key "id" and value "0".
        // The id is read from the saved object that save returns.
        JsonObject f = new JsonObject();
        f.addProperty("firstName", "Karan Shah");
        f.addProperty("mobile", "9822000033");
        f.addProperty("relation", "Friend");
        return store().save("emergency", PATIENT, "id", "0", f).get("id").getAsString();
    }

    // Delete after the confirm
    @Test
    public void deleteEmergencyContactAfterConfirm() throws Exception {
        String id = addThirdContact();
        Activity home = openProfile();
        // Delete on this contact's row shows a confirm dialog; OK removes the contact from the
        // server, from the screen and from the local contacts table.
        AppHost.tap(rowWith(home.getWindow().getDecorView(), "Karan Shah", R.id.row_emc_imgDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickInDialog(confirm, R.id.dialog_commonmsg_txtOkBtn);
        AppHost.settle(1500);
        assertTrue(store().ownerOf("emergency", "id", id) == null);
        assertFalse(AppHost.texts(home).contains("Karan Shah"));
        for (Model_EMCInfoByPatient m : Tbl_EmergencyContact.SelectAll()) assertFalse(id.equals(m.id));
    }

    // The card's deep link (extra "pageid" 5) shows the first two of three contacts
    @Test
    public void emergencyCardShowsTheFirstTwoContacts() throws Exception {
        // With three contacts stored, the card's two slots show the first two seeded ones, each
        // formatted as name (relation) : number.
        addThirdContact();
        // Signing in first leaves the session in place; the home screen is closed and the base
        // activity is built directly with the page extra.
        login().finish();
        Activity card = Robolectric.buildActivity(ViewBaseActivity.class, new Intent().putExtra("pageid", "5")).setup().get();
        AppHost.settle(2000);
        assertEquals("Ravi Verma (Spouse) : 9876500002", ((TextView) card.findViewById(R.id.emccard_txt_contactOne)).getText().toString());
        assertEquals("Sunita Sharma (Mother) : 9876500003", ((TextView) card.findViewById(R.id.emccard_txt_contactTwo)).getText().toString());
    }

    // Before login
    @Test
    public void callEmergencyNumberFromLoginScreen() throws Exception {
        Activity login = AppHost.launch();
        // Call permission is granted before the tap so the app starts the call intent the test
        // inspects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost.tap(login.findViewById(R.id.emergency_btn));
        Activity calls = AppHost.follow(login, 500);
        assertTrue(calls instanceof ViewEmergencyCall);
        // The row showing that number is tapped and then confirmed, and the started intent dials
        // it as a tel: URI.
        AppHost.tap(rowWith(calls.getWindow().getDecorView(), "112", R.id.row_lnr_emc));
        clickInDialog(ShadowDialog.getLatestDialog(), R.id.dialog_commonmsg_txtOkBtn);
        Intent call = shadowOf(calls).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:112", call.getDataString());
    }

    // After login: my own contacts are listed and callable
    @Test
    public void callMyEmergencyContactFromDashboard() throws Exception {
        Activity home = login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After sign-in, the dashboard's emergency button lists the patient's own contacts; the
        // call goes to the number of the contact whose row was tapped.
        AppHost.tap(home.findViewById(R.id.dashboard_emergency_btn));
        Activity calls = AppHost.follow(home, 500);
        assertTrue(calls instanceof ViewEmergencyCall);
        assertTrue(AppHost.texts(calls).contains("Ravi Verma"));
        AppHost.tap(rowWith(calls.getWindow().getDecorView(), "Ravi Verma", R.id.row_lnr_emc));
        clickInDialog(ShadowDialog.getLatestDialog(), R.id.dialog_commonmsg_txtOkBtn);
        Intent call = shadowOf(calls).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500002", call.getDataString());
    }

    /** Dashboard "My insurance" tile: FragMyInsurance in CommonFragmentActivity. */
    private static Activity openInsurance() throws Exception {
        Activity home = login();
        // The dashboard tile opens the insurance list in the shared fragment host; the long wait
        // lets the list load.
        AppHost.tap(home.findViewById(R.id.dashboard_myinsurance_lnr));
        Activity list = AppHost.follow(home, 1500);
        assertTrue(list instanceof CommonFragmentActivity);
        return list;
    }

    @Test
    public void insuranceListShowsPoliciesAndDeletesAfterConfirm() throws Exception {
        // Adds a second policy on the server with every field the list reads. The id key here is
        // "Id", unlike the emergency rows' "id".
        JsonObject f = new JsonObject();
        f.addProperty("CustomerCode", PATIENT);
        f.addProperty("InsuranceCompany", "Old Shield");
        f.addProperty("InsurancePlanName", "Basic");
        f.addProperty("InsurancePolicyNo", "OS-1");
        f.addProperty("ExpirationDate", "2030-01-01T00:00:00");
        f.addProperty("NextPremiumDate", "2029-01-01T00:00:00");
        f.addProperty("PremiumAlarmDate", "");
        f.addProperty("PremiumAlarmTime", "");
        f.addProperty("IsSetAlarm", "false");
        f.addProperty("FileName", "");
        String id = store().save("insurance", PATIENT, "Id", "0", f).get("Id").getAsString();
        Activity list = openInsurance();
        List<String> texts = AppHost.texts(list);
        assertTrue(texts.toString(), texts.contains("My Insurance"));
        assertTrue(texts.toString(), texts.contains("SafeLife Health"));
        assertTrue(texts.toString(), texts.contains("Old Shield"));
        // The list shows the expiry date in day/month/year form.
        assertTrue(texts.toString(), texts.contains("01/01/2030"));

        // Delete on the added policy's row, confirmed with OK, removes it on the server and from
        // the list, and leaves the seeded policy in place.
        AppHost.tap(rowWith(list.getWindow().getDecorView(), "Old Shield", R.id.row_txt_delete));
        clickInDialog(ShadowDialog.getLatestDialog(), R.id.dialog_commonmsg_txtOkBtn);
        AppHost.settle(1500);
        assertTrue(store().ownerOf("insurance", "Id", id) == null);
        assertFalse(AppHost.texts(list).contains("Old Shield"));
        assertTrue(AppHost.texts(list).contains("SafeLife Health"));
    }

    /**
     * Robolectric's clock (read by the framework's pickers) starts behind the wall clock that the
     * app's own code reads for the picker's minimum date; a device has one clock.
     */
    private static void alignClock() {
        // How far Robolectric's clock lags the wall clock. It moves forward by that amount plus
        // two seconds, so the picker's minimum date, taken from the wall clock, is not ahead of
        // the picker's own clock. If it does not lag, nothing changes.
        long behind = System.currentTimeMillis() - ShadowSystem.currentTimeMillis();
        if (behind > 0) ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(behind + 2000));
    }

    /** Taps a date field and picks the date in the picker dialog it opens. */
    private static void pickDate(Activity form, int fieldId, int year, int month, int day) throws Exception {
        alignClock();
        AppHost.tap(form.findViewById(fieldId));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 11 shows as 12 in the date field. The positive
        // button writes the chosen date into the field.
        picker.getDatePicker().updateDate(year, month, day);
        AppHost.tap(picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE));
        AppHost.settle(0);
    }

    // Add with a premium reminder
    @Test
    public void addInsuranceWithPremiumReminder() throws Exception {
        Activity list = openInsurance();
        AppHost.tap(list.findViewById(R.id.icon_add));
        Activity form = AppHost.follow(list, 500);
        assertTrue(form instanceof ViewInsurance);
        type(form, R.id.ins_edt_insurance_company, "CarePlus");
        type(form, R.id.ins_edt_plan_name, "Silver");
        type(form, R.id.ins_edt_policy_number, "CP-77");
        type(form, R.id.ins_edt_premium_amount, "9000");
        type(form, R.id.ins_edt_frequency, "Yearly");
        pickDate(form, R.id.ins_edt_expiry_date, 2030, 11, 31);
        pickDate(form, R.id.ins_edt_next_premium_date, 2030, 5, 15);
        assertEquals("31/12/2030", ((EditText) form.findViewById(R.id.ins_edt_expiry_date)).getText().toString());

        // Checking the reminder box opens a dialog whose date is the next premium date already
        // chosen. After a time is picked and the dialog is submitted, a calendar insert intent
        // titled with the insurer is started.
        AppHost.tap(form.findViewById(R.id.set_reminder_checkbox));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("15/06/2030", ((EditText) reminder.findViewById(R.id.date_edittext)).getText().toString());
        AppHost.tap(reminder.findViewById(R.id.time_edittext));
        android.app.TimePickerDialog clock = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(9, 30);
        AppHost.tap(clock.getButton(android.app.TimePickerDialog.BUTTON_POSITIVE));
        clickInDialog(reminder, R.id.dialog_submit);
        Intent calendar = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("CarePlus", calendar.getStringExtra(android.provider.CalendarContract.Events.TITLE));
        AppHost.tap(form.findViewById(R.id.ins_btn_btn_save));
        AppHost.settle(1500);

        // The stored row has its dates in the server's format, the alarm date and time as picked,
        // and IsSetAlarm as the string "true".
        assertTrue(form.isFinishing());
        JsonObject saved = find(store().list("insurance", PATIENT), "InsuranceCompany", "CarePlus");
        assertNotNull(saved);
        assertEquals("Silver", saved.get("InsurancePlanName").getAsString());
        assertEquals("2030-12-31T00:00:00", saved.get("ExpirationDate").getAsString());
        assertEquals("2030-06-15T00:00:00", saved.get("PremiumAlarmDate").getAsString());
        assertEquals("09:30", saved.get("PremiumAlarmTime").getAsString());
        assertEquals("true", saved.get("IsSetAlarm").getAsString());
    }

    // Edit
    @Test
    public void editInsuranceKeepsItsId() throws Exception {
        Activity list = openInsurance();
        // Editing the seeded policy opens the form filled in, with its reminder already on.
        AppHost.tap(rowWith(list.getWindow().getDecorView(), "SafeLife Health", R.id.row_txt_edit));
        Activity form = AppHost.follow(list, 500);
        assertEquals("Family Floater Gold", ((EditText) form.findViewById(R.id.ins_edt_plan_name)).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.set_reminder_checkbox)).isChecked());
        type(form, R.id.ins_edt_premium_amount, "19900");
        AppHost.tap(form.findViewById(R.id.ins_btn_btn_save));
        AppHost.settle(1500);
        assertTrue(form.isFinishing());
        // The policy is looked up by the seeded row's Id, so the check passes only if the save
        // updated that row instead of adding a new one. The alarm fields are kept unchanged.
        JsonObject saved = find(store().list("insurance", PATIENT), "Id", "511");
        assertEquals("19900", saved.get("PremiumAmount").getAsString());
        assertEquals("SafeLife Health", saved.get("InsuranceCompany").getAsString());
        assertEquals("true", saved.get("IsSetAlarm").getAsString());
        assertEquals("10:00", saved.get("PremiumAlarmTime").getAsString());
    }

    @Test
    public void headerQrIconShowsMyQrCode() throws Exception {
        Activity home = login();
        // The QR icon in the header is visible after sign-in; its dialog shows a title and an
        // image with a drawable, and the close control dismisses it.
        View qr = home.findViewById(R.id.iconQrCodeScan);
        assertEquals(View.VISIBLE, qr.getVisibility());
        AppHost.tap(qr);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("My QR code"));
        assertNotNull(qrImage(dialog.getWindow().getDecorView()).getDrawable());
        clickInDialog(dialog, R.id.rowclose);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateUsOpensTheStorePage() throws Exception {
        Activity home = login();
        // With no resolver check, the first intent rate-us starts is the store-app link.
        HealthSteps.fromDrawer(home, R.id.base_lnr_rateus);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.northwindcare", store.getDataString());
    }

    // Without a store app the web page opens
    @Test
    public void rateUsFallsBackToTheWebStorePage() throws Exception {
        Activity home = login();
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting an intent that no activity resolves throws. Only the
        // web page is registered here, so the store-app link fails and the app opens the web page
        // instead.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.northwindcare"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        HealthSteps.fromDrawer(home, R.id.base_lnr_rateus);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(web.getDataString(), opened.getDataString());
    }
}
