/*
 * Passes the activity and the health-tips list unchanged to the AdptViewHealthTipsBase
 * constructor.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_GetHealthTips;

import java.util.ArrayList;

public class AdptViewHealthTips extends AdptViewHealthTipsBase {

    public AdptViewHealthTips(Activity mActivity, ArrayList<Model_GetHealthTips> arrList) {
        super(mActivity, arrList);
    }
}
