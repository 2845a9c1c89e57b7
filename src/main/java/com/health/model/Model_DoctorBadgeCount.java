/*
 * Gson-mapped response with a status, error text, badge count and total patient count, read
 * through getters and setters.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_DoctorBadgeCount {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ErrorText")
    @Expose
    private String errorText;
    /**
     * Both counts are primitive ints, so an absent key reads as 0.
     */
    @SerializedName("BadgeCount")
    @Expose
    private int badgeCount;

    @SerializedName("TotalPatient")
    @Expose
    private int totalPatient;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getTotalPatient() {
        return totalPatient;
    }

    public void setTotalPatient(int totalPatient) {
        this.totalPatient = totalPatient;
    }
}
