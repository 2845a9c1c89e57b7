/*
 * Sets up the process-wide services in onCreate in a fixed order. The database comes first, and
 * its setup ends with CM.DBAlterTable. Next comes a started Volley queue whose HTTP stack can send
 * every request to a configured server, then the image loader, then the nine typefaces. The
 * database handle and the image loader are static and shared, while the queue, fonts and analytics
 * trackers belong to the application instance. onTerminate stops or closes what onCreate opened,
 * and trackers are created on first request and cached per name.
 */
package com.health;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.health.utils.CM;
import com.kcsview.KcsLog;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * The application named in the manifest. At start it opens the shared database, the Volley
 * request queue, the image loader and the fonts that the Kcs widgets use (see CM.getTypeFace).
 */
public class NativeApp extends Application {

    /** File name of the app database in the app's database folder (CM.copyDataBase reads it). */
    private static final String DATABASE_NAME = "HConnect.sqlite";

    /** Base schema in the assets, one CREATE TABLE IF NOT EXISTS per statement. */
    private static final String SCHEMA_ASSET = "schema.sql";

    /**
     * When set (e.g. "http://127.0.0.1:8080/"), every request of the queue goes to this address
     * instead of the scheme, host and port of its URL; path and query are kept.
     */
    private static final String PROPERTY_SERVER_URL = "server.url";

    /** Analytics property the app tracker reports to. */
    private static final String GA_PROPERTY_ID = "UA-00000000-1";

    /** Shared handle used by every Tbl_* class; it stays open while the app runs. */
    public static SQLiteDatabase sqLiteDatabase;

    /** Image loader configured at start; screens display local and remote images with it. */
    public static ImageLoader imageLoader;

    /** Request queue used by VolleyIntialization. */
    public VolleyQueue volley;

    public Typeface mTypeFaceRobotoBlack;
    public Typeface mTypeFaceRobotoBold;
    public Typeface mTypeFaceRobotoCondensed;
    public Typeface mTypeFaceRobotoCondensedBold;
    public Typeface mTypeFaceRobotoLight;
    public Typeface mTypeFaceRobotoLightItalic;
    public Typeface mTypeFaceRobotoMedium;
    public Typeface mTypeFaceRobotoRegular;
    public Typeface mTypeFaceRobotoThin;

    /**
     * Trackers the app uses; screens ask for APP_TRACKER.
     */
    public enum TrackerName {
        APP_TRACKER
    }

