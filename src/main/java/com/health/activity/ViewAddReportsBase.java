/*
 * An abstract activity shows the add-report menu. onCreate inflates the layout and calls init,
 * which looks up the ten report rows, sets the visibility of the "other" row and its divider view,
 * registers this activity as click listener for every row and sends a screen-view hit. onClick
 * compares the clicked view by identity against each row and starts the matching entry activity
 * through CM.startActivity. onStart and onStop report the activity lifecycle to Google Analytics.
 */
package com.health.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

public abstract class ViewAddReportsBase extends Activity implements View.OnClickListener {
	/**
	 * Static and mutable, so it is shared by all instances; init sets it to "yes" on every
	 * creation and nothing in this class resets it.
	 */
	public static String from_addreport = "";
	RelativeLayout rltvBlood, rltvGlucose, rltvLipid, rltvThyroid, rltvKidney, rltvLiver, rltvVitamin, rltvBone, rltvPregnancy, rltvOther;
	private KcsTextView tvReportDesc;
	private View viewId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_addreports);
		// init must run after setContentView, because each findViewById in it searches the
		// inflated layout and would return null before it.
		init();
	}

	private void init() {
		from_addreport = "yes";
		rltvBlood = (RelativeLayout) findViewById(R.id.addreport_rltvBlood);
		rltvGlucose = (RelativeLayout) findViewById(R.id.addreport_rltvGlucose);
		rltvLipid = (RelativeLayout) findViewById(R.id.addreport_rltvLipid);
		rltvThyroid = (RelativeLayout) findViewById(R.id.addreport_rltvThyroid);
		rltvKidney = (RelativeLayout) findViewById(R.id.addreport_rltvKidney);
		rltvLiver = (RelativeLayout) findViewById(R.id.addreport_rltvLiver);
		rltvVitamin = (RelativeLayout) findViewById(R.id.addreport_rltvVitamin);
		rltvBone = (RelativeLayout) findViewById(R.id.addreport_rltvBone);
		rltvPregnancy = (RelativeLayout) findViewById(R.id.addreport_rltvPregnancy);
		rltvOther = (RelativeLayout) findViewById(R.id.addreport_rltvOther);
		tvReportDesc = (KcsTextView) findViewById(R.id.tv_report_description);
		viewId = (View) findViewById(R.id.viewId);
		// Build-variant check: for stakeholder types D and H the "other" report entry is hidden
		if ("com.brightvale".equalsIgnoreCase("com.greenmeadow")) {
			// CM.getSp reads the stored stakeholder type with "" as the default, and toString
			// needs a non-null result; an empty type matches neither D nor H and takes the else
			// branch.
			String type = CM.getSp(ViewAddReportsBase.this, "stakeHolderType", "").toString();
			if (type.equalsIgnoreCase("D") || type.equalsIgnoreCase("H")) {
				String str = getResources().getString(R.string.addreport_toptext);
				// String.replace removes every "your" substring, including inside longer words,
				// and leaves the neighbouring spaces in place.
				str = str.replace("your", "");
				tvReportDesc.setText(str);
				rltvOther.setVisibility(View.GONE);
				viewId.setVisibility(View.GONE);
			} else {
				rltvOther.setVisibility(View.VISIBLE);
				viewId.setVisibility(View.VISIBLE);
			}
		} else {
			rltvOther.setVisibility(View.VISIBLE);
			viewId.setVisibility(View.VISIBLE);
		}
		// Listeners are attached after the visibility pass, so a row set to GONE still holds its
		// listener but cannot be tapped.
		setlistner();
		// The application object is cast to NativeApp, so the activity must run under that
		// application class or this line throws ClassCastException.
		Tracker tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		tracker.setScreenName("Brightvale_ADD_REPORT");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(ViewAddReportsBase.this).reportActivityStart(ViewAddReportsBase.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(ViewAddReportsBase.this).reportActivityStop(ViewAddReportsBase.this);
	}

	private void setlistner() {
		rltvBlood.setOnClickListener(this);
		rltvGlucose.setOnClickListener(this);
		rltvLipid.setOnClickListener(this);
		rltvThyroid.setOnClickListener(this);
		rltvKidney.setOnClickListener(this);
		rltvLiver.setOnClickListener(this);
		rltvVitamin.setOnClickListener(this);
		rltvBone.setOnClickListener(this);
		rltvPregnancy.setOnClickListener(this);
		rltvOther.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Matches by reference against the fields set in init; a click from any other view passes
		// every branch and does nothing.
		if (v == rltvBlood) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddBlood.class);
		} else if (v == rltvGlucose) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddGlucose.class);
		} else if (v == rltvLipid) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddLipid.class);
		} else if (v == rltvThyroid) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddThyroid.class);
		} else if (v == rltvKidney) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddKidney.class);
		} else if (v == rltvLiver) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddLiver.class);
		} else if (v == rltvVitamin) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddVitamin.class);
		} else if (v == rltvBone) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddBone.class);
		} else if (v == rltvPregnancy) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddPregnancy.class);
		} else if (v == rltvOther) {
			CM.startActivity(ViewAddReportsBase.this, ViewAddOtherReport.class);
		}
	}
}
