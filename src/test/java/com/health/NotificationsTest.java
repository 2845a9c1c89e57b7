/*
 * Exercises the notification centre that opens from the home screen's bell icon, running against
 * the stub server's store and checking its three tabs. Two tests change the current user's
 * notification list on the server. They copy that list with copy() first and put it back in a
 * finally block, so the rows stay the same for the other tests. The tab tests find each tab's
 * fragment with fragment() and check which rows it shows after it loads. HealthSteps and AppHost
 * do the navigation, tapping, waiting and text collection that all four tests rely on.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.health.activity.ViewNotification;
import com.health.database.Tbl_Notification;
import com.health.fragment.FragAlert;
import com.health.fragment.FragNotification;
import com.health.fragment.FragReminder;
import com.health.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The notification centre behind the dashboard bell: notifications, critical alerts and reminders tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {

    /**
     * Owner key of the notification rows in the stub store; list() and save() both use it so the
     * rows they touch belong to the signed-in user.
     */
    private static final String USER_ID = "101";

    /** The bell opens the three tabs; the notifications are shown and marked read, shared and deleted. */
    @Test
    public void readShareAndDeleteNotifications() throws Exception {
        // Takes the store from the running stub server; its notification list is the one the app
        // loads.
        Store store = AppHost.startServer().store();
        List<JsonObject> saved = store.list("notification", USER_ID);
        // Deep copy taken before the app runs, because opening the centre marks the stored rows
        // read and the delete step removes one.
        List<JsonObject> before = copy(saved);
        try {
            // The bell icon on the home screen opens the centre as its own activity.
            AppCompatActivity centre = (AppCompatActivity) HealthSteps.open(HealthSteps.home(), R.id.icon_notification);
            assertEquals(ViewNotification.class, centre.getClass());
            TabLayout tabs = (TabLayout) centre.findViewById(R.id.notificationsTabLayout);
            assertEquals(3, tabs.getTabCount());
            assertEquals(centre.getString(R.string.notifications_tab), tabs.getTabAt(0).getText().toString());
            assertEquals(centre.getString(R.string.alert_tab), tabs.getTabAt(1).getText().toString());
            assertEquals(centre.getString(R.string.reminders_tab), tabs.getTabAt(2).getText().toString());

            // The two messages are the seeded notifications; after the centre has loaded them,
            // every stored row for the user must carry read = true.
            List<String> texts = AppHost.texts(centre);
            assertTrue(texts.toString(), texts.contains("Your appointment with Dr. Anil Mehta is confirmed."));
            assertTrue(texts.toString(), texts.contains("Your lipid profile report is ready."));
            for (JsonObject n : store.list("notification", USER_ID)) {
                assertTrue(n.get("read").getAsBoolean());
            }

            // Share hands the row's message to the system share sheet: the started intent is a
            // chooser wrapping the plain share intent, whose text extra is the message itself.
            AppHost.tap(HealthSteps.inRow(centre, "Your lipid profile report is ready.", R.id.row_notification_share));
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Your lipid profile report is ready.", share.getStringExtra(Intent.EXTRA_TEXT));

            // Delete asks for confirmation first; the short settle lets the confirm dialog appear
            // before its text is read.
            AppHost.tap(HealthSteps.inRow(centre, "Your lipid profile report is ready.", R.id.row_notification_imgDelete));
            AppHost.settle(200);
            assertEquals("Do you really want to delete?", HealthSteps.popup());
            HealthSteps.clickInDialog(R.id.dialog_commonmsg_txtOkBtn);

            // Only after OK is the row gone, both on the server and in the local notification
            // table, going from the two seeded rows down to one.
            assertEquals(1, store.list("notification", USER_ID).size());
            assertEquals(1, Tbl_Notification.SelectAll().size());
            texts = AppHost.texts(centre);
            assertFalse(texts.contains("Your lipid profile report is ready."));
            assertTrue(texts.contains("Your appointment with Dr. Anil Mehta is confirmed."));
        } finally {
            // Clears the same list object the store handed out and refills it, so the store holds
            // its original rows again for later tests.
            saved.clear();
            saved.addAll(before);
        }
    }

    /** Paging: ten rows a page; scrolling to the end loads the rest, and then no more. */
    @Test
    public void notificationsArePaged() throws Exception {
        Store store = AppHost.startServer().store();
        List<JsonObject> saved = store.list("notification", USER_ID);
        List<JsonObject> before = copy(saved);
        try {
            // Adds twelve unread rows on top of the seeded ones; the day of the month runs from 11
            // (i = 1) to 22 (i = 12), so each row gets a valid and distinct date.
            for (int i = 1; i <= 12; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("userId", USER_ID);
                n.addProperty("message", "Reminder number " + i);
                n.addProperty("date", "2024-03-" + (10 + i) + "T09:00:00");
                n.addProperty("read", false);
                // Passes the id key "id" with the value "0" for each new row.
                store.save("notification", USER_ID, "id", "0", n);
            }
            AppCompatActivity centre = (AppCompatActivity) HealthSteps.open(HealthSteps.home(), R.id.icon_notification);
            FragNotification page = fragment(centre, FragNotification.class);
            RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.notificationRecyclerView);
            // Only the first page of ten rows is loaded at first, even though more are stored.
            assertEquals(10, list.getAdapter().getItemCount());

            // the user swipes up through the list; the last row turns into the loading footer
            for (int i = 0; i < 30; i++) {
                // Thirty steps of 150 px scroll 4500 px, well past ten rows. The settle after each
                // step lets the paging load start when the end is reached.
                list.scrollBy(0, 150);
                AppHost.settle(100);
            }
            AppHost.settle(1000);
            // Fourteen is every stored row, the twelve added plus the two seeded ones. With the
            // flag set, further scrolling loads nothing more.
            assertEquals(14, list.getAdapter().getItemCount());
            assertTrue(page.isNoMoreRecordAvailable);
        } finally {
            saved.clear();
            saved.addAll(before);
        }
    }

    /** The alerts tab lists the lab values outside their normal range (the seeded cholesterol of 212). */
    @Test
    public void criticalAlerts() throws Exception {
        AppCompatActivity centre = (AppCompatActivity) HealthSteps.open(HealthSteps.home(), R.id.icon_notification);
        ((TabLayout) centre.findViewById(R.id.notificationsTabLayout)).getTabAt(1).select();
        AppHost.settle(1000);

        View page = fragment(centre, FragAlert.class).getView();
        // The empty-state view is hidden only when at least one out-of-range value was returned.
        assertEquals(View.GONE, page.findViewById(R.id.noRecordFound).getVisibility());
        List<String> texts = AppHost.texts(centre);
        assertTrue(texts.toString(), texts.contains("Cholesterol"));
        assertTrue(texts.toString(), texts.contains("High (normal 0 - 200)"));
    }

    /** The reminders tab lists the customer's critical reminders. */
    @Test
    public void criticalReminders() throws Exception {
        AppCompatActivity centre = (AppCompatActivity) HealthSteps.open(HealthSteps.home(), R.id.icon_notification);
        ((TabLayout) centre.findViewById(R.id.notificationsTabLayout)).getTabAt(2).select();
        AppHost.settle(1000);

        View page = fragment(centre, FragReminder.class).getView();
        assertEquals(View.GONE, page.findViewById(R.id.noRecordFound).getVisibility());
        List<String> texts = AppHost.texts(centre);
        assertTrue(texts.toString(), texts.contains("Lipid profile"));
        assertTrue(texts.toString(), texts.contains("Repeat the test: cholesterol was above the normal range"));
    }

    /** A copy of the server's notifications, to put back afterwards (the test marks them read). */
    private static List<JsonObject> copy(List<JsonObject> rows) {
        // Each row is deep-copied; copying only the references would share the JsonObjects that
        // the app then changes, such as their read flag.
        List<JsonObject> copy = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    /**
     * Returns the first fragment of the given class among the activity's support fragments. If
     * none is attached, it throws an AssertionError naming the class, so the test fails with a
     * clear message.
     */
    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