    /**
     * Guarded by the lock of getTracker; it holds at most one tracker per enum name.
     */
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        openDatabase();
        // The disk cache lives in a "volley" folder under the cache directory. The network goes
        // through ServerUrlRewriter, so the override address applies to every request on this
        // queue.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack(new ServerUrlRewriter())));
        // Requests are only dispatched after start(), which launches the cache and network
        // dispatcher threads.
        requestQueue.start();
        volley = new VolleyQueue(requestQueue);
        initImageLoader();
        loadTypefaces();
    }

    @Override
    public void onTerminate() {
        // Only emulated processes get here; a device process is killed without it.
        if (volley != null) {
            volley.mRequestQueue.stop();
        }
        if (imageLoader != null) {
            imageLoader.destroy();
        }
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
        super.onTerminate();
    }

    /**
     * Returns the tracker for the given name, created on first use; never null.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        Tracker tracker = mTrackers.get(trackerId);
        if (tracker == null) {
            // Every tracker name uses the same property id, so any name gives a tracker that
            // reports to the one analytics property.
            tracker = GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);
            mTrackers.put(trackerId, tracker);
        }
        return tracker;
    }

    /**
     * Opens (or creates) the database, creates the base tables from the schema asset and lets
     * CM.DBAlterTable add the newer tables and columns.
     */
    private void openDatabase() {
        // Reopening an existing file keeps its data; the schema below only adds tables that are
        // missing.
        sqLiteDatabase = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
        StringBuilder schema = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(SCHEMA_ASSET), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Whole lines that start with "--" (after leading spaces) are dropped because the
                // script is later split on ";", and a semicolon inside a comment would cut a
                // statement in two. A comment that follows code on the same line is kept.
                if (!line.trim().startsWith("--")) {
                    schema.append(line).append('\n');
                }
            }
            reader.close();
        } catch (IOException e) {
            // The exception propagates out of onCreate, so the process fails to start instead of
            // running without its tables.
            throw new IllegalStateException("Cannot read " + SCHEMA_ASSET, e);
        }
        // All statements run in one transaction: if any execSQL throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every table created here.
        sqLiteDatabase.beginTransaction();
        try {
            // Splitting on ";" requires that no string literal or trigger body in the schema
            // contains a semicolon. The blank text after the last ";" is skipped by the emptiness
            // check.
            for (String statement : schema.toString().split(";")) {
                if (!TextUtils.isEmpty(statement.trim())) {
                    sqLiteDatabase.execSQL(statement);
                }
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        CM.DBAlterTable();
    }

    private void initImageLoader() {
        // Decoding threads run two steps below normal priority. LIFO order loads the most recently
        // requested image first. Only one size of each image is kept in memory, and disk cache
        // files are named by the MD5 of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    private void loadTypefaces() {
        // The fallback families are the platform names of the matching Roboto weights; bold and
        // italic faces use the style flag because they have no separate system family.
        mTypeFaceRobotoBlack = loadTypeface(R.string.fontface_roboto_black, "sans-serif-black", Typeface.NORMAL);
        mTypeFaceRobotoBold = loadTypeface(R.string.fontface_roboto_bold, "sans-serif", Typeface.BOLD);
        mTypeFaceRobotoCondensed = loadTypeface(R.string.fontface_roboto_condensed, "sans-serif-condensed", Typeface.NORMAL);
        mTypeFaceRobotoCondensedBold = loadTypeface(R.string.fontface_roboto_condensed_bold, "sans-serif-condensed", Typeface.BOLD);
        mTypeFaceRobotoLight = loadTypeface(R.string.fontface_roboto_light, "sans-serif-light", Typeface.NORMAL);
        mTypeFaceRobotoLightItalic = loadTypeface(R.string.fontface_roboto_lightitalic, "sans-serif-light", Typeface.ITALIC);
        mTypeFaceRobotoMedium = loadTypeface(R.string.fontface_roboto_medium, "sans-serif-medium", Typeface.NORMAL);
        mTypeFaceRobotoRegular = loadTypeface(R.string.fontface_roboto_regular, "sans-serif", Typeface.NORMAL);
        mTypeFaceRobotoThin = loadTypeface(R.string.fontface_roboto_thin, "sans-serif-thin", Typeface.NORMAL);
    }

    /**
     * Loads the font asset named by the string resource; when the asset is not shipped, the
     * system family of the same Roboto face is used.
     */
    private Typeface loadTypeface(int assetPathRes, String family, int style) {
        String assetPath = getString(assetPathRes);
        try {
            return Typeface.createFromAsset(getAssets(), assetPath);
        } catch (RuntimeException e) {
            KcsLog.i("NativeApp", "font asset " + assetPath + " not found, using " + family);
            return Typeface.create(family, style);
        }
    }

    /**
     * The app's Volley request queue.
     */
    public static class VolleyQueue {

        private final RequestQueue mRequestQueue;

        VolleyQueue(RequestQueue requestQueue) {
            mRequestQueue = requestQueue;
        }

        public <T> Request<T> addToRequestQueue(Request<T> request) {
            // Returns the request that was queued, so the caller can tag or cancel it later.
            return mRequestQueue.add(request);
        }
    }

    /**
     * Sends requests to the address of the "server.url" system property when it is set.
     */
    private static class ServerUrlRewriter implements HurlStack.UrlRewriter {

        @Override
        public String rewriteUrl(String originalUrl) {
            // Read on every request, so changing the property takes effect while the app runs.
            String serverUrl = System.getProperty(PROPERTY_SERVER_URL);
            if (TextUtils.isEmpty(serverUrl)) {
                return originalUrl;
            }
            // The trailing slash is trimmed because the encoded path already starts with one. For
            // example, a server.url of "base/" with path "/v1/list" and query "id=3" gives
            // "base/v1/list?id=3". The original scheme, host, port and fragment are dropped.
            Uri uri = Uri.parse(originalUrl);
            String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
            String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
            String base = serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
            String rewritten = base + path + query;
            KcsLog.i("WebCalls", originalUrl + " -> " + rewritten);
            return rewritten;
        }
    }
}
