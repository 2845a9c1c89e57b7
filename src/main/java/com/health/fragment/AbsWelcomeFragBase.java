package com.health.fragment;

import android.support.v4.app.Fragment;

import com.health.model.Model_WelcomeData;

/**
 * Common type of the welcome pages (personal, health, emergency). ViewWelcomeTabs asks every page
 * to copy its fields into one shared model before the data is sent.
 */
public abstract class AbsWelcomeFragBase extends Fragment {

    /**
     * Copies the values typed on this page into the given model; fields of other pages are left
     * as they are.
     */
    public abstract void fetchData(Model_WelcomeData modelData);
}
