/*
 * Upcoming-appointments adapter that adds nothing of its own and forwards the activity, list and
 * fragment to AdptViewAppointmentUpComingBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragAppointmentUpcomingBase;
import com.health.model.Model_Appointment;

import java.util.ArrayList;

public class AdptViewAppointmentUpComing extends AdptViewAppointmentUpComingBase {
    public AdptViewAppointmentUpComing(Activity activity, ArrayList<Model_Appointment> list, FragAppointmentUpcomingBase fragAppointmentUpcoming) {
        super(activity, list, fragAppointmentUpcoming);
    }
}
