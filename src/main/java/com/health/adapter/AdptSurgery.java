package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragSurgeryList;
import com.health.model.Model_Surgery;

import java.util.ArrayList;

/**
 * Concrete subclass that forwards the activity, the surgery list and the owning FragSurgeryList
 * unchanged to AdptSurgeryBase.
 */
public class AdptSurgery extends AdptSurgeryBase {

    public AdptSurgery(Activity activity, ArrayList<Model_Surgery> list, FragSurgeryList fragSurgeryList) {
        super(activity, list, fragSurgeryList);
    }

}
