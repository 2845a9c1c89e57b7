/*
 * Shows a home menu of six cards and routes each click in onClick by comparing the clicked view
 * with the stored card references. Five cards open web-page screens, passing a title and a page
 * address as intent extras through CM.startActivity. The reports card checks stored login and role
 * flags and starts the doctor home, the base screen or the login screen. init also sends one
 * analytics screen view each time the activity is created.
 */
package com.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.utils.CM;

/*
 * Home page with menu cards. Each card opens a web page or, for reports,
 * the screen matching the logged-in user type.
 */
public abstract class ViewHomePageBase extends Activity implements
		View.OnClickListener {
	/**
	 * onClick compares clicked views by reference with these fields, so init must assign them
	 * before any click.
	 */
	private CardView cvBookVisit, cvNewOffer, cvOurLocation, cvHealthPackage, cvViewReport, cvTechnology;
	Tracker t;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_homepage);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Initialize the class object.
	 */
	private void init() {
		cvBookVisit = (CardView) findViewById(R.id.card_view_book_home_visit);
		cvOurLocation = (CardView) findViewById(R.id.card_view_our_location);
		cvNewOffer = (CardView) findViewById(R.id.card_view_new_offer);
		cvHealthPackage = (CardView) findViewById(R.id.card_view_health_packages);
		cvViewReport = (CardView) findViewById(R.id.card_view_reports);
		cvTechnology = (CardView) findViewById(R.id.card_view_technology);

		// Card clicks are enabled only when the app package differs from the other build
		if (!"com.example.clinicapp".equalsIgnoreCase("com.example.donorapp")) {
			cvBookVisit.setOnClickListener(this);
			cvNewOffer.setOnClickListener(this);
			cvOurLocation.setOnClickListener(this);
			cvHealthPackage.setOnClickListener(this);
			cvViewReport.setOnClickListener(this);
			cvTechnology.setOnClickListener(this);
		}

		// Get the Analytics Instance
		t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		// Send the Screen Name to Google Analytics
		t.setScreenName("Clinic_MENU_HOME");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void onClick(View v) {
		Intent mIntent;
		getResources();

		// Each web card passes a "title" string resource and a "url" extra to the screen it
		// starts.
		if (v == cvBookVisit) {
			// Only the home-visit booking card uses its own WebViewBookAVisitActivity; the other
			// web cards share WebViewActivity.
			mIntent = new Intent(this, WebViewBookAVisitActivity.class);
			mIntent.putExtra("title", getString(R.string.entrypage_bookhomevisit));
			mIntent.putExtra("url", "https://www.diagnostic-centre.example/book-visit-step-1.php");
			CM.startActivity(mIntent, this);

		} else if (v == cvOurLocation) {

			mIntent = new Intent(this, WebViewActivity.class);
			mIntent.putExtra("title", getString(R.string.entrypage_locations));
			mIntent.putExtra("url", "https://www.diagnostic-centre.example/our-branch.html");
			CM.startActivity(mIntent, this);

		} else if (v == cvNewOffer) {

			mIntent = new Intent(this, WebViewActivity.class);
			mIntent.putExtra("title", getString(R.string.entrypage_new_offer));
			mIntent.putExtra("url", "https://www.diagnostic-centre.example/new-offers.php");
			CM.startActivity(mIntent, this);

		} else if (v == cvHealthPackage) {

			mIntent = new Intent(this, WebViewActivity.class);
			mIntent.putExtra("title", getString(R.string.entrypage_health));
			// This URL uses https, like the other cards.
			mIntent.putExtra("url", "https://www.diagnostic-centre.example/health-package.php");
			CM.startActivity(mIntent, this);

		} else if (v == cvTechnology) {

			mIntent = new Intent(this, WebViewActivity.class);
			mIntent.putExtra("title", getString(R.string.entrypage_technology));
			mIntent.putExtra("url", "https://www.diagnostic-centre.example/online-payment.php");
			CM.startActivity(mIntent, this);

		} else if (v == cvViewReport) {

			// Each flag is read through CM.getSp with false as the default and cast to Boolean.
			boolean isLogin = (Boolean) CM.getSp(this, "isLogin", false);
			if (isLogin) {

				// The doctor flag is checked before the hospital flag, but both lead to
				// ViewDoctorHome.
				boolean isDoctor = (Boolean) CM.getSp(this, "isDoctor", false);
				if (isDoctor) {
					CM.startActivity(this, ViewDoctorHome.class);
					// Returning here makes sure only one screen starts for a single click.
					return;
				}
				boolean isHospital = (Boolean) CM.getSp(this, "isHospital", false);
				if (isHospital) {
					CM.startActivity(this, ViewDoctorHome.class);
					return;
				}
				// A logged-in user with neither role flag set goes to ViewBaseActivity.
				CM.startActivity(this, ViewBaseActivity.class);

			} else {
				// A user who is not logged in is sent to the login screen.
				mIntent = new Intent(this, ViewLogin.class);
				CM.startActivity(mIntent, this);
			}

		}

	}

}
