/*
 * Past-appointments adapter that adds no behaviour of its own and passes the activity, list and
 * fragment straight to AdptViewAppointmentPastBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragAppointmentPastBase;
import com.health.model.Model_Appointment;

import java.util.ArrayList;

public class AdptViewAppointmentPast extends AdptViewAppointmentPastBase {
    public AdptViewAppointmentPast(Activity activity, ArrayList<Model_Appointment> list, FragAppointmentPastBase fragAppointmentPast) {
        super(activity, list, fragAppointmentPast);
    }
}
