/*
 * Hosts the surgery screens: it inflates a base layout, sends a screen view, puts a new
 * FragSurgeryList into fragment_container and links the activity's add icon to the add-detail
 * screen. It is abstract, so it is used only through subclasses, which inherit this wiring and the
 * analytics start and stop calls in onStart and onStop.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddSurgeryDetail;
import com.health.databinding.FragSurgeryBaseBinding;
import com.health.utils.CM;
import com.health.utils.CV;

public abstract class FragSurgeryBase extends Fragment implements View.OnClickListener {
  FragSurgeryBaseBinding mBinding;
  private ImageView imgAdd;
  private Activity mActivity;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_surgery_base, container, false);
    mBinding = DataBindingUtil.bind(view);
    mActivity = getActivity();
    init();
    return view;
  }

  private void init() {
    Tracker t = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
    t.setScreenName("Acme_" + CV.GA_FAMILYHISTORY);
    t.send(new HitBuilders.ScreenViewBuilder().build());

    // The icon is looked up in the activity's views, not this fragment's layout, so the host
    // activity must contain R.id.icon_add.
    imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
    imgAdd.setOnClickListener(this);

    // Uses the fragment manager this fragment belongs to, so the list sits beside it, not inside
    // it as a child.
    FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();

    FragSurgeryList mFragSurgeryList = new FragSurgeryList();
    // Puts a new list fragment in the container each time the view is created, replacing the one
    // added before.
    mFragmentTransaction.replace(R.id.fragment_container, mFragSurgeryList, "FragSurgeryList");
    mFragmentTransaction.commit();
  }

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
  public void onClick(View v) {
    // Only the add icon is handled; it opens the add-detail screen.
    if (v == imgAdd) {
      CM.startActivity(getActivity(), ViewAddSurgeryDetail.class);
    }
  }
}
