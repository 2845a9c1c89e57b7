package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_SummaryItem;

import java.util.ArrayList;

/**
 * Adapter for showing list of document type to do share summary.
 */

public class AdptShareSummary extends AdptShareSummaryBase {

    /**
     * Constructor for Adapter Class
     *
     * @param activity Activity object
     * @param list     ArrayList of summary items
     */

    public AdptShareSummary(Activity activity, ArrayList<Model_SummaryItem> list) {

        // Adds nothing to the base class; rows, binding and check handling come from
        // AdptShareSummaryBase.
        super(activity, list);
    }

}
