/*
 * Read-only Gson holder for one patient row of the stakeholder search. Every field, even Age, is
 * kept as the raw text the server sent, so parsing and formatting fall to whoever displays it.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One patient row of the doctor or hospital patient search. TestDate is the last visit
 * (yyyy-MM-dd'T'HH:mm:ss), Gender is "M" or "F".
 */
public class Model_DoctorHospitalSearch {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("TestDate")
    @Expose
    private String testDate;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * Age is text here, unlike the int age of Model_FamilyHistory, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    /**
     * Null when the JSON lacks the key, as for every String field here.
     */
    @SerializedName("CustomerCode")
    @Expose
    private String customerCode;
    @SerializedName("StakeHolderType")
    @Expose
    private String stakeHolderType;

    public String getName() {
        return name;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getStakeHolderType() {
        return stakeHolderType;
    }
}
