/*
 * Drives the real activities under Robolectric with native graphics against the stub server, whose
 * Store each test obtains first. Checks run on both the screens and the stored data. Taps go
 * through AppHost, settle lets queued work run, and follow picks up the activity a screen started.
 * Mail the server would send is read back from the Store's outbox to learn OTPs and new passwords.
 * Tests that change the shared demo accounts undo those changes in finally blocks, so later tests
 * see the same passwords and family links.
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
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewChangePassword;
import com.health.activity.ViewForgotPassword;
import com.health.activity.ViewLogin;
import com.health.activity.ViewLoginBase;
import com.health.activity.ViewSignUp;
import com.health.activity.ViewWelcomeTabs;
import com.health.database.Tbl_UserData;
import com.health.stubserver.Store;
import com.health.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts from the login screen: sign-up with OTP, forgotten password, change of password (first
 * login and settings), family accounts and the welcome wizard, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /** The OTP from the outbox creates the patient, who can then log in. */
    @Test
    public void signUpWithOtpThenLogIn() throws Exception {
        // The Store gives direct access to the server's users, lists and outbox, and the
        // assertions read it.
        Store store = AppHost.startServer().store();
        Activity login = AppHost.launch();
        AppHost.tap(login.findViewById(R.id.login_btnSignUp));
        // follow returns the activity started from the login screen; its class shows which screen
        // the tap opened.
        Activity signUp = AppHost.follow(login, 300);
        assertEquals(ViewSignUp.class, signUp.getClass());

        type(signUp, R.id.signup_edtFirstName, "Meera");
        type(signUp, R.id.signup_edtLastName, "Iyer");
        type(signUp, R.id.signup_edtMobile, "9123400077");
        type(signUp, R.id.signup_edtEmail, "meera.iyer@example.com");
        type(signUp, R.id.signup_edtPassword, "Meera@123");
        type(signUp, R.id.signup_edtConfirmPassword, "Meera@123");
        AppHost.tap(signUp.findViewById(R.id.signup_btnSignUp));
        // Gives the sign-up request time to reach the stub server so the OTP message is in the
        // outbox before it is read.
        AppHost.settle(1000);
        // The pattern's only group captures the digits after "one-time password is".
        String otp = lastMessage(store, "meera.iyer@example.com", "one-time password is (\\d+)");

        type(signUp, R.id.signup_edtOtp, otp);
        AppHost.tap(signUp.findViewById(R.id.signup_btnVerify));
        AppHost.settle(1000);
        // The success popup must name the new account's email.
        assertTrue(popupText().contains("meera.iyer@example.com"));
        okPopup();
        assertTrue(signUp.isFinishing());
        // The account exists only once the OTP is verified, not after the first submit.
        assertNotNull(store.userByLogin("meera.iyer@example.com"));

        Activity home = logIn(login, "meera.iyer@example.com", "Meera@123");
        assertEquals(ViewBaseActivity.class, home.getClass());
        // The user is looked up by mobile number while the login used the email. Equal customer
        // codes show that both identify one account, and that login saved that code in shared
        // preferences.
        assertEquals(store.userByLogin("9123400077").get("customerCode").getAsString(),
                CM.getSp(home, "CustomerCode", ""));
    }

    /** A wrong OTP creates no account and the form stays open with the server's message. */
    @Test
    public void signUpWithWrongOtpIsRefused() throws Exception {
        Store store = AppHost.startServer().store();
        Activity login = AppHost.launch();
        AppHost.tap(login.findViewById(R.id.login_btnSignUp));
        Activity signUp = AppHost.follow(login, 300);
        type(signUp, R.id.signup_edtFirstName, "Arun");
        type(signUp, R.id.signup_edtLastName, "Nair");
        type(signUp, R.id.signup_edtMobile, "9123400099");
        type(signUp, R.id.signup_edtEmail, "arun.nair@example.com");
        type(signUp, R.id.signup_edtPassword, "Arun@123");
        type(signUp, R.id.signup_edtConfirmPassword, "Arun@123");
        AppHost.tap(signUp.findViewById(R.id.signup_btnSignUp));
        AppHost.settle(1000);
        String otp = lastMessage(store, "arun.nair@example.com", "one-time password is (\\d+)");

        // Picks a code that cannot match: a real OTP of "0000" gets "1111", and any other gets
        // "0000".
        type(signUp, R.id.signup_edtOtp, otp.equals("0000") ? "1111" : "0000");
        AppHost.tap(signUp.findViewById(R.id.signup_btnVerify));
        AppHost.settle(1000);
        assertEquals("Invalid OTP", popupText());
        okPopup();
        assertFalse(signUp.isFinishing());
        // Nothing is stored for the email, so a refused OTP leaves no partial account.
        assertNull(store.userByLogin("arun.nair@example.com"));
    }

    /** The sent password logs in once and must be replaced. */
    @Test
    public void forgotPasswordThenFirstLoginChange() throws Exception {
        Store store = AppHost.startServer().store();
        try {
            Activity login = AppHost.launch();
            // The forgot-password link on the login screen has the id dialog_title.
            AppHost.tap(login.findViewById(R.id.dialog_title));
            Activity forgot = AppHost.follow(login, 300);
            assertEquals(ViewForgotPassword.class, forgot.getClass());

            type(forgot, R.id.forgotpassword_edtValue, "demo.family");
            AppHost.tap(forgot.findViewById(R.id.forgotpassword_btnSearch));
            AppHost.settle(1000);
            RecyclerView accounts = (RecyclerView) forgot.findViewById(R.id.forgotpassword_recyclerview);
            // Searching for "demo.family" must find exactly one account, so position 0 is that
            // account.
            assertEquals(1, accounts.getAdapter().getItemCount());
            AppHost.tap(accounts.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.row_forgotpassword_btnsendpassword));
            AppHost.settle(1000);
            okPopup();
            assertTrue(forgot.isFinishing());
            // The new password is the run of non-space characters after "new password is", taken
            // from the newest mail to that address.
            String sent = lastMessage(store, "ravi.verma@example.com", "new password is (\\S+)");

            Activity change = logIn(login, "demo.family", sent);
            // Logging in with the sent password must lead to the change-password screen instead of
            // home.
            assertEquals(ViewChangePassword.class, change.getClass());
            type(change, R.id.changepassword_edtNewPassword, "Ravi@2024");
            type(change, R.id.changepassword_edtConfirmPassword, "Ravi@2024");
            AppHost.tap(change.findViewById(R.id.changepassword_btnSubmit));
            Activity home = AppHost.follow(change, 1000);

            assertEquals(ViewBaseActivity.class, home.getClass());
            assertEquals("Ravi@2024", store.userByLogin("demo.family").get("password").getAsString());
            // After the change, the session belongs to customer CUST1002.
            assertEquals("CUST1002", CM.getSp(home, "CustomerCode", ""));
        } finally {
            // Restores the password and sets IsFirstTimeLogin back to "true" even when an
            // assertion failed.
            resetPassword(store, "demo.family", "Family@123");
        }
    }

    /** A logged-in user changes the password; the dashboard returns, the new one logs in. */
    @Test
    public void changePasswordFromSettings() throws Exception {
        Store store = AppHost.startServer().store();
        try {
            Activity home = logIn(AppHost.launch(), "demo.family", "Family@123");
            HealthSteps.fromDrawer(home, R.id.base_lnr_setting);
            AppHost.settle(300);
            AppHost.tap(home.findViewById(R.id.setting_lnr_changepassword));
            // Takes the intent instead of using follow because the change screen's result must be
            // handed back to home by hand.
            Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity change = Robolectric.buildActivity(ViewChangePassword.class, request).setup().get();
            type(change, R.id.changepassword_edtNewPassword, "Ravi@5678");
            type(change, R.id.changepassword_edtConfirmPassword, "Ravi@5678");
            AppHost.tap(change.findViewById(R.id.changepassword_btnSubmit));
            AppHost.settle(1000);
            assertTrue(change.isFinishing());
            // Delivers the change screen's result code and data to home, standing in for the
            // framework's result callback on finish.
            shadowOf(home).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
            AppHost.settle(300);

            // After the result, home shows the dashboard title again.
            assertEquals(home.getString(R.string.screenname_dashboard),
                    ((TextView) home.findViewById(R.id.common_header_txtheader)).getText().toString());
            assertEquals("Ravi@5678", store.userByLogin("demo.family").get("password").getAsString());
            // The saved password in shared preferences is updated as well as the server's copy.
            assertEquals("Ravi@5678", CM.getSp(home, "password", ""));
            // A fresh login screen proves that the new password works for a later sign-in.
            Activity again = logIn(Robolectric.buildActivity(ViewLogin.class).setup().get(), "demo.family", "Ravi@5678");
            assertEquals(ViewBaseActivity.class, again.getClass());
        } finally {
            resetPassword(store, "demo.family", "Family@123");
        }
    }

    /** From Add member the second account logs in, both are linked, and each can switch back. */
    @Test
    public void addFamilyAccountAndSwitch() throws Exception {
        Store store = AppHost.startServer().store();
        try {
            Activity home = logIn(AppHost.launch(), "demo.patient", "Demo@123");
            HealthSteps.fromDrawer(home, R.id.base_lnr_add_member);
            AppHost.settle(1000);
            AppHost.tap(home.findViewById(R.id.icon_add));
            Activity addLogin = AppHost.follow(home, 300);
            assertEquals(ViewLogin.class, addLogin.getClass());
            // The AddAccount extra carries the customer code of the account doing the adding.
            assertEquals("CUST1001", addLogin.getIntent().getStringExtra("AddAccount"));
            // Writes a screenshot of the add-account login screen under target.
            AppHost.png(addLogin, new java.io.File("target/login-add-account.png"));
            // In add-account mode the sign-up button is not shown.
            assertFalse(addLogin.findViewById(R.id.login_btnSignUp).isShown());

            Activity member = logIn(addLogin, "demo.family", "Family@123");
            assertEquals(ViewBaseActivity.class, member.getClass());
            assertEquals("CUST1002", CM.getSp(member, "CustomerCode", ""));
            // the account kept for the fingerprint sign-in is still the one that added the member
            assertEquals("demo.patient", Tbl_UserData.SelectAll().get(0).userId);
            // The link is stored in both directions; each customer's family-link list names the
            // other.
            assertEquals("CUST1002", store.list("family-link", "CUST1001").get(0).get("FamilyMemberCode").getAsString());
            assertEquals("CUST1001", store.list("family-link", "CUST1002").get(0).get("FamilyMemberCode").getAsString());

            HealthSteps.fromDrawer(member, R.id.base_lnr_add_member);
            AppHost.settle(1000);
            TextView row = (TextView) member.findViewById(R.id.row_account_name);
            // The member's account list shows the first account's holder.
            assertEquals("Asha Verma", row.getText().toString());
            AppHost.tap(row);
            AppHost.settle(1000);
            // The switch clears the task to the login screen and then opens the home screen on top
            // (the newest start comes first).
            Intent top = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ViewBaseActivity.class.getName(), top.getComponent().getClassName());
            assertEquals(ViewLogin.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            // Builds home from the newest started intent, the way the switch would open it.
            Activity back = Robolectric.buildActivity(ViewBaseActivity.class, top).setup().get();
            AppHost.settle(1000);
            // Switching back restores the first customer's code in shared preferences.
            assertEquals("CUST1001", CM.getSp(back, "CustomerCode", ""));
        } finally {
            // Clears both link lists so other tests start with no family links.
            store.list("family-link", "CUST1001").clear();
            store.list("family-link", "CUST1002").clear();
        }
    }

    /** After a first social login the wizard's pages are sent and stored for the new patient. */
    @Test
    public void welcomeWizardAfterFirstSocialLogin() throws Exception {
        Store store = AppHost.startServer().store();
        Activity login = AppHost.launch();
        // The Facebook SDK's part (sign-in and the profile request) ends in this call.
        Method fbLogin = ViewLoginBase.class.getDeclaredMethod("webcallFBLogin", String.class, String.class,
                String.class, String.class, String.class, String.class);
        // The method is not public, so reflection must lift access before invoke.
        fbLogin.setAccessible(true);
        fbLogin.invoke(login, "Neha", "fb-700100", "neha.shah@example.com", "", "", "Shah");
        Activity welcome = AppHost.follow(login, 1500);
        assertEquals(ViewWelcomeTabs.class, welcome.getClass());
        // The first name passed to the call pre-fills the wizard's first-name field.
        assertEquals("Neha", ((EditText) welcome.findViewById(R.id.personal_firstname_edittext)).getText().toString());

        // Entered as day/month/year: "05/03/1990" is checked below as a stored date starting
        // 1990-03-05.
        type(welcome, R.id.personal_dob_edittext, "05/03/1990");
        ((Spinner) welcome.findViewById(R.id.welcome_spinngender)).setSelection(2);
        ((Spinner) welcome.findViewById(R.id.personal_blood_group_sp)).setSelection(1);
        // Continue moves from the personal page to the health page; the taps must follow page
        // order.
        AppHost.tap(welcome.findViewById(R.id.personal_continue_button));
        type(welcome, R.id.health_allergy_edittext, "Peanuts");
        AppHost.tap(welcome.findViewById(R.id.continue_health_button));
        type(welcome, R.id.emergency_contactname_edittext, "Kiran Shah");
        type(welcome, R.id.emergency_contactno_edittext, "9123400088");
        ((Spinner) welcome.findViewById(R.id.emergency_relation_spinner)).setSelection(14);
        // Enter sends the collected pages and opens home.
        AppHost.tap(welcome.findViewById(R.id.enter_button));
        Activity home = AppHost.follow(welcome, 1500);

        assertEquals(ViewBaseActivity.class, home.getClass());
        JsonObject user = store.userByLogin("neha.shah@example.com");
        // The customer code is read from the server so that the allergy and emergency lists can be
        // looked up under it.
        String code = user.get("customerCode").getAsString();
        assertEquals("Female", user.get("Gender").getAsString());
        assertTrue(user.get("doB").getAsString().startsWith("1990-03-05"));
        // The allergy entry is the first item in the new patient's allergy list.
        assertEquals("Peanuts", store.list("allergy", code).get(0).get("Allergy").getAsString());
        JsonObject contact = store.list("emergency", code).get(0);
        assertEquals("Kiran Shah", contact.get("firstName").getAsString());
        assertEquals("Husband", contact.get("relation").getAsString());
    }

    /**
     * Fills the login fields, signs in and returns whatever activity the login started, such as
     * home or change password.
     */
    private static Activity logIn(Activity login, String user, String password) throws Exception {
        type(login, R.id.login_edt_email_id, user);
        type(login, R.id.login_edtPassword, password);
        AppHost.tap(login.findViewById(R.id.login_btnSignIn));
        return AppHost.follow(login, 1500);
    }

    /**
     * Sets the text directly, so no key events or IME run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the header text of the newest dialog, where the app's message popup shows its message.
     */
    private static String popupText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader)).getText().toString();
    }

    /**
     * Closes the newest popup with its OK button and lets the follow-up work run.
     */
    private static void okPopup() throws Exception {
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn));
        AppHost.settle(200);
    }

    /** The value the pattern finds in the newest message sent to the address. */
    private static String lastMessage(Store store, String to, String pattern) {
        List<JsonObject> outbox = store.outbox();
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (to.equals(outbox.get(i).get("to").getAsString())) {
                Matcher m = Pattern.compile(pattern).matcher(outbox.get(i).get("text").getAsString());
                assertTrue(m.find());
                return m.group(1);
            }
        }
        // Reached only when no message at all went to the address.
        throw new AssertionError("nothing sent to " + to);
    }

    /**
     * Writes the given password and IsFirstTimeLogin "true" into the user's stored record.
     */
    private static void resetPassword(Store store, String login, String password) {
        JsonObject user = store.userByLogin(login);
        user.addProperty("password", password);
        user.addProperty("IsFirstTimeLogin", "true");
    }
}
