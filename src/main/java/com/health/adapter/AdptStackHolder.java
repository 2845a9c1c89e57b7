package com.health.adapter;

import com.health.activity.ViewStakeHolderDoctorBase;
import com.health.model.Model_DoctorHospitalSearch;

import java.util.ArrayList;

/*
 * Adapter for Show list of doctor category and search by doctor / Hospital
 */
public class AdptStackHolder extends AdptStackHolderBase {

    /**
     * Constructor of Adapter class
     *
     * @param activity stakeholder doctor Activity
     * @param list     ArrayList of doctor / hospital search results
     */
    public AdptStackHolder(ViewStakeHolderDoctorBase activity, ArrayList<Model_DoctorHospitalSearch> list) {
        // Row handling comes from AdptStackHolderBase; this class only passes on the stakeholder
        // doctor activity and results list.
        super(activity, list);
    }


}
