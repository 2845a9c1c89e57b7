/*
 * Subclass that passes its activity and time-slot list straight to AdptScheduleSlotBase and adds
 * no behaviour of its own.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.model.Model_TimeSlot;

import java.util.ArrayList;

public class AdptScheduleSlot extends AdptScheduleSlotBase {
    public AdptScheduleSlot(Activity mActivity, ArrayList<Model_TimeSlot> mDoctorScheduleList) {

        super(mActivity, mDoctorScheduleList);
    }
}
