/*
 * Hosts a chain of fragments in one content frame. onCreate instantiates the first fragment from
 * the intent's class name, call_setDrawerFragment pushes further ones, and onBackPressed pops
 * them. Each push goes through setFragment, which applies that fragment's header, replaces the
 * frame and records the fragment in mFragments. mFragments mirrors the fragment back stack, so
 * back can restore the previous fragment's header before popping. Permission results are forwarded
 * to every attached fragment.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.health.R;
import com.health.fragment.FragAppointments;
import com.health.fragment.FragBookAppointment;
import com.health.fragment.FragEmergencyMedicalCard;
import com.health.fragment.FragFamilyHistory;
import com.health.fragment.FragHExpenses;
import com.health.fragment.FragHealthCalculator;
import com.health.fragment.FragHealthCareProvider;
import com.health.fragment.FragHealthyBits;
import com.health.fragment.FragMedicalReport;
import com.health.fragment.FragMyHealth;
import com.health.fragment.FragMyInsurance;
import com.health.fragment.FragMyProfile;
import com.health.fragment.FragShareSummary;
import com.health.fragment.FragStepCount;
import com.health.fragment.FragSurgery;
import com.health.fragment.FragVaccination;
import com.health.fragment.FragVitals;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen host for one section of the app. The caller sends the fragment's class name in
 * "fragment" and its arguments in "bundle"; the fragment is built here and shown under a header
 * that has the same view ids as the header of ViewBaseActivity, because the hosted fragments look
 * those views up on their activity.
 */
