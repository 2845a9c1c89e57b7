/*
 * Document list adapter that adds no behavior of its own and passes the activity, document list
 * and report fragment unchanged to AdptViewDocumentBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragMedicalReportBase;
import com.health.model.Model_GetDocumentDisplayList;

import java.util.ArrayList;

public class AdptViewDocument extends AdptViewDocumentBase {

    public AdptViewDocument(Activity mContext, ArrayList<Model_GetDocumentDisplayList> mListInfo, FragMedicalReportBase fragMyReport) {
        super(mContext, mListInfo, fragMyReport);
    }
}
