/*
 * Gson holder for one critical reminder, filled from the JSON keys by reflection and read only
 * through getters. Apart from ReminderName in place of AlertName, its keys match
 * Model_CriticalAlert's.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One critical reminder (a test due again after a critical value), as listed on the reminders tab.
 * Same shape as Model_CriticalAlert, served by the same controller.
 */
public class Model_CriticalReminder {

    /**
     * With no setters, a reminder changes only by parsing a fresh response.
     */
    @SerializedName("ReminderName")
    @Expose
    private String reminderName;
    @SerializedName("FieldValue")
    @Expose
    private String fieldValue;
    @SerializedName("TestDate")
    @Expose
    private String testDate;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getReminderName() {
        return reminderName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getRemarks() {
        return remarks;
    }
}
