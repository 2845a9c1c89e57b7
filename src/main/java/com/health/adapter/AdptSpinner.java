/*
 * A concrete spinner adapter that passes its arguments unchanged to AdptSpinnerBase, which renders
 * every item through row_spinner.
 */
package com.health.adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Adapter for showing data in Spinner
 */

public class AdptSpinner extends AdptSpinnerBase {


    public AdptSpinner(Activity activity, int textViewResourceId, ArrayList objects) {
        super(activity, textViewResourceId, objects);
    }

}
