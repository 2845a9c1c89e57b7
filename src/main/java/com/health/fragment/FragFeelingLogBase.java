/*
 * Hosts a two-tab pager holding a feeling-log list page and a trend chart page. It hooks the host
 * activity's add icon to the add-entry screen and hides that activity's notification and call
 * icons. It also sends Google Analytics a screen view and the start and stop of the activity.
 * onCreateView calls init, which builds the pager, binds the tabs and sets mActivity. onStart,
 * onStop and onClick all read mActivity, so they rely on the view having been created first.
 */
package com.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.health.activity.ViewAddFeelingLogDetail;
import com.health.utils.CM;
import com.health.utils.CV;

import java.util.ArrayList;
import java.util.List;

public abstract class FragFeelingLogBase extends Fragment implements View.OnClickListener {

    /**
     * Comes from the application's app tracker and is used once in init to send the screen view.
     */
    Tracker tracker;
    /**
     * Stays null until init runs; onStart, onStop and onClick pass it on without checking it.
     */
    private Activity mActivity;
    public ViewPager mViewPager;
    private TabLayout mTabLayout;

    private ImageView imgAdd, imgNotification, imgCalling;

    /**
     * Both pages are built in setupViewPager and kept here; a new pair is made each time the view
     * is created.
     */
    FragFeelingLogList mFragFeelingLogList;
    FragFeelingLogTrend mFragFeelingLogTrend;
    ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_feelinglog, container, false);

        init(rootView);

        return rootView;
    }

    private void init(View view) {

        mActivity = getActivity();

        mViewPager = (ViewPager) view.findViewById(R.id.feelinglog_viewpager);
        // The adapter must be set before setupWithViewPager below, because the tabs are built from
        // the adapter's page titles.
        setupViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        mTabLayout = (TabLayout) view.findViewById(R.id.feelinglog_tabs);
        // Creates one tab for each adapter page, labelled by getPageTitle, and keeps tab and page
        // selection in sync.
        mTabLayout.setupWithViewPager(mViewPager);

        // Get tracker.
        tracker = ((NativeApp) getActivity().getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        // Set screen name.
        tracker.setScreenName("Sterling_" + CV.GA_FEELINGLOG);
        // Send a screen view.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // These icons are looked up in the host activity's layout, not in rootView, so that
        // activity must contain these ids or the calls below fail on null.
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgNotification = (ImageView) getActivity().findViewById(R.id.icon_notification);
        imgCalling = (ImageView) getActivity().findViewById(R.id.icon_calling);

        imgAdd.setOnClickListener(this);

        imgNotification.setVisibility(View.INVISIBLE);
        imgCalling.setVisibility(View.INVISIBLE);
    }

    private void setupViewPager(ViewPager viewPager) {
        mFragFeelingLogList = new FragFeelingLogList();
        mFragFeelingLogTrend = new FragFeelingLogTrend();

        // The child fragment manager nests both pages inside this fragment rather than in the
        // activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(mFragFeelingLogList, getResources().getString(R.string.feelinglog_list));
        adapter.addFragment(mFragFeelingLogTrend, getResources().getString(R.string.feelinglog_trend));
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists; the page at index i is titled by the title at index i. addFragment
     * appends to both lists so they stay the same length.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop below, so Analytics sees the activity start and stop while this
        // fragment is started.
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    @Override
    public void onClick(View view) {
        // Only imgAdd registers this listener, so any click here opens the add-entry screen.
        CM.startActivity(mActivity, ViewAddFeelingLogDetail.class);
    }
}
