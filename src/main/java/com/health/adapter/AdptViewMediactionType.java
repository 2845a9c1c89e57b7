/*
 * Concrete subclass that passes the medication type list to the abstract base unchanged.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_MedicationType;

import java.util.ArrayList;

public class AdptViewMediactionType extends AdptViewMediactionTypeBase {


    public AdptViewMediactionType(Activity mActivity, ArrayList<Model_MedicationType> mList) {
        super(mActivity, mList);
    }
}
