// Stand-in for com.google.android.gms.analytics.Tracker: nothing leaves the device; the tracker
// keeps its screen name and the hits it was given in memory.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String mTrackingId;
    private String mScreenName;
    private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    /** Records one hit built by {@link HitBuilders}, stamped with the current screen name. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        if (mScreenName != null && !hit.containsKey("&cd")) {
            hit.put("&cd", mScreenName);
        }
        // Hits stay in this list and are never sent or cleared, whereas the library's tracker
        // dispatches them to Google Analytics.
        synchronized (mHits) {
            mHits.add(hit);
        }
        Log.v("GAv4", mTrackingId + " hit " + hit);
    }
}
