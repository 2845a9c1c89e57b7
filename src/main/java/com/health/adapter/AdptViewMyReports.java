/*
 * Medical reports adapter that hands the activity, report list and FragMedicalReportBase fragment
 * to AdptViewMyReportsBase, which builds and binds the rows.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragMedicalReportBase;
import com.health.model.Model_GetTestInformation;

import java.util.ArrayList;

public class AdptViewMyReports extends AdptViewMyReportsBase {

    public AdptViewMyReports(Activity mActivity, ArrayList<Model_GetTestInformation> mListReport, FragMedicalReportBase fragMedicalReport) {
        super(mActivity, mListReport, fragMedicalReport);
    }
}
