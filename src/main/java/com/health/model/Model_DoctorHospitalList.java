/*
 * Read-only Gson holder pairing a hospital's id and name with the doctor's slot length there.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One hospital a doctor works at; TimeSlot is the slot length in minutes.
 */
public class Model_DoctorHospitalList {

    /**
     * Both ints stay 0 when the key is missing or null in the JSON, so a 0 hospital id or slot
     * length can mean "not sent".
     */
    @SerializedName("HospitalId")
    @Expose
    private int hospitalId;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    @SerializedName("TimeSlot")
    @Expose
    private int timeSlot;

    public int getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getTimeSlot() {
        return timeSlot;
    }
}
