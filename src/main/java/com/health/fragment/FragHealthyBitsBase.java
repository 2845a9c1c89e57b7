/*
 * Hosts three pages, Tips, Articles and Blog, in a ViewPager whose tabs come from the data-bound
 * layout. onCreateView binds the layout, reads the start page from the EditData argument (0 when
 * there are no arguments) and calls init. init builds the pager adapter, selects that page and
 * links the tabs to the pager. Permission results arriving here are passed on to the tips page.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.FragHealthyBitsBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class FragHealthyBitsBase extends Fragment {


    private int strPos;


    public FragHealthyBitsBase() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_healthy_bits, container, false);
        mBinding = DataBindingUtil.bind(view);
        mActivity = getActivity();

        if (getArguments() != null) {
            // The value is a page index: 0 is Tips, 1 Articles, 2 Blog. ViewPager clamps it, so 5
            // opens Blog and -1 opens Tips, and a missing key reads as 0.
            strPos = getArguments().getInt("EditData");
        } else {
            strPos = 0;
        }

        init();

        return view;
    }

    Activity mActivity;
    FragHealthyBitsBinding mBinding;
    ViewPagerAdapter adapter;
    FragTips mFragTips;
    FragArticles mFragArticles;
    FragBlog mFragBlog;

    private void init() {
        // The adapter must be set before setCurrentItem, because the pager ignores the index while
        // it has no pages. It must also come before setupWithViewPager, which creates the tabs
        // from the adapter's page titles.
        setupViewPager(mBinding.healtybitsViewpager);

        mBinding.healtybitsViewpager.setCurrentItem(strPos);
        mBinding.healtybitsTabs.setupWithViewPager(mBinding.healtybitsViewpager);
    }


    /**
     * The parameter is the pager itself and hides the binding field of the same name.
     */
    private void setupViewPager(ViewPager mBinding) {

        mFragTips = new FragTips();
        mFragArticles = new FragArticles();
        mFragBlog = new FragBlog();
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(mFragTips, "Tips");
        adapter.addFragment(mFragArticles, "Articles");
        adapter.addFragment(mFragBlog, "Blog");
        mBinding.setAdapter(adapter);
    }

    /**
     * The tips page asks for permission through the activity, which passes the answer only to
     * this fragment, so it is handed on to that page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mFragTips.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * addFragment keeps fragments and titles in two lists at the same index, so a position
         * selects both a page and its tab title.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
