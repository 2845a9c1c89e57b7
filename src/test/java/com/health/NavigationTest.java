package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.health.database.Tbl_Questions;
import com.health.database.Tbl_UserData;
import com.health.fragment.FragDashboard;
import com.health.fragment.FragFeedback;
import com.health.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home shell after login: drawer and header, back and the exit prompt, the daily questionnaire, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {

    /** C1: the drawer icon opens the drawer, a row shows its screen; back returns home, and back at home asks before leaving. */
    @Test
    public void drawerBackAndExitPrompt() throws Exception {
        Activity home = HealthSteps.home();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_drawerLayout);
        home.findViewById(R.id.icon_drawer).performClick();
        slide(home);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        home.findViewById(R.id.base_lnr_feedback).performClick();
        slide(home);
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT));
        assertEquals(home.getString(R.string.screenname_feedback), header(home));
        assertTrue(content(home) instanceof FragFeedback);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.icon_notification).getVisibility());

        home.onBackPressed();
        AppHost.settle(800);
        assertEquals(home.getString(R.string.screenname_dashboard), header(home));
        assertTrue(content(home) instanceof FragDashboard);
        assertEquals(View.VISIBLE, home.findViewById(R.id.icon_notification).getVisibility());

        home.onBackPressed();
        AppHost.settle(300);
        assertEquals(home.getString(R.string.common_exitmsg), HealthSteps.popup());
        HealthSteps.clickInDialog(R.id.dialog_commonmsg_txtCancelBtn);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AppHost.settle(300);
        HealthSteps.clickInDialog(R.id.dialog_commonmsg_txtOkBtn);
        assertTrue(home.isFinishing());
    }

    /**
     * C4, the part that runs: after login the dashboard fetches the day's questionnaire once and keeps it.
     * The questions screen (ViewQuestions) is never opened for this app, so answering is not reachable.
     */
    @Test
    public void dailyQuestionnaireIsFetched() throws Exception {
        Activity home = HealthSteps.home();
        assertEquals(CM.getCurrentDate("dd/MM/yyyy"), CM.getSp(home, "todaydate", ""));
        assertEquals(4, Tbl_Questions.SelectAll().size());
    }

    /** O3 (fingerprint): Settings turns fingerprint login off for the stored login, and on again. */
    @Test
    public void fingerprintLoginToggle() throws Exception {
        Activity home = HealthSteps.home();
        home.findViewById(R.id.base_lnr_setting).performClick();
        AppHost.settle(500);
        assertEquals(home.getString(R.string.screenname_setting), header(home));
        CompoundButton fingerprint = (CompoundButton) home.findViewById(R.id.setting_switch_fingerprint);
        assertTrue(fingerprint.isChecked());

        fingerprint.performClick();
        AppHost.settle(200);
        assertEquals("false", Tbl_UserData.SelectAll().get(0).touchLogin);
        assertEquals("demo.patient", Tbl_UserData.SelectAll().get(0).userId);

        fingerprint.performClick();
        AppHost.settle(200);
        assertEquals("true", Tbl_UserData.SelectAll().get(0).touchLogin);
    }

    /** Lets the drawer slide: its animation moves on as frames are drawn. */
    private static void slide(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            root.draw(new Canvas(frame));
            AppHost.settle(20);
        }
    }

    private static android.support.v4.app.Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.common_header_txtheader)).getText().toString();
    }
}
