/*
 * Shows the menu screen, where each entry either routes into the app or opens a fixed web page.
 * The reports entry checks the stored login flags to choose the doctor home, the patient area, or
 * the login screen. Every other entry passes a URL, an Analytics screen name and a header to
 * openUrl. openUrl hands the URL and header to ViewEntryPageWebView and logs a screen view. The
 * menu itself is reported once, as "Clinic_MENU", when the screen is created.
 */
package com.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.utils.CM;
import com.health.utils.CV;
import com.kcsview.KcsTextView;

public abstract class ViewEntryPageBase extends Activity implements View.OnClickListener {
	/**
	 * The Analytics tracker is fetched from the application in init and fetched again on every
	 * openUrl call before it sends.
	 */
	Tracker t;
	private LinearLayout lnrViewReports;
	KcsTextView txtBookHomeVisit;
	KcsTextView txtDirectoryOfTest;
	KcsTextView txtSpecialOfferes;
	KcsTextView txtFindDoctor;
	KcsTextView txtServices;
	KcsTextView txtOurCentres;
	KcsTextView txtContactUs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_entrypage);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void init() {
		lnrViewReports = (LinearLayout) findViewById(R.id.entrypage_lnrViewReports);
		txtBookHomeVisit = (KcsTextView) findViewById(R.id.entrypage_txtBookHomeVisit);
		txtDirectoryOfTest = (KcsTextView) findViewById(R.id.entrypage_txtDirectoryOfTest);
		txtSpecialOfferes = (KcsTextView) findViewById(R.id.entrypage_txtSpecialOffers);
		txtFindDoctor = (KcsTextView) findViewById(R.id.entrypage_txtFindDoctors);
		txtServices = (KcsTextView) findViewById(R.id.entrypage_txtServices);
		txtOurCentres = (KcsTextView) findViewById(R.id.entrypage_txtOurCenters);
		txtContactUs = (KcsTextView) findViewById(R.id.entrypage_txtContactUs);
		lnrViewReports.setOnClickListener(this);
		txtBookHomeVisit.setOnClickListener(this);
		txtDirectoryOfTest.setOnClickListener(this);
		txtSpecialOfferes.setOnClickListener(this);
		txtFindDoctor.setOnClickListener(this);
		txtServices.setOnClickListener(this);
		txtOurCentres.setOnClickListener(this);
		txtContactUs.setOnClickListener(this);

		t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Clinic_MENU");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void onClick(View v) {
		Resources res = getResources();

		// Doctor and hospital accounts both go to ViewDoctorHome, other logged-in users go to
		// ViewBaseActivity, and users who are not logged in go to ViewLogin. The flags are read in
		// that order, so the doctor flag takes precedence.
		if (v == lnrViewReports) {
			// Each flag defaults to false when it is missing from shared preferences, so a fresh
			// install always lands on the login screen.
			if ((Boolean) CM.getSp(ViewEntryPageBase.this, "isLogin", false)) {
				if ((Boolean) CM.getSp(ViewEntryPageBase.this, "isDoctor",
						false)) {
					CM.startActivity(ViewEntryPageBase.this,
							ViewDoctorHome.class);
				} else if ((Boolean) CM.getSp(ViewEntryPageBase.this,
						"isHospital", false)) {
					CM.startActivity(ViewEntryPageBase.this,
							ViewDoctorHome.class);
				} else {
					CM.startActivity(ViewEntryPageBase.this,
							ViewBaseActivity.class);
				}
			} else {
				CM.startActivity(new Intent(ViewEntryPageBase.this,
						ViewLogin.class), ViewEntryPageBase.this);
			}
		} else if (v == txtBookHomeVisit) {
			openUrl("http://labportal.example/HomeVisit.aspx",
					CV.GA_BOOK_HOME_VISIT,
					res.getString(R.string.entrypage_bookhomevisit));
		} else if (v == txtDirectoryOfTest) {
			openUrl("http://labportal.example/Directory.aspx",
					CV.GA_DIRECTORY_OF_TESTS,
					res.getString(R.string.entrypage_directoryoftest));
		} else if (v == txtSpecialOfferes) {
			openUrl("http://labportal.example/SpecialOffers.aspx",
					CV.GA_SPECIAL_OFFERS,
					res.getString(R.string.entrypage_specialofferes));
		} else if (v == txtFindDoctor) {
			openUrl("http://labportal.example/FindDoctor.aspx",
					CV.GA_FIND_A_DOCTOR,
					res.getString(R.string.entrypage_finddoctor));
		} else if (v == txtServices) {
			openUrl("http://labportal.example/Services.aspx", CV.GA_OUR_SERVICES,
					res.getString(R.string.entrypage_services));
		} else if (v == txtOurCentres) {
			openUrl("http://labportal.example/OurCentres.aspx",
					CV.GA_OUR_CENTERS,
					res.getString(R.string.entrypage_ourcenters));
		} else if (v == txtContactUs) {
			// This entry passes a literal screen name instead of a CV constant, so it is logged as
			// "Clinic_CONTACT_US".
			openUrl("http://labportal.example/Contact.aspx", "CONTACT_US",
					res.getString(R.string.entrypage_contactus));
		}
	}

	/**
	 * The URL and header travel as intent extras, and the extra keys must match the ones
	 * ViewEntryPageWebViewBase reads. The screen view is sent after the web activity starts,
	 * tagged "Clinic_" plus screenName.
	 */
	public void openUrl(String url, String screenName, String header) {
		Intent mIntent = new Intent(ViewEntryPageBase.this,
				ViewEntryPageWebView.class);
		mIntent.putExtra("INTENT_HEADER", header);
		mIntent.putExtra("INTENT_URL", url);
		startActivity(mIntent);
		t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Clinic_" + screenName);
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

}
