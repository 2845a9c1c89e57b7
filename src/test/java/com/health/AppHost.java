/*
 * Drives the app under Robolectric the way a device and a user would. startServer brings up one
 * StubServer per application and points the app's address properties at it. launch prepares
 * storage, clock, permission, signature and device id, then builds the splash activity. follow and
 * settle run the main looper and turn each started intent into a created activity. tap, touch and
 * tapItem refuse views a finger could not reach, runServices plays the system's part for started
 * services, and texts and png read the screen; every helper needs a running Robolectric test,
 * since each reads RuntimeEnvironment's application or the main looper.
 */
package com.health;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.health.activity.ViewSplashScreen;
import com.health.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The app's host here: Robolectric plays Android. Starts the backend replacement, launches the
 * manifest's launcher activity with NativeApp, grants the permission it asks for as a user would,
 * runs the main looper through the splash delay, follows each activity that is started, prints
 * the visible texts of the screen it reaches and writes a PNG of it (target/app-start.png).
 * Run it with: mvn -B -ntp test -Dtest=AppHost
 * The tests use the same steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * The running server and the application it was started for; when the current application
     * differs, as it does in each new test, startServer replaces the server.
     */
    private static StubServer server;
    private static Application serverApp;

    /** The device id (IMEI) of the phone the app runs on. */
    public static final String DEVICE_ID = "356938035643809";

    /**
     * Starts the backend replacement once a test and points the app's addresses at it. Test classes with
     * other Robolectric settings run in another sandbox with its own copy of this class and its own
     * server, so the addresses (JVM-wide properties) are set again on every call.
     */
    public static synchronized StubServer startServer() throws Exception {
        // Each test (a new application) gets a server fresh from the seed.
        if (server == null || serverApp != RuntimeEnvironment.getApplication()) {
            // The previous test's server is stopped before a new one starts on port 0 (any free
            // port), so each test sees the seed data untouched by earlier tests.
            if (server != null) server.stop();
            server = StubServer.start(0);
            serverApp = RuntimeEnvironment.getApplication();
        }
        // These are set even when the server is reused, because another sandbox's copy of this
        // class may have overwritten these JVM-wide properties with its own server's addresses.
        System.setProperty("server.url", server.url());
        System.setProperty("video.server", server.videoUrl());
        System.setProperty("s3.endpoint", server.s3Endpoint());
        return server;
    }

    /** Launches the launcher activity and follows the screens it starts until one stays. */
    public static Activity launch() throws Exception {
        startServer();
        // A phone's storage stays in one place: Robolectric gives each test a new folder, while the app keeps
        // the first it saw (CV.STR_APP_SDCARD_PATH, FileProvider's roots) for the whole run. One folder a run, emptied.
        File storage = new File("target/storage-" + ProcessHandle.current().pid()).getAbsoluteFile();
        // Sorting the walk in reverse puts children before their directories, so each directory is
        // already empty when its own delete runs.
        if (storage.exists()) {
            Files.walk(storage.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // A device's clock shows the real time; Robolectric's starts at 1970. The app's own code reads
        // the real clock, the framework (e.g. DatePicker against the app's setMinDate) the other.
        long behind = System.currentTimeMillis() - ShadowSystem.currentTimeMillis();
        // Moves the shadow clock forward by the gap: a real clock near 1.7e12 ms and a shadow
        // clock near 0 advance by about 1.7e12 ms. A gap of zero or less leaves the shadow clock
        // as it is.
        if (behind > 0) ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(behind));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // An installed app is signed; the login screen logs its key hash.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0102030405060708")};
        // A phone has a device id; the push token is registered under it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
        // setup() runs create, start and resume and makes the window visible; follow then waits
        // 3000 ms, which covers the splash delay before its next screen is started.
        Activity splash = Robolectric.buildActivity(ViewSplashScreen.class).setup().get();
        return follow(splash, 3000);
    }

    /** Runs the main looper (and lets the server answer) for about the given time. */
    public static void settle(long millis) throws Exception {
        // The deadline is in real time. Each round moves the looper's clock 100 ms but sleeps only
        // 20 ms, so shadow time runs ahead of the wall clock, and the sleep gives the server's
        // threads real time to answer.
        long end = System.currentTimeMillis() + millis;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        do {
            looper.idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // A last idle runs whatever was posted for the current shadow time after the final round.
        looper.idle();
    }

    /**
     * Settles, then creates the activities that were started, in the order they were started
     * (the last one is on top), until none is started any more.
     */
    public static Activity follow(Activity current, long millis) throws Exception {
        settle(millis);
        // Each intent popped is put at the front of the list, which reverses the order in which
        // getNextStartedActivity hands them back.
        List<Intent> started = new ArrayList<Intent>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) started.add(0, next);
        // No activity was started during the settle, so the current one stays and the recursion
        // ends.
        if (started.isEmpty()) return current;
        for (Intent intent : started) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup().get();
        }
        // Recurses because a newly created activity may start further ones, such as splash to
        // login to home; it stops once a settle starts none.
        return follow(current, millis);
    }

    /** Types the user name and password into the login screen, taps its sign-in button and follows to the next screen. */
    public static Activity signIn(Activity login, String user, String password) throws Exception {
        ((TextView) login.findViewById(R.id.login_edt_email_id)).setText(user);
        ((TextView) login.findViewById(R.id.login_edtPassword)).setText(password);
        tap(login.findViewById(R.id.login_btnSignIn));
        // Follows for 3000 ms so the sign-in request can reach the server and its next screen can
        // start.
        return follow(login, 3000);
    }

    /** Taps a view as a user would: fails when it is not shown or has no size, else clicks it. */
    public static void tap(View view) {
        reachable(view).performClick();
    }

    /** A finger lifted on a field that acts on touch rather than on click (checked as {@link #tap}). */
    public static void touch(View field) {
        // An ACTION_UP at the view's origin with zero times, dispatched through the view's touch
        // handling rather than performClick.
        reachable(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Taps the row of a list on screen (checked as {@link #tap}); the list hands on its item click. */
    public static void tapItem(AdapterView<?> list, int position) throws Exception {
        settle(100);
        // Child indexes count only the rows laid out, so the adapter position is offset by the
        // first visible one: position 7 with first visible 5 is child 2. A row that is not laid
        // out gives null and fails the check.
        View row = reachable(list.getChildAt(position - list.getFirstVisiblePosition()));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static View reachable(View view) {
        // lets a layout pass run, as one does before a finger can see the screen
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // A view with zero width or height cannot be hit even when isShown is true, so all three
        // are checked; the message reports which one failed.
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("A user can't tap " + (view == null ? "a missing view" : view + " (shown " + view.isShown()
                    + ", " + view.getWidth() + "x" + view.getHeight() + ")"));
        }
        return view;
    }

    /**
     * For about the given time, starts each service the app asks for (as the system would: created,
     * then handed its intent), e.g. the S3 TransferService, while the main looper runs.
     */
    public static void runServices(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent() == null) {
                    continue; // an implicit intent to another package's service (none here)
                }
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(next.getComponent().getClassName());
                // The service is created and then handed its intent with flags 0 and start id 1,
                // the way a first start would be.
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            }
            // Between rounds the looper runs for 100 ms, so the services' posted work and the
            // server's answers come in; services started meanwhile are picked up on the next
            // round.
            settle(100);
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the visible text views of the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so the recursion stops there; text
        // views with empty text are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Writes a PNG of the activity's window. */
    public static void png(Activity activity, File file) throws Exception {
        settle(100);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which is why settle runs first: a width
        // or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts(screen)) System.out.println("  " + text);
        png(screen, new File("target/app-start.png"));
        System.out.println("Picture: target/app-start.png");
    }
}
