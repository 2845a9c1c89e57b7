/*
 * Gives WebViewActivity a fixed header string and address in place of the intent extras. After the
 * base screen is built, it logs a screen view under its own screen name.
 */
package com.health.activity;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;

/**
 * Technology page: a titled web page, the same one the home page's technology card opens.
 */
public abstract class ViewTechnologyBase extends WebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This call must come first, because it builds the view and calls the two getters below.
		super.onCreate(savedInstanceState);
		Tracker tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		tracker.setScreenName("Clinic_TECHNOLOGY");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.entrypage_technology);
	}

	@Override
	protected String getPageUrl() {
		return "https://www.diagnostic-centre.example/online-payment.php";
	}
}
