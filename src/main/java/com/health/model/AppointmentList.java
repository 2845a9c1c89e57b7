/*
 * Gson maps each server key to a field through its SerializedName, and the getters expose the
 * fields to the appointment bindings. The two int fields stay 0 when their keys are absent, and
 * the String fields stay null.
 */
package com.health.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * One appointment in the doctor's lists (previous, today, next, by date). Status is one of
 * Waiting, Approved, Rejected, Reschedule, Completed, No Show, Cancelled; AppointmentDate is
 * yyyy-MM-dd and AppointmentTime "hh:mm a". EnableXRoomID is null when there is no video room.
 * Observable because the appointment bindings register on it; they only react to a whole-object
 * change.
 */
public class AppointmentList extends BaseObservable {

    /**
     * Gson writes the public fields directly, and the getters return them with no conversion.
     */
    @SerializedName("Id")
    public int id;
    /**
     * Has no getter, so code reads it as a public field.
     */
    @SerializedName("CustomerCode")
    public String CustomerCode;
    @SerializedName("Firstname")
    public String firstname;
    @SerializedName("Lastname")
    public String lastname;
    @SerializedName("Gender")
    public String gender;
    @SerializedName("Mobile")
    public String mobile;
    @SerializedName("AppointmentDate")
    public String appointmentDate;
    @SerializedName("AppointmentTime")
    public String appointmentTime;
    @SerializedName("AppointmentType")
    public String appointmentType;
    @SerializedName("ReasonOfVisit")
    public String reasonOfVisit;
    @SerializedName("Status")
    public String status;
    @SerializedName("HospitalId")
    public int hospitalId;
    @SerializedName("HospitalName")
    public String hospitalName;
    /**
     * Has no getter either, so the room id is read straight from the field.
     */
    @SerializedName("EnableXRoomID")
    public String EnableXRoomID;

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getReasonOfVisit() {
        return reasonOfVisit;
    }

    /**
     * Returned as sent, with no change to case or spacing.
     */
    public String getStatus() {
        return status;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }
}