public class CommonFragmentActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Header icons are looked up once in init. setHeader hides all of them on every change, except
	 * the add and calculator-graph icons when the fragment calls for them.
	 */
	private ImageView imgBack, imgEditProfile, imgAdd, imgOpen, imgCalculatorGraph, imgShare,
			imgCalling, imgNotification, imgFamily, imgQrCodeScan;

	private KcsTextView txtHeader;

	/**
	 * Fragments shown in this activity, oldest first; the last one is on screen. Back removes the
	 * last one and shows the one before it.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_common_fragment);

		init();

		// After a re-creation the fragment manager has put the fragments back itself.
		if (savedInstanceState == null) {
			String strFragment = getIntent().getStringExtra("fragment");
			if (strFragment == null) {
				finish();
				return;
			}
			// Fragment.instantiate needs a public no-argument constructor and throws if the name
			// is not a Fragment class that can be loaded.
			Fragment fragment = Fragment.instantiate(this, strFragment);
			// The first fragment is not put on the back stack, so pressing back on it finishes the
			// activity instead of leaving an empty frame; without a "bundle" extra it keeps its
			// default arguments.
			setFragment(fragment, getIntent().getBundleExtra("bundle"), false);
		}
	}

	private void init() {
		imgBack = (ImageView) findViewById(R.id.icon_back);
		txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
		imgEditProfile = (ImageView) findViewById(R.id.icon_edit);
		imgAdd = (ImageView) findViewById(R.id.icon_add);
		imgOpen = (ImageView) findViewById(R.id.icon_open);
		imgFamily = (ImageView) findViewById(R.id.icon_familyaccount);
		imgCalculatorGraph = (ImageView) findViewById(R.id.icon_calculator_graph);
		imgShare = (ImageView) findViewById(R.id.icon_share);
		imgCalling = (ImageView) findViewById(R.id.icon_calling);
		imgNotification = (ImageView) findViewById(R.id.icon_notification);
		imgQrCodeScan = (ImageView) findViewById(R.id.iconQrCodeScan);

		imgBack.setOnClickListener(this);
	}

	/*
	 * Common for all fragment to set other fragment: the new fragment replaces the one on screen,
	 * and back returns to it.
	 */
	public void call_setDrawerFragment(Fragment frag, Bundle b) {
		setFragment(frag, b, true);
	}

	private void setFragment(Fragment frag, Bundle b, boolean isAddToBackStack) {
		// A null bundle leaves the fragment's arguments as they are.
		if (b != null) {
			frag.setArguments(b);
		}
		// The header is set before the fragment builds its view, so what the fragment sets on the
		// header itself wins.
		setHeader(frag);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// replace removes the fragment on screen; with a back stack entry, popping that entry adds
		// it back.
		ft.replace(R.id.content_frame, frag);
		if (isAddToBackStack) {
			ft.addToBackStack(null);
		}
		// commit() throws if called after the activity state has been saved, so pushes must happen
		// while the activity is active.
		ft.commit();
		// Added after every transaction, so mFragments holds one more fragment than the back stack
		// entries created here: the first fragment plus one for each call_setDrawerFragment.
		mFragments.add(frag);
	}

	/**
	 * Title and header icons for the fragment, as ViewBaseActivity sets them when it opens the
	 * same section. The add icon is shown for the sections whose fragment handles it.
	 */
	private void setHeader(Fragment fragment) {
		// Zero means no title: a fragment not listed below gets an empty header and, because it
		// falls into the else branch, no add icon.
		int header = 0;
		// For example, FragVitals keeps isAdd true and shows the add icon, while FragMyProfile
		// takes the else branch and hides it.
		boolean isAdd = true;
		if (fragment instanceof FragVaccination) {
			header = R.string.screenname_vaccination;
		} else if (fragment instanceof FragMyInsurance) {
			header = R.string.screenname_myinsurance;
		} else if (fragment instanceof FragMyHealth) {
			header = R.string.screenname_myhealth;
		} else if (fragment instanceof FragMedicalReport) {
			header = R.string.screenname_myreports;
		} else if (fragment instanceof FragAppointments) {
			header = R.string.screenname_appointments;
		} else if (fragment instanceof FragVitals) {
			header = R.string.screenname_vitals;
		} else if (fragment instanceof FragHealthCalculator) {
			header = R.string.screenname_healthcalculator;
		} else if (fragment instanceof FragSurgery) {
			header = R.string.screenname_surgery;
		} else if (fragment instanceof FragFamilyHistory) {
			header = R.string.screenname_familyhistory;
		} else if (fragment instanceof FragHealthCareProvider) {
			header = R.string.screenname_healthcareprovider;
		} else if (fragment instanceof FragHExpenses) {
			header = R.string.dashboard_expense;
		} else {
			isAdd = false;
			if (fragment instanceof FragEmergencyMedicalCard) {
				header = R.string.screenname_emergencymedicalcard;
			} else if (fragment instanceof FragBookAppointment) {
				header = R.string.screenname_bookappointment;
			} else if (fragment instanceof FragMyProfile) {
				header = R.string.screenname_myprofile;
			} else if (fragment instanceof FragHealthyBits) {
				header = R.string.screenname_healthybits;
			} else if (fragment instanceof FragStepCount) {
				header = R.string.screenname_stepcounter;
			} else if (fragment instanceof FragShareSummary) {
				header = R.string.screenname_sharesummary;
			}
		}
		txtHeader.setText(header == 0 ? "" : getResources().getString(header));

		imgAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
		// The graph icon appears for the calculator only. All other icons are hidden on every
		// change, so nothing shown for the previous fragment stays visible.
		imgCalculatorGraph.setVisibility(fragment instanceof FragHealthCalculator ? View.VISIBLE : View.GONE);
		imgEditProfile.setVisibility(View.GONE);
		imgOpen.setVisibility(View.GONE);
		imgFamily.setVisibility(View.GONE);
		imgShare.setVisibility(View.GONE);
		imgCalling.setVisibility(View.GONE);
		imgNotification.setVisibility(View.GONE);
		imgQrCodeScan.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// Example with A shown first and then B and C pushed: back drops C, sets B's header and
		// pops C's entry. A second back returns to A, and a third finds one fragment and no
		// entries, so the activity finishes.
		if (mFragments.size() > 1) {
			mFragments.remove(mFragments.size() - 1);
			setHeader(mFragments.get(mFragments.size() - 1));
			getSupportFragmentManager().popBackStack();
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			CM.finishActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			onBackPressed();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The fragments ask for permissions on this activity, so the answer is handed to each of
		// them, as ViewBaseActivity does.
		List<Fragment> al = getSupportFragmentManager().getFragments();
		// Every attached fragment receives every result, so each one must check for the request
		// code it used.
		if (al != null) {
			for (Fragment f : al) {
				f.onRequestPermissionsResult(requestCode, permissions,
						grantResults);
			}
		}
	}
}
