/*
 * Shared user steps for several Robolectric test classes, built on AppHost taps and settles. home
 * signs in; open and fromDrawer move between screens; started builds a for-result screen by hand,
 * giveResult hands its result back, and returnTo replays the pause and resume of coming back.
 * inRow, rows and popup find what a screen shows by its text, walking view trees recursively
 * through find, recycler and collect. Each step settles after acting, so the next step sees the
 * screen after its pending work ran.
 */
package com.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Steps a user takes in the health record, vitals and calculator tests. */
final class HealthSteps {

    /**
     * No instances; every step is static.
     */
    private HealthSteps() {
    }

    /** Starts the app, logs in as the demo patient and returns the home screen. */
    static Activity home() throws Exception {
        // Uses the demo patient login that the stub server accepts.
        return AppHost.signIn(AppHost.launch(), "demo.patient", "Demo@123");
    }

    /** Opens the drawer with its icon, as a user would, and taps the drawer's row. */
    static void fromDrawer(Activity home, int rowId) throws Exception {
        AppHost.tap(home.findViewById(R.id.icon_drawer));
        // Slides after each tap: the first time so the drawer is open before its row is tapped,
        // the second so it has closed over the row's screen.
        slide(home);
        AppHost.tap(home.findViewById(rowId));
        slide(home);
    }

    /** Lets the drawer slide: its animation moves on as frames are drawn. */
    static void slide(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // One bitmap the size of the decor view is reused. Forty draws with 20 ms between them
        // give the drawer about 800 ms of frames. The view must already be laid out, because
        // createBitmap rejects a zero width or height.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            root.draw(new Canvas(frame));
            AppHost.settle(20);
        }
    }

    /** Clicks a view of the screen and returns the screen that is shown then. */
    static Activity open(Activity screen, int viewId) throws Exception {
        AppHost.tap(screen.findViewById(viewId));
        // Returns whatever AppHost.follow finds after the click, giving it 2000.
        return AppHost.follow(screen, 2000);
    }

    /** The activity the last action started (for a result), created and shown. */
    static Activity started() throws Exception {
        AppHost.settle(300);
        // Robolectric records started intents without creating the activities. So the next intent
        // is read from the application, its class is loaded by name, and the activity is built and
        // set up with that intent, keeping its extras. With no started intent, or one without a
        // component, this throws NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        AppHost.settle(1500);
        return activity;
    }

    /** Hands the result the picker finished with back to the screen that asked for it. */
    static void giveResult(Activity caller, Activity picker) throws Exception {
        // as on a device: the screen was paused while the picker showed, gets the result, then resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(caller);
        // receiveResult finds the request code from the caller's recorded for-result start of this
        // intent. A picker that never set a result reports RESULT_CANCELED.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
        AppHost.settle(1500);
    }

    /** The user comes back to a screen (after the one it started closed): it pauses and resumes. */
    static void returnTo(Activity screen) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        // 2000 ms covers any reload the resume starts.
        AppHost.settle(2000);
    }

    /** The view with the given id in the row (list item) that shows the given text. */
    static View inRow(Activity screen, String text, int id) throws Exception {
        // First looks for the text as shown. If it is missing and a visible RecyclerView exists,
        // it scrolls that list one position at a time until the text appears or the items run out.
        // Only the first visible RecyclerView is scrolled; a ListView never is.
        View root = screen.getWindow().getDecorView();
        View view = find(root, text);
        RecyclerView list = recycler(root);
        for (int i = 0; view == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            // scrolls the list as a user would until the row is on screen
            list.scrollToPosition(i);
            AppHost.settle(100);
            view = find(root, text);
        }
        if (view == null) {
            throw new AssertionError("No row shows " + text + ": " + AppHost.texts(screen));
        }
        // Climbs from the text view through its parents and returns the id's view from the
        // smallest parent that holds it, so this row's icon is chosen over the same id in other
        // rows. Reaching the root without one throws.
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            View wanted = view.findViewById(id);
            if (wanted != null) {
                return wanted;
            }
        }
        throw new AssertionError("The row of " + text + " has no such view");
    }

    /**
     * Depth-first, checking a view before its children, and returns the first visible
     * RecyclerView. A hidden RecyclerView is passed over, but its children are still searched.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string. A view that is not
     * VISIBLE ends the search of its whole subtree; this is the view's own flag, not whether it is
     * on screen.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of all the rows of a list, also those scrolled off the screen. */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with no view to recycle, so every adapter position is built fresh.
            // Texts come out in row order, and depth-first within each row.
            View row = list.getAdapter().getView(i, null, list);
            collect(row, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only non-empty texts are added. Buttons and edit fields count too, since they are
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks a view of the dialog on screen, e.g. its Yes button. */
    static void clickInDialog(int id) throws Exception {
        // Acts on the latest dialog Robolectric recorded, whether or not it is still showing. If
        // no dialog was ever shown, this throws NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.tap(dialog.findViewById(id));
        AppHost.settle(2000);
    }

    /** The message of the popup on screen, if one is shown. */
    static String popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown, when the latest one is dismissed, or when it has no
        // common message header. Otherwise it is the header's text.
        View message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        return message instanceof TextView ? ((TextView) message).getText().toString() : null;
    }
}
