/*
 * Gson holder for one doctor. Its fields are public and lack @Expose, so a Gson instance that
 * skips unexposed fields would leave them empty.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * One doctor of a specialisation; ShowEprofile is the address of the doctor's profile page.
 */
public class Model_GetDoctor {

    @SerializedName("Id")
    public int id;
    @SerializedName("DoctorName")
    public String doctorName;
    @SerializedName("ShowEprofile")
    public String showEprofile;

    /**
     * The getters mirror the public fields, which can also be read directly.
     */
    public int getId() {
        return id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getShowEprofile() {
        return showEprofile;
    }
}
