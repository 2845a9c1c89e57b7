/*
 * Supplies the fixed title and address that WebViewActivity reads during super.onCreate, then
 * records one screen view with the app tracker each time the screen is created. The hit is sent
 * after the page has already begun loading.
 */
package com.health.activity;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;

/**
 * Health packages page: the centre's package list as a titled web page (the page the home
 * page's health-package card opens).
 */
public abstract class ViewHealthPackagesBase extends WebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getApplication() must return a NativeApp, or this cast throws ClassCastException.
		Tracker tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		tracker.setScreenName("Clinic_HEALTH_PACKAGES");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.healthpackages_title);
	}

	@Override
	protected String getPageUrl() {
		return "https://www.diagnostic-centre.example/health-package.php";
	}
}
