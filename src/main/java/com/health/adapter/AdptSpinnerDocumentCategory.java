package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_GetDocumentCategory;

import java.util.ArrayList;

/**
 * Adapter for showing document category in spinner
 */
public class AdptSpinnerDocumentCategory extends
        AdptSpinnerDocumentCategoryBase {

    /**
     * Constructor of Adapter class
     *
     * @param activity           Activity object
     * @param textViewResourceId integer for view resource id
     * @param objects            ArrayList of document categories
     */
    public AdptSpinnerDocumentCategory(Activity activity, int textViewResourceId,
                                       ArrayList<Model_GetDocumentCategory> objects) {
        // Rows come from AdptSpinnerDocumentCategoryBase, which shows each category with its Id.
        super(activity, textViewResourceId, objects);
    }

}
