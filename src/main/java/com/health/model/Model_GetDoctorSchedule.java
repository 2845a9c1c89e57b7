/*
 * Read-only Gson holder for one working period of a doctor on the chosen day, with start, end and
 * slot length all as text.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One working period of a doctor on the chosen day; times are "hh:mm a" and TimeSlot is the
 * slot length in minutes.
 */
public class Model_GetDoctorSchedule {

    @SerializedName("FromTime")
    @Expose
    private String fromTime;
    @SerializedName("ToTime")
    @Expose
    private String toTime;
    /**
     * Text here, unlike the int TimeSlot of Model_DoctorHospitalList, so parse it before dividing
     * the period into slots.
     */
    @SerializedName("TimeSlot")
    @Expose
    private String timeSlot;

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getTimeSlot() {
        return timeSlot;
    }
}
