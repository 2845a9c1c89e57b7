/*
 * Concrete lab report adapter; all inflating and binding happens in AdptViewLabReportBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_GetLabReport;

import java.util.ArrayList;

public class AdptViewLabReport extends AdptViewLabReportBase {

    public AdptViewLabReport(Activity mActivity, ArrayList<Model_GetLabReport> mListReport) {
        super(mActivity, mListReport);
    }
}
