/*
 * Hosts the family-history screen. It inflates the frame layout, reports a screen view to
 * analytics, places a FragFamilyHistoryList in R.id.fragment_container, and makes the host
 * activity's add icon open ViewAddHistoryDetail. The add icon is looked up in the activity's view
 * tree rather than this fragment's, so the host layout must contain R.id.icon_add before
 * onCreateView runs.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddHistoryDetail;
import com.health.databinding.FragFamilyHistoryBinding;
import com.health.utils.CM;
import com.health.utils.CV;

public abstract class FragFamilyHistoryBase extends Fragment implements View.OnClickListener {
    public ViewPager mViewPager;
    FragFamilyHistoryBinding mBinding;
    private ImageView imgAdd;
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.frag_family_history, container, false);
        mBinding = DataBindingUtil.bind(rootview);
        mActivity = getActivity();
        init();
        return rootview;
    }

    private void init() {

        Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(
                NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Brightlab_" + CV.GA_FAMILYHISTORY);
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // getActivity().findViewById returns null when the host layout has no R.id.icon_add view,
        // and the next line needs a non-null view.
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgAdd.setOnClickListener(this);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Runs on every onCreateView, and the list replaces the one left in
        // R.id.fragment_container under a fixed tag.
        ft.replace(R.id.fragment_container, new FragFamilyHistoryList(), "FragFamilyHistoryList");
        ft.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Analytics start and stop are reported for the host activity and are paired through
        // onStart and onStop.
        GoogleAnalytics.getInstance(mActivity)
                .reportActivityStart(mActivity);

    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity)
                .reportActivityStop(mActivity);

    }

    @Override
    public void onClick(View v) {
        // Only the add icon is handled; any other view routed here is ignored.
        if (v == imgAdd) {
            CM.startActivity(getActivity(), ViewAddHistoryDetail.class);
        }
    }
}
