/*
 * Builds the provider-list adapter by handing the activity, the provider models and three fragment
 * references straight to AdptHCProviderDisplayBase; it adds no state or behaviour of its own, so
 * all row, click and fragment handling lives in that superclass.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragHCareProviderAdd;
import com.health.fragment.FragHCareProviderList;
import com.health.fragment.FragHealthCareProviderBase;
import com.health.model.Model_DisplayMyProvider;

import java.util.ArrayList;

public class AdptHCProviderDisplay extends AdptHCProviderDisplayBase {

    public AdptHCProviderDisplay(Activity activity, ArrayList<Model_DisplayMyProvider> DisplayMyProviderModel,
                                 FragHealthCareProviderBase fragHCProviderBase,
                                 FragHCareProviderAdd frgHCProviderAdd, FragHCareProviderList fragHCProviderList) {
        super(activity, DisplayMyProviderModel, fragHCProviderBase, frgHCProviderAdd, fragHCProviderList);
    }
}
