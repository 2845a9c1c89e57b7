/*
 * Tabs are meant to be added before the adapter is attached to a pager. Because addFrag never
 * calls notifyDataSetChanged, tabs added later stay hidden until the caller notifies.
 */
package com.health.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the notification centre tabs. Pages and titles are kept in two parallel lists,
 * so the order of the addFrag calls is the tab order.
 */
public class AdptTabNotificationsBase extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public AdptTabNotificationsBase(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // The same stored instance is returned each time. FragmentPagerAdapter calls this only
        // when its manager does not already hold a fragment for the position.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
