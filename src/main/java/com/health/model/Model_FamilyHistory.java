/*
 * Gson holder for one family history entry, with a setter for every field, so the same class
 * serves both parsing the list and building an entry to save. Dates and statuses are the plain
 * strings the server uses, and age comes as a number paired with a separate unit string. Int
 * fields default to 0 and strings to null when the JSON lacks a key.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One family medical history entry; dates are yyyy-MM-dd, AliveStatus is "Alive" or "Dead".
 */
public class Model_FamilyHistory {

    /**
     * A separate key from Id, so the two can differ; as an int it reads 0 when absent.
     */
    @SerializedName("RowNum")
    @Expose
    private int rowNum;
    /**
     * The record's key; 0 on an entry built in code until setId is called.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("CustomerCode")
    @Expose
    private String customerCode;
    /**
     * Defaults to 0 when the key is missing, so 0 cannot be told from an organisation whose id
     * really is 0.
     */
    @SerializedName("OrganizationId")
    @Expose
    private int organizationId;
    @SerializedName("Relation")
    @Expose
    private String relation;
    /**
     * Age means nothing without AgeUnit; set or read the two together.
     */
    @SerializedName("Age")
    @Expose
    private int age;
    @SerializedName("AgeUnit")
    @Expose
    private String ageUnit;
    /**
     * Compared as text, so "alive" in a different case does not equal "Alive".
     */
    @SerializedName("AliveStatus")
    @Expose
    private String aliveStatus;
    @SerializedName("MedicalCondition")
    @Expose
    private String medicalCondition;
    /**
     * Cause of death goes with AliveStatus "Dead"; the class does not enforce that pairing, so any
     * combination can be set.
     */
    @SerializedName("CauseOfDeath")
    @Expose
    private String causeOfDeath;
    /**
     * Start and stop dates are kept as yyyy-MM-dd strings, so order them by parsing, or compare
     * the strings directly, which sorts correctly only while that fixed format holds.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("StopDate")
    @Expose
    private String stopDate;
    /**
     * Free text, null when not sent.
     */
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public String getAliveStatus() {
        return aliveStatus;
    }

    public void setAliveStatus(String aliveStatus) {
        this.aliveStatus = aliveStatus;
    }

    public String getMedicalCondition() {
        return medicalCondition;
    }

    public void setMedicalCondition(String medicalCondition) {
        this.medicalCondition = medicalCondition;
    }

    public String getCauseOfDeath() {
        return causeOfDeath;
    }

    public void setCauseOfDeath(String causeOfDeath) {
        this.causeOfDeath = causeOfDeath;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
