// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4 entry point):
// no network and no dispatch; it hands out in-memory trackers and counts the started activities.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private int mStartedActivities;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /** A tracker for the given property id ("UA-..."). */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /**
     * Only counted and logged here; the library passes the start on to trackers that have activity
     * tracking enabled.
     */
    public void reportActivityStart(Activity activity) {
        mStartedActivities++;
        Log.v("GAv4", "activity start " + activity.getClass().getSimpleName() + " (" + mStartedActivities + ")");
    }

    public void reportActivityStop(Activity activity) {
        if (mStartedActivities > 0) {
            mStartedActivities--;
        }
        Log.v("GAv4", "activity stop " + activity.getClass().getSimpleName() + " (" + mStartedActivities + ")");
    }
}
