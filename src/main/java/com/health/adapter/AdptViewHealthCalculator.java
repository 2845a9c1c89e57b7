/*
 * Passes the activity, the body-dimension list and the owning calculator fragment unchanged to
 * AdptViewHealthCalculatorBase, and adds nothing of its own.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragHealthCalculatorBase;
import com.health.model.Model_GetBodyDimension;

import java.util.ArrayList;

public class AdptViewHealthCalculator extends AdptViewHealthCalculatorBase {

    public AdptViewHealthCalculator(Activity mActivity, ArrayList<Model_GetBodyDimension> arrLis, FragHealthCalculatorBase fragHealthCalculator) {
        super(mActivity, arrLis, fragHealthCalculator);
    }


}
