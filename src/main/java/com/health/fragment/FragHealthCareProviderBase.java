/*
 * Container for the healthcare provider screen. Each time its view is built, it points the
 * activity's add icon at the add-provider screen and loads a fresh provider list into
 * fragment_container. It also sends a screen view to the app's analytics tracker. onStart and
 * onStop report the activity's start and stop to Google Analytics, following this fragment's
 * lifecycle.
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
import com.health.activity.ViewAddProviderDetail;
import com.health.databinding.FragHealthcareproviderBinding;
import com.health.utils.CM;
import com.health.utils.CV;

public abstract class  FragHealthCareProviderBase extends Fragment implements View.OnClickListener {
    private ImageView imgAdd;
    FragHealthcareproviderBinding mBinding;
    Activity mActivity;

    public FragHealthCareProviderBase() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_healthcareprovider, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        mActivity = getActivity();
        init();
        return rootView;
    }

    private void init() {
        // The icon belongs to the activity's layout, and the last fragment to set its listener
        // decides what it opens.
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgAdd.setOnClickListener(this);

        // A new list fragment replaces the one left in the container each time the view is
        // created, through the parent's fragment manager. It is never handed this container
        // through setContainerInstance.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        FragHCareProviderList mFragHCareProviderList = new FragHCareProviderList();
        fragmentTransaction.replace(R.id.fragment_container, mFragHCareProviderList, "FragHCareProviderList");
        fragmentTransaction.commit();

        // The cast requires the application object to be NativeApp; a screen view is sent every
        // time the view is created.
        Tracker tracker = ((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("Northfield_" + CV.GA_HCPROVIDER);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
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

    /* Set Click listener...*/
    @Override
    public void onClick(View v) {
        // Any click reaching here opens the add-provider screen, since only imgAdd registers this
        // listener.
        CM.startActivity(mActivity, ViewAddProviderDetail.class);
    }
}
