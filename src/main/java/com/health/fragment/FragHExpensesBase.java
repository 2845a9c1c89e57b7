/*
 * Hosts a two-page ViewPager with linked tabs: expenses as a list and as a trend. Both pages are
 * created anew each time the view is built. It also takes over the activity's add icon so that it
 * opens the add-expense screen.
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
import android.widget.ImageView;

import com.health.R;
import com.health.activity.ViewAddExpenseDetail;
import com.health.databinding.FragHexpensesBinding;
import com.health.utils.CM;

import java.util.ArrayList;
import java.util.List;

public abstract class  FragHExpensesBase extends Fragment implements View.OnClickListener {

    public FragHexpensesBinding mBinding;
    private Activity mActivity;
    private ImageView imgAdd;
    FragExpensesList mFragExpensesList;
    FragExpensesTrend mFragExpensesTrend;
    public ViewPager mViewPager;
    ViewPagerAdapter adapter;


    public FragHExpensesBase() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_hexpenses, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        mActivity = getActivity();
        init();
        return rootView;
    }

    private void init() {
        setupViewPager(mBinding.expensesViewpager);
        // The adapter is installed just before this, so the tabs are created from its two titles.
        mBinding.expensesTabs.setupWithViewPager(mBinding.expensesViewpager);
        // icon_add is looked up in the activity's layout rather than this fragment's, so the host
        // activity must provide it. A view holds one click listener, so whichever fragment sets it
        // last decides what the icon opens.
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgAdd.setOnClickListener(this);
    }

    private void setupViewPager(ViewPager viewPager) {

        mFragExpensesList = new FragExpensesList();
        mFragExpensesTrend = new FragExpensesTrend();

        // The pages are nested in this fragment, so they are given its child fragment manager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Page order follows the order of addFragment calls: position 0 is the list and position 1
        // is the trend.
        adapter.addFragment(mFragExpensesList, getResources().getString(R.string.common_list));
        adapter.addFragment(mFragExpensesTrend, getResources().getString(R.string.common_trend));

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists, with each fragment and its title at the same index. addFragment
     * appends to both, so getItem and getPageTitle agree for every position below getCount.
     * getItem returns the prebuilt instances rather than new ones.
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

    @Override
    public void onClick(View v) {
        // No view check is needed, because only imgAdd registers this listener; any click opens
        // the add-expense screen.
        CM.startActivity(mActivity, ViewAddExpenseDetail.class);
    }
}
