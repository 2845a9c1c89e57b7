/*
 * Passes the activity and test-information list unchanged to AdptStackMyReportsBase, which
 * supplies all of this adapter's behaviour.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_GetTestInformation;

import java.util.ArrayList;

public class AdptStackHolderMyReports extends AdptStackMyReportsBase {


    public AdptStackHolderMyReports(Activity mActivity, ArrayList<Model_GetTestInformation> mListGetTestInformation) {
        super(mActivity, mListGetTestInformation);
    }
}
