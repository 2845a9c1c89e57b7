/*
 * Hosts the vitals pages in a ViewPager tied to a TabLayout and turns the host's add icon into a
 * shortcut to the add screen. init builds the pager first, then links the tabs, then shows and
 * wires the icon. setupViewPager creates the list, trend and add fragments together and hands the
 * list its container and add form before any page is added. The adapter then serves these same
 * instances by position from its parallel lists.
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

import com.health.R;
import com.health.activity.ViewAddVitalsDetail;
import com.health.utils.CM;

import java.util.ArrayList;
import java.util.List;

/**
 * Vitals screen shell: a list page and a trend page in tabs, plus the host activity's add icon,
 * which opens the add-vitals screen.
 */
public abstract class FragVitalsBase extends Fragment implements View.OnClickListener {

    private Activity mActivity;
    public ViewPager mViewPager;
    private TabLayout mTabLayout;
    private ImageView imgAdd;

    FragVitalsList mFragVitalsList;
    FragVitalsTrendChart mFragVitalsTrendChart;
    /**
     * Created with the pages but never placed in the pager; the list receives it through
     * setContainerInstance.
     */
    FragVitalsAdd mFragVitalsAdd;
    ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_vitals, container, false);

        init(rootView);

        return rootView;
    }

    private void init(View view) {

        mActivity = getActivity();

        mViewPager = (ViewPager) view.findViewById(R.id.vitals_viewpager);
        setupViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        mTabLayout = (TabLayout) view.findViewById(R.id.vitals_tabs);
        // The tab titles come from the adapter, so it must be set before this call.
        mTabLayout.setupWithViewPager(mViewPager);

        // The add icon belongs to the host activity's header, which must contain icon_add.
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgAdd.setVisibility(View.VISIBLE);
        imgAdd.setOnClickListener(this);
    }

    /**
     * Position 0 is the list, position 1 the trend chart. The list gets this container and the
     * add form instance before it loads.
     */
    private void setupViewPager(ViewPager viewPager) {
        mFragVitalsList = new FragVitalsList();
        mFragVitalsTrendChart = new FragVitalsTrendChart();
        mFragVitalsAdd = new FragVitalsAdd();
        mFragVitalsList.setContainerInstance(this, mFragVitalsAdd);

        // Uses the child fragment manager, because the pages live inside this fragment and not
        // directly in the activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(mFragVitalsList, getResources().getString(R.string.common_list));
        adapter.addFragment(mFragVitalsTrendChart, getResources().getString(R.string.common_trend));
        viewPager.setAdapter(adapter);
    }

    /**
     * Pages and titles are kept in two parallel lists, so one index gives a page and its title.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the instances built in setupViewPager, not new ones; the position must be below
         * getCount.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Call order sets tab order, and a page and its title are always added together, which
         * keeps the two lists aligned.
         */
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
    public void onClick(View v) {
        // The add icon opens an empty form, whichever tab is showing.
        if (v == imgAdd) {
            // Starts ViewAddVitalsDetail through CM.startActivity with only the class, so no edit
            // data is passed.
            CM.startActivity(mActivity, ViewAddVitalsDetail.class);
        }
    }
}
