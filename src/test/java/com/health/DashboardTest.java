/*
 * Signs in as the demo patient from the login screen and checks the home screen in two ways. The
 * first test checks what the screen shows from the server's seeded records and takes a screenshot.
 * The second drives pause, stop and destroy by hand and then checks the screen released its
 * sign-in client and its step receiver. The text helper reads a TextView's string by id for the
 * comparisons.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.health.activity.ViewBaseActivityBase;
import com.health.database.Tbl_PersonalProfile;
import com.health.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

/** The patient's home dashboard after login, filled from the seeded server, on a tall phone (PNG in target/). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DashboardTest {

    @Test
    public void dashboardShowsTheSeededData() throws Exception {
        Activity home = AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");
        // The picture is written before any assertion, so a failing run still leaves it for
        // inspection.
        AppHost.png(home, new File("target/dashboard.png"));

        assertEquals("Your appointment with Dr. Anil Mehta is confirmed.", text(home, R.id.dashboard_txtNotificationTitle));
        assertEquals("1", text(home, R.id.dashboard_txtNotificationValue));
        assertEquals("Dr. Priya Nair", text(home, R.id.dashboard_txt_appointname));
        // Only the date part, in dd-MMM-yyyy form, is compared, so the time shown after it can be
        // anything.
        assertTrue(text(home, R.id.dashboard_txt_appointdatetime).startsWith(CM.getCurrentDate("dd-MMM-yyyy")));
        assertEquals("1", text(home, R.id.tv_appointment_reminder));
        assertEquals("1", text(home, R.id.tv_insurance_reminder));
        assertEquals("1", text(home, R.id.tv_vaccination_reminder));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager_banner)).getAdapter().getCount());
        // This reads the first personal-profile row back through Tbl_PersonalProfile after
        // sign-in, not from a view.
        assertEquals("Asha", Tbl_PersonalProfile.SelectAll().get(0).FirstName);
        // the header has no pencil, eye or clock of other screens
        for (int id : new int[] {R.id.icon_edit, R.id.icon_open, R.id.icon_calculator_graph}) {
            assertFalse(home.findViewById(id).isShown());
        }
    }

    // A closed home screen keeps neither its step receiver nor a connected sign-in client
    @Test
    public void closedHomeReleasesReceiverAndClient() throws Exception {
        Activity home = AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");
        // A bare Instrumentation runs each lifecycle step separately, so the client can be checked
        // after onStop but before onDestroy.
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(home);
        system.callActivityOnStop(home);
        // The client is read by reflection from the field declared on ViewBaseActivityBase;
        // client.get(home) works only because the home screen is an instance of that class.
        Field client = ViewBaseActivityBase.class.getDeclaredField("mGoogleApiClient");
        client.setAccessible(true);
        assertFalse(((GoogleApiClient) client.get(home)).isConnected());
        system.callActivityOnDestroy(home);
        // The receiver check waits until after destroy; it looks for anything still registered for
        // "StepsBroadcast" intents.
        assertFalse(shadowOf(home.getApplication()).hasReceiverForIntent(new Intent("StepsBroadcast")));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
