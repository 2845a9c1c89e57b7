/*
 * Shell for the vaccination screen. It inflates its layout, replaces the content of
 * R.id.fragment_container with a FragVaccinationList, sets the host activity's header text, sends
 * an analytics screen view, and makes the host's add icon open ViewAddVaccinationDetail. Being
 * abstract, it is used only through a subclass.
 */
package com.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.NativeApp.TrackerName;
import com.health.R;
import com.health.activity.ViewAddVaccinationDetail;
import com.health.utils.CM;
import com.health.utils.CV;
import com.kcsview.KcsTextView;

public abstract class FragVaccinationBase extends Fragment implements OnClickListener {

	private Activity mActivity;
	private ImageView imgAdd;
	private KcsTextView txtHeader;

	public ViewPager mViewPager;
	private TabLayout mTabLayout;
	Tracker tracker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.frag_vaccination, container, false);
		init(view);
		return view;
	}

	/**
	 * Looks up the add icon and header through getActivity(), not the inflated view, so the host
	 * layout must contain icon_add and common_header_txtheader or these calls fail on null.
	 */
	private void init(View view) {

		mActivity = getActivity();
		imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
		imgAdd.setOnClickListener(this);

		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		// A new list fragment replaces the one left in the container on every onCreateView, so
		// recreating this view does not stack another copy.
		fragmentTransaction.replace(R.id.fragment_container, new FragVaccinationList(), "FragVaccinationList").commit();

		txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
		txtHeader.setText(getResources().getString(R.string.screenname_vaccination));

		//Get tracker.
		tracker = ((NativeApp) getActivity().getApplication()).getTracker(TrackerName.APP_TRACKER);
		//Set screen name.
		tracker.setScreenName("Northfield_" + CV.GA_VACCINATION);
		//Send a screen view.
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Reports start and stop to Google Analytics on behalf of the host activity captured in init.
	 */
	@Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }
 
    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Responds only to the host's add icon, which opens the add screen.
	 */
	@Override
	public void onClick(View v) {
		if (v == imgAdd) {
			CM.startActivity(getActivity(), ViewAddVaccinationDetail.class);
		}
	}
}
