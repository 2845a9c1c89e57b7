/*
 * Holds one step-count entry from the StepCount list of Model_Main. Gson fills the private fields
 * by reflection, and other code reaches them through the getters and setters. Steps is text, so
 * any arithmetic on it needs parsing first.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_Parameters {
    @SerializedName("Steps")
    private String Steps;

    @SerializedName("StepCountDate")
    private String StepCountDate;

    @SerializedName("CustomerCode")
    private String CustomerCode;

    public String getSteps() {
        return Steps;
    }

    public void setSteps(String steps) {
        Steps = steps;
    }

    public String getStepCountDate() {
        return StepCountDate;
    }

    public void setStepCountDate(String stepCountDate) {
        StepCountDate = stepCountDate;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }
}
