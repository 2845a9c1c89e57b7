/*
 * Hosts three tabs, for notifications, alerts and reminders, in a ViewPager whose tab strip comes
 * from data binding. setupViewPager creates the three fragments and gives them, with their titles,
 * to the pager adapter. The tab layout is linked to the pager afterwards, so its tabs take those
 * titles and follow page changes.
 */
package com.health.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.health.R;
import com.health.adapter.AdptTabNotificationsBase;
import com.health.databinding.ActViewNotificationsBaseBinding;
import com.health.fragment.FragAlert;
import com.health.fragment.FragNotification;
import com.health.fragment.FragReminder;

public abstract class ViewNotificationsBase extends AppCompatActivity {

    ActViewNotificationsBaseBinding mBinding;
    AdptTabNotificationsBase adptTabNotificationsBase;
    FragNotification fragNotification;
    FragAlert fragAlert;
    FragReminder fragReminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_view_notifications_base);
        init();
    }

    private void init() {
        setupViewPager(mBinding.notificationsViewPager);
        mBinding.notificationsTabLayout.setupWithViewPager(mBinding.notificationsViewPager);
    }

    private void setupViewPager(ViewPager viewPager) {

        fragNotification = new FragNotification();
        fragAlert = new FragAlert();
        fragReminder = new FragReminder();

        adptTabNotificationsBase = new AdptTabNotificationsBase(getSupportFragmentManager());

        // Tab order follows the order of the addFrag calls.
        adptTabNotificationsBase.addFrag(fragNotification, getResources().getString(R.string.notifications_tab));
        adptTabNotificationsBase.addFrag(fragAlert, getResources().getString(R.string.alert_tab));
        adptTabNotificationsBase.addFrag(fragReminder, getResources().getString(R.string.reminders_tab));

        viewPager.setAdapter(adptTabNotificationsBase);

    }
}
