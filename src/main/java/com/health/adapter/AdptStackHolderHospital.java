/*
 * Passes the activity and result list unchanged to AdptStackHolderHospitalBase, which supplies all
 * of this adapter's behaviour.
 */
package com.health.adapter;

import com.health.activity.ViewStakeHolderHospitalBase;
import com.health.model.Model_DoctorHospitalSearch;

import java.util.ArrayList;

public class AdptStackHolderHospital extends AdptStackHolderHospitalBase {

    public AdptStackHolderHospital(ViewStakeHolderHospitalBase mActivity, ArrayList<Model_DoctorHospitalSearch>
            cartListItems) {
        super(mActivity, cartListItems);
    }
}
