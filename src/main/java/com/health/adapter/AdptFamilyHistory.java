/*
 * Adds nothing to AdptFamilyHistoryBase: the activity, the family-history list and the list
 * fragment go straight to its constructor, where all binding, footer and delete behaviour is
 * defined.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragFamilyHistoryList;
import com.health.model.Model_FamilyHistory;

import java.util.ArrayList;

public class AdptFamilyHistory extends AdptFamilyHistoryBase {

    public AdptFamilyHistory(Activity mActivity,
                             ArrayList<Model_FamilyHistory> FamilyHistoryModel,
                             FragFamilyHistoryList fragFamilyHistoryList) {
        super(mActivity, FamilyHistoryModel, fragFamilyHistoryList);
    }
}
