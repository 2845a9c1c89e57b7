/*
 * A read-only holder that Gson fills from the AppointmentDate and AppointmentTime keys; with no
 * setters, parsing is the only way its fields get values.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The follow-up appointment of the patient: date as dd-MMM-yyyy, time as entered (may be empty).
 */
public class Model_AppoinmentDateTime {

    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("AppointmentTime")
    @Expose
    private String appointmentTime;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }
}
