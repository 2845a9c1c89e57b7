/*
 * Passes the activity and feeling-log list unchanged to AdptFeelingLogDisplayBase, which does all
 * row creation, binding and tap handling.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_FeelingLog;

import java.util.ArrayList;

public class AdptFeelingLogDisplay extends AdptFeelingLogDisplayBase {

    public AdptFeelingLogDisplay(Activity mActivity,
                                 ArrayList<Model_FeelingLog> FeelingLogListModel) {
        super(mActivity, FeelingLogListModel);
    }
}
