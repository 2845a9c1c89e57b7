/*
 * Runs the home shell after a patient login: the drawer, back and the exit prompt, the
 * questionnaire fetched at login, the fingerprint switch, the tutorial and the brand pages. Most
 * tests start from HealthSteps.home and read results from the header text and the fragment in
 * content_frame, through header and content. The tutorial and brand tests build their activities
 * directly, with no login. Native graphics mode lets slide draw real frames to move the drawer,
 * and lets the brand pages be saved as images.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewContactUs;
import com.health.activity.ViewHomePage;
import com.health.activity.ViewOurLocation;
import com.health.activity.ViewShowTutorial;
import com.health.database.Tbl_Questions;
import com.health.database.Tbl_UserData;
import com.health.fragment.FragDashboard;
import com.health.fragment.FragFeedback;
import com.health.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The home shell after login: drawer and header, back and the exit prompt, the daily questionnaire, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {

    /** The drawer icon opens the drawer, a row shows its screen; back returns home, and back at home asks before leaving. */
    @Test
    public void drawerBackAndExitPrompt() throws Exception {
        Activity home = HealthSteps.home();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_drawerLayout);
        AppHost.tap(home.findViewById(R.id.icon_drawer));
        HealthSteps.slide(home);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        AppHost.tap(home.findViewById(R.id.base_lnr_feedback));
        HealthSteps.slide(home);
        // isDrawerVisible, not isDrawerOpen, so the drawer must be fully off screen and not just
        // closing.
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT));
        assertEquals(home.getString(R.string.screenname_feedback), header(home));
        assertTrue(content(home) instanceof FragFeedback);
        // The notification icon is INVISIBLE, keeping its space, on feedback, and VISIBLE again on
        // the dashboard.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.icon_notification).getVisibility());

        // The first back from a drawer screen returns to the dashboard instead of asking to leave.
        home.onBackPressed();
        AppHost.settle(800);
        assertEquals(home.getString(R.string.screenname_dashboard), header(home));
        assertTrue(content(home) instanceof FragDashboard);
        assertEquals(View.VISIBLE, home.findViewById(R.id.icon_notification).getVisibility());

        // Back at the dashboard brings the exit prompt. Cancel keeps the activity; a second prompt
        // answered with OK finishes it.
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
     * After login the dashboard fetches the day's questionnaire once and keeps it.
     * The questions screen (ViewQuestions) is never opened for this app, so answering is not reachable.
     */
    @Test
    public void dailyQuestionnaireIsFetched() throws Exception {
        Activity home = HealthSteps.home();
        // todaydate must equal today in dd/MM/yyyy, and the table must hold four questions.
        assertEquals(CM.getCurrentDate("dd/MM/yyyy"), CM.getSp(home, "todaydate", ""));
        assertEquals(4, Tbl_Questions.SelectAll().size());
    }

    /** Settings turns fingerprint login off for the stored login, and on again. */
    @Test
    public void fingerprintLoginToggle() throws Exception {
        Activity home = HealthSteps.home();
        HealthSteps.fromDrawer(home, R.id.base_lnr_setting);
        AppHost.settle(500);
        assertEquals(home.getString(R.string.screenname_setting), header(home));
        CompoundButton fingerprint = (CompoundButton) home.findViewById(R.id.setting_switch_fingerprint);
        // The switch starts checked for the stored login.
        assertTrue(fingerprint.isChecked());

        AppHost.tap(fingerprint);
        AppHost.settle(200);
        // Each tap rewrites touchLogin on the same first user row, as the strings false and then
        // true, keeping its userId.
        assertEquals("false", Tbl_UserData.SelectAll().get(0).touchLogin);
        assertEquals("demo.patient", Tbl_UserData.SelectAll().get(0).userId);

        AppHost.tap(fingerprint);
        AppHost.settle(200);
        assertEquals("true", Tbl_UserData.SelectAll().get(0).touchLogin);
    }

    /** The tutorial pages through to its end, where Got it opens the home screen. */
    @Test
    public void tutorialPagesThroughToItsEnd() throws Exception {
        Activity tutorial = Robolectric.buildActivity(ViewShowTutorial.class).setup().get();
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.viewPager);
        // Pages move without animation from 1 to the last, so Got it is tapped only after the last
        // page is shown.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            AppHost.settle(200);
        }
        AppHost.tap(tutorial.findViewById(R.id.btn_gotit));
        assertEquals(ViewBaseActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    /** The brand home page, contact us and our location show their labelled controls (PNGs in target/). */
    @Test
    public void brandPagesShowTheirControls() throws Exception {
        Activity home = Robolectric.buildActivity(ViewHomePage.class).setup().get();
        // The images are saved for a person to look at; no assert reads them.
        AppHost.png(home, new File("target/brand-home.png"));
        // getNextStartedActivity removes each intent as it is read, so each card's tap is checked
        // against its own intent, which must carry a url extra.
        for (int card : new int[] {R.id.card_view_book_home_visit, R.id.card_view_our_location, R.id.card_view_new_offer,
                R.id.card_view_health_packages, R.id.card_view_technology}) {
            AppHost.tap(home.findViewById(card));
            assertTrue(shadowOf(home).getNextStartedActivity().hasExtra("url"));
        }

        Activity contact = Robolectric.buildActivity(ViewContactUs.class).setup().get();
        AppHost.png(contact, new File("target/contact-us.png"));
        AppHost.tap(contact.findViewById(R.id.relativeLayout_email));
        // Email goes through a chooser, and the website through ACTION_VIEW.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(contact).getNextStartedActivity().getAction());
        AppHost.tap(contact.findViewById(R.id.relativeLayout_website));
        assertEquals(Intent.ACTION_VIEW, shadowOf(contact).getNextStartedActivity().getAction());

        Activity location = Robolectric.buildActivity(ViewOurLocation.class).setup().get();
        AppHost.png(location, new File("target/our-location.png"));
        // At least two texts must be on screen.
        assertTrue(AppHost.texts(location).size() > 1);
    }

    private static android.support.v4.app.Fragment content(Activity activity) {
        // Returns the fragment now in content_frame. The cast fails with ClassCastException unless
        // the activity is a FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String header(Activity activity) {
        // The header's text, compared with the screen name strings.
        return ((TextView) activity.findViewById(R.id.common_header_txtheader)).getText().toString();
    }
}
