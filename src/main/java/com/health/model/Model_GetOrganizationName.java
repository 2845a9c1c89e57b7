/*
 * Gson holder for one organisation address of a doctor, with public fields and no @Expose, so only
 * a Gson instance that keeps unexposed fields fills them.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * One hospital or clinic address of a doctor; TimeSlot is the slot length in minutes.
 */
public class Model_GetOrganizationName {

    @SerializedName("Id")
    public int id;
    @SerializedName("OrganizationName")
    public String organizationName;
    /**
     * An int, 0 when absent; a 0 slot length cannot be used to divide a period.
     */
    @SerializedName("TimeSlot")
    public int timeSlot;

    public int getId() {
        return id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getTimeSlot() {
        return timeSlot;
    }
}
