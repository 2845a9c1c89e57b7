/*
 * Read-only Gson holder for one time already taken on the chosen day.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A time already booked with the doctor on the chosen day, as "hh:mm a".
 */
public class Model_GetBookData {

    @SerializedName("BookedTime")
    @Expose
    private String bookedTime;

    public String getBookedTime() {
        return bookedTime;
    }
}
