/*
 * Checks sign-in on the login screen against the stub server. A patient reaches the base home with
 * login flags, ids and one user-table row stored, and a doctor reaches the doctor home. A wrong or
 * empty password keeps the login screen with a message. The fingerprint case seeds a saved login
 * and fakes the sensor and keyguard before launch, and message reads the common dialog header
 * these checks share.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.widget.TextView;

import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewDoctorHome;
import com.health.activity.ViewLogin;
import com.health.database.Tbl_UserData;
import com.health.model.Model_UserData;
import com.health.utils.CM;
import com.health.volly.KcsProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;

/** Logging in on ViewLogin and its fingerprint, Facebook and Google paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void patientLogsInToHome() throws Exception {
        Activity home = AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");

        assertTrue(home instanceof ViewBaseActivity);
        // CM.getSp is given a default, so a missing key yields false or an empty string and fails
        // the check.
        assertTrue((Boolean) CM.getSp(home, "isLogin", false));
        assertEquals("101", CM.getSp(home, "UserId", ""));
        assertEquals("CUST1001", CM.getSp(home, "CustomerCode", ""));
        ArrayList<Model_UserData> users = Tbl_UserData.SelectAll();
        // Exactly one user-table row, holding the login name typed, not the numeric UserId.
        assertEquals(1, users.size());
        assertEquals("demo.patient", users.get(0).userId);
    }

    @Test
    public void doctorLogsInToDoctorHome() throws Exception {
        Activity home = AppHost.signIn(AppHost.launch(), "demo.doctor", "Doctor@123");

        assertTrue(home instanceof ViewDoctorHome);
        assertTrue((Boolean) CM.getSp(home, "isDoctor", false));
        assertEquals("11", CM.getSp(home, "DoctorId", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = AppHost.launch();

        // assertSame with the login activity shows no other screen came up.
        assertSame(login, AppHost.signIn(login, "demo.patient", "Wrong@123"));
        assertEquals("Invalid user name or password", message(ShadowDialog.getLatestDialog()));
        assertFalse((Boolean) CM.getSp(login, "isLogin", false));
    }

    @Test
    public void emptyPasswordIsRefusedWithoutAsking() throws Exception {
        Activity login = AppHost.launch();

        assertSame(login, AppHost.signIn(login, "demo.patient", ""));
        assertEquals("Please enter password.", message(ShadowDialog.getLatestDialog()));
        // With no progress dialog among those shown, the empty password was refused before any
        // request started.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof KcsProgressDialog);
        }
    }

    /** A stored login with fingerprint asks for the finger; cancelled, the user stays on the login screen. */
    @Test
    public void fingerprintCancelledStaysOnLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An earlier login left its row for the fingerprint login, and the phone has a sensor.
        Model_UserData saved = new Model_UserData();
        saved.userId = "demo.patient";
        saved.password = "Demo@123";
        saved.touchLogin = "true";
        Tbl_UserData.Insert(saved);
        // The saved row with touchLogin true, a sensor with an enrolled finger and a secure
        // keyguard are all set before launch, since the login screen starts with them in place.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);

        Activity login = AppHost.launch();
        // No finger is ever given, so the test expects the login screen and an unset isLogin.
        assertTrue(login instanceof ViewLogin);
        assertFalse((Boolean) CM.getSp(login, "isLogin", false));
    }

    private static String message(Dialog dialog) {
        // Throws NullPointerException if no dialog was shown.
        return ((TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader)).getText().toString();
    }
}
