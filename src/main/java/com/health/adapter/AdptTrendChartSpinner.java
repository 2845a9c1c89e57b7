/*
 * Concrete subclass that forwards the activity, the row resource id and the lab report list
 * unchanged to AdptTrendChartSpinnerBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_GetLabReport;

import java.util.ArrayList;

public class AdptTrendChartSpinner extends AdptTrendChartSpinnerBase {

    public AdptTrendChartSpinner(Activity activity, int textViewResourceId, ArrayList<Model_GetLabReport> modelTrendChartList) {
        super(activity, textViewResourceId, modelTrendChartList);
    }
}
