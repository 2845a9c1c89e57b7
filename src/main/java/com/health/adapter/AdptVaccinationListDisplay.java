/*
 * Concrete subclass that passes the activity, the vaccination list and the three vaccination
 * fragment references to AdptVaccinationListDisplayBase unchanged and in the same order, adding no
 * behaviour of its own.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragVaccinationAdd;
import com.health.fragment.FragVaccinationBase;
import com.health.fragment.FragVaccinationList;
import com.health.model.Model_GetVaccination;

import java.util.ArrayList;

public class AdptVaccinationListDisplay extends AdptVaccinationListDisplayBase {

    public AdptVaccinationListDisplay(Activity activity, ArrayList<Model_GetVaccination> vaccinationList, FragVaccinationBase fragVaccinationBase, FragVaccinationAdd fragVaccinationAdd, FragVaccinationList list) {
        super(activity, vaccinationList, fragVaccinationBase, fragVaccinationAdd, list);
    }
}
