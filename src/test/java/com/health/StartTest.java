package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewBaseActivityBase;
import com.health.activity.ViewDoctorHome;
import com.health.activity.ViewLogin;
import com.health.database.Tbl_Appointment;
import com.health.database.Tbl_PersonalProfile;
import com.health.fragment.FragDashboard;
import com.health.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** App start, session and device registration (jobs A1, A2, A4), from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedOutStartShowsLogin() throws Exception {
        assertTrue(AppHost.launch() instanceof ViewLogin);
    }

    @Test
    public void savedPatientLoginStartsOnDashboard() throws Exception {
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
        String token = FirebaseInstanceId.getInstance().getToken();

        assertTrue((Boolean) CM.getSp(home, "prefs_device_register", false));
        assertToken(token);

        home.finish();
        AppHost.launch();
        assertToken(token);
    }

    private static void assertToken(String token) throws Exception {
        List<JsonObject> rows = AppHost.startServer().store().list("token", "101");
        int mine = 0;
        for (JsonObject row : rows) {
            if (AppHost.DEVICE_ID.equals(row.get("deviceId").getAsString())) {
                mine++;
                assertEquals(token, row.get("tokenId").getAsString());
            }
        }
        assertEquals(1, mine);
    }

    @Test
    public void logoutFromDrawerClearsTheSession() throws Exception {
        Activity home = AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");
        assertFalse(empty(Tbl_PersonalProfile.SelectAll()));

        // This host has no Google Play services, so the sign-in client that onStart connects stays
        // disconnected and signing out of it throws; on a phone with Play services it is connected.
        Field client = ViewBaseActivityBase.class.getDeclaredField("mGoogleApiClient");
        client.setAccessible(true);
        client.set(home, new ConnectedSignInClient(home));

        home.findViewById(R.id.base_lnr_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity next = AppHost.follow(home, 1000);

        assertTrue(next instanceof ViewLogin);
        assertFalse((Boolean) CM.getSp(next, "isLogin", false));
        assertTrue(empty(Tbl_PersonalProfile.SelectAll()));
        assertTrue(empty(Tbl_Appointment.SelectUpcomingAppointmentList("1")));
    }

    private static boolean empty(List<?> rows) {
        return rows == null || rows.isEmpty();
    }

    /** The sign-in client as Play services leave it: connected; calls stay pending. */
    private static final class ConnectedSignInClient extends GoogleApiClient {
        private final Context context;

        ConnectedSignInClient(Context context) {
            this.context = context;
        }

        @Override public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) { return call; }
        @Override public Context getContext() { return context; }
        @Override public Looper getLooper() { return Looper.getMainLooper(); }
        @Override public boolean isConnected() { return true; }
        @Override public boolean isConnecting() { return false; }
        @Override public boolean hasConnectedApi(Api<?> api) { return true; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public void connect() { }
        @Override public ConnectionResult blockingConnect() { return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public void disconnect() { }
        @Override public void reconnect() { }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { return null; }
        @Override public void stopAutoManage(FragmentActivity activity) { }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }
}
