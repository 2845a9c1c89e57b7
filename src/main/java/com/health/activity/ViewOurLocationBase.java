/*
 * Shows the our-location layout and reports one screen view to Google Analytics on create. The
 * screen name joins a fixed prefix with CV.GA_OUR_LOCATIONS.
 */
package com.health.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.utils.CV;

public abstract class ViewOurLocationBase extends Activity {

    Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_our_location);
        init();
    }

    /**
     * Adds nothing to the default onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("Meadowvale_" + CV.GA_OUR_LOCATIONS);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

    }
}
