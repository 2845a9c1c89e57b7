/*
 * Checks where the launcher lands with no saved login, a saved patient login and a saved doctor
 * login, and how the device's push token is registered and then cleared on logout. Each test
 * starts the app through AppHost.launch, which reads the login state kept in shared preferences
 * through CM. Tests reach that state either by signing in or by writing the preference keys
 * directly. Server-side effects are read from the stub server's token rows for user 101, matched
 * on AppHost.DEVICE_ID.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewDoctorHome;
import com.health.activity.ViewLogin;
import com.health.database.Tbl_Appointment;
import com.health.database.Tbl_PersonalProfile;
import com.health.fragment.FragDashboard;
import com.health.stubserver.Store;
import com.health.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** App start, session and device registration, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedOutStartShowsLogin() throws Exception {
        assertTrue(AppHost.launch() instanceof ViewLogin);
    }

    @Test
    public void savedPatientLoginStartsOnDashboard() throws Exception {
        // Signing in leaves the login saved, and finishing the home screen makes the next launch a
        // fresh start that reads it.
        AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123").finish();

        Activity start = AppHost.launch();

        assertTrue(start instanceof ViewBaseActivity);
        assertTrue(((FragmentActivity) start).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragDashboard);
    }

    @Test
    public void savedDoctorLoginStartsOnDoctorHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The keys a doctor's login leaves (ViewLoginBase, stake holder "D").
        CM.setSp(app, "isLogin", true);
        CM.setSp(app, "isDoctor", true);
        CM.setSp(app, "UserId", "201");
        CM.setSp(app, "DoctorId", "11");
        CM.setSp(app, "loginUserName", "Anil Mehta");

        assertTrue(AppHost.launch() instanceof ViewDoctorHome);
    }

    @Test
    public void deviceTokenIsRegisteredOnce() throws Exception {
        Activity home = AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");
        // The token can be null under test, and assertToken then only counts rows.
        String token = FirebaseInstanceId.getInstance().getToken();
        // the login sends it, but closes before the reply; the next start sends it again and keeps the reply
        assertToken(token);
        assertFalse((Boolean) CM.getSp(home, "prefs_device_register", false));

        home.finish();
        AppHost.launch();
        // The relaunch sets the flag, and there is still exactly one row for this device, so the
        // second send did not add a row.
        assertTrue((Boolean) CM.getSp(home, "prefs_device_register", false));
        assertToken(token);   // the same device's row, with the token the login kept for CM.getRegistrationId
    }

    /**
     * Counts token rows for user 101 whose deviceId is this device's; exactly one must exist, and
     * its tokenId must match whenever a token is known.
     */
    private static void assertToken(String token) throws Exception {
        List<JsonObject> rows = AppHost.startServer().store().list("token", "101");
        int mine = 0;
        for (JsonObject row : rows) {
            if (AppHost.DEVICE_ID.equals(row.get("deviceId").getAsString())) {
                mine++;
                if (token != null) assertEquals(token, row.get("tokenId").getAsString());
            }
        }
        assertEquals(1, mine);
    }

    @Test
    public void logoutFromDrawerClearsTheSession() throws Exception {
        Activity login = AppHost.launch();
        ((TextView) login.findViewById(R.id.login_edt_email_id)).setText("demo.patient");
        ((TextView) login.findViewById(R.id.login_edtPassword)).setText("Demo@123");
        // Ticking remember me is what makes the later login screen come back with the user name
        // filled in.
        AppHost.tap(login.findViewById(R.id.login_chkRememberMe));
        AppHost.tap(login.findViewById(R.id.login_btnSignIn));
        // The screen reached after sign-in is closed so the next launch is a fresh start.
        AppHost.follow(login, 3000).finish();
        Activity home = AppHost.launch();   // a later start, which registers the device
        assertTrue((Boolean) CM.getSp(home, "prefs_device_register", false));
        assertFalse(empty(Tbl_PersonalProfile.SelectAll()));

        HealthSteps.fromDrawer(home, R.id.base_lnr_logout);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the logout dialog leads to the login screen.
        Activity next = AppHost.follow(home, 1000);

        assertTrue(next instanceof ViewLogin);
        // Logout clears the login flag, the device registration flag, the stored profile and the
        // upcoming appointments.
        assertFalse((Boolean) CM.getSp(next, "isLogin", false));
        assertFalse((Boolean) CM.getSp(next, "prefs_device_register", false));
        assertTrue(empty(Tbl_PersonalProfile.SelectAll()));
        assertTrue(empty(Tbl_Appointment.SelectUpcomingAppointmentList("1")));

        // "remember me": a restart opens the login with the user filled in, and logging in registers the device again
        Activity again = AppHost.launch();
        assertTrue(again instanceof ViewLogin);
        assertEquals("demo.patient", ((TextView) again.findViewById(R.id.login_edt_email_id)).getText().toString());
        Store store = AppHost.startServer().store();
        // Deleting this user's token rows first, while iterating over a copy so the deletes do not
        // disturb the list being walked, means the final check proves this login wrote a new row.
        for (JsonObject row : new ArrayList<JsonObject>(store.list("token", "101"))) store.delete("token", "101", "Id", row.get("Id").getAsString());
        AppHost.tap(again.findViewById(R.id.login_btnSignIn));
        assertTrue(AppHost.follow(again, 3000) instanceof ViewBaseActivity);
        assertToken(FirebaseInstanceId.getInstance().getToken());
    }

    /**
     * Treats a null result from the table queries the same as no rows.
     */
    private static boolean empty(List<?> rows) {
        return rows == null || rows.isEmpty();
    }
}
