/*
 * Shows a header with the selected patient's name, age and gender, read from the shared
 * preferences, above a list from AdptConsultation whose row clicks come back to onItemClick with
 * the row position. onItemClick maps that position to a target: some entries start a plain
 * activity through CM, and the rest are fragments hosted by CommonFragmentActivity, opened only
 * when a connection is available. The screen reports one screen view to Google Analytics on
 * creation and reports start and stop with the activity lifecycle. No web call is made here.
 */
package com.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptConsultation;
import com.health.databinding.ActConsultationBinding;
import com.health.fragment.FragHealthCalculator;
import com.health.fragment.FragMyHealth;
import com.health.fragment.FragVitals;
import com.health.utils.CM;
import com.health.utils.CV;

/**
 * Consultation menu a doctor or hospital opens for one patient from the patient search. The
 * patient is the one the search row stored in the preferences (CustomerCode, stakeHolderType,
 * loginUserName, Age, gender); every entry opens the matching screen for that patient.
 */
public class ViewConsultation extends AppCompatActivity implements View.OnClickListener,
		AdptConsultation.OnItemClickListener {

	ActConsultationBinding mBinding;
	Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before init(), which reaches every view through mBinding.
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_consultation);
		// mActivity is only this activity, kept as the context handed to CM helpers and to the
		// adapter.
		mActivity = this;
		init();
	}

	private void init() {
		mBinding.iconBack.setOnClickListener(this);

		// All three default to an empty string, so a missing preference gives an empty name and
		// selects the empty branches of the age and gender lines below.
		String strName = (String) CM.getSp(mActivity, "loginUserName", "");
		String strAge = (String) CM.getSp(mActivity, "Age", "");
		String strGender = (String) CM.getSp(mActivity, CV.PREFS_DOCTOR_PATIENT_GENDER, "");
		mBinding.consultationTxtName.setText(strName);
		// "F" in any case is Female, any other non-empty value Male, as in the patient search rows.
		String gender = !TextUtils.isEmpty(strGender) ? strGender.equalsIgnoreCase("F") ? "Female" : "Male" : "";
		// Example: Age "34" with gender "f" shows the formatted doctorhome_age text, two spaces,
		// then "Female". With no age only the gender word shows, and with neither the line is
		// empty. trim() drops the two spaces when there is an age but no gender.
		mBinding.consultationTxtAge.setText(TextUtils.isEmpty(strAge) ? gender
				: (getString(R.string.doctorhome_age, strAge) + "  " + gender).trim());

		// setHasFixedSize tells the RecyclerView that changes to its items do not change its own
		// size, so it can skip a full relayout on item changes.
		mBinding.consultationRecyclerview.setHasFixedSize(true);
		mBinding.consultationRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
		AdptConsultation adptConsultation = new AdptConsultation(mActivity);
		adptConsultation.setOnItemClickListener(this);
		mBinding.consultationRecyclerview.setAdapter(adptConsultation);

		// The tracker comes from the application object, so the cast relies on the app's
		// Application class being NativeApp; anything else throws a ClassCastException here.
		Tracker tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		tracker.setScreenName("Clinic_CONSULTATION");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop, so Analytics sees the span in which the screen
		// is visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is registered with this listener, so clicks from any other view do
		// nothing.
		if (v == mBinding.iconBack) {
			CM.finishActivity(mActivity);
		}
	}

	/**
	 * The positions follow the label arrays of AdptConsultation, which picks its set with the
	 * same build check as here; the two must stay in step.
	 */
	@Override
	public void onItemClick(int position) {
		// Two fixed strings are compared, so the switch that runs is the same on every call in a
		// given build. A position with no case falls through both switches and does nothing.
		if ("com.example.clinic".equalsIgnoreCase("com.example.wellness")) {
			// Medical record, health record, lab order, vitals, reports and documents, calculation
			switch (position) {
				case 0:
					openFragment(FragMyHealth.class, null);
					break;
				case 1:
					CM.startActivity(mActivity, ViewAddHealthDetails.class);
					break;
				case 2:
					CM.startActivity(mActivity, ViewAddLabOrder.class);
					break;
				case 3:
					openVitals();
					break;
				case 4:
					openReports();
					break;
				case 5:
					openFragment(FragHealthCalculator.class, null);
					break;
			}
		} else {
			// Reports and documents, health detail, lab order, vitals, calculation
			switch (position) {
				// In this set reports are at position 0, while in the other set they are at 4. The
				// same position therefore opens different screens depending on the set.
				case 0:
					openReports();
					break;
				case 1:
					CM.startActivity(mActivity, ViewAddHealthDetails.class);
					break;
				case 2:
					CM.startActivity(mActivity, ViewAddLabOrder.class);
					break;
				case 3:
					openVitals();
					break;
				case 4:
					// The calculator gets a null bundle, which CommonFragmentActivity receives as
					// a null "bundle" extra.
					openFragment(FragHealthCalculator.class, null);
					break;
			}
		}
	}

	/* The patient's reports and documents, through the endpoints for a patient opened by a doctor */
	private void openReports() {
		Intent intent = new Intent(mActivity, ViewStakeHolderReport.class);
		intent.putExtra("fromMedicalReport", "fromMedicalReport");
		CM.startActivity(intent, mActivity);
	}

	/* Vitals open on their list tab (screen 0), as from the drawer */
	private void openVitals() {
		// The bundle carries only the tab index, read by FragVitals through
		// CommonFragmentActivity.
		Bundle b = new Bundle();
		b.putInt("screen", 0);
		openFragment(FragVitals.class, b);
	}

	/*
	 * Sections are fragments: CommonFragmentActivity builds the fragment from its class name and
	 * the bundle. Like the drawer, they are opened only when online.
	 */
	private void openFragment(Class<? extends Fragment> fragment, Bundle b) {
		// Offline, the method returns before any intent is built, so only the popup shows. With
		// false the popup leaves this screen open, unlike the true passed after a password is
		// sent.
		if (!CM.isInternetAvailable(mActivity)) {
			CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
			return;
		}
		Intent intent = new Intent(mActivity, CommonFragmentActivity.class);
		// The fragment travels as its fully qualified class name, which CommonFragmentActivity
		// turns back into an instance.
		intent.putExtra("fragment", fragment.getName());
		intent.putExtra("bundle", b);
		CM.startActivity(intent, mActivity);
	}
}
