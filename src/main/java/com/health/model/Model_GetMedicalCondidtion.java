/*
 * Gson-mapped medication entry with medication and brand names, dose and strength each with its
 * own unit, intake method, frequency, status, alarm flag and paging values.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetMedicalCondidtion
{
    @SerializedName("Id")
    public   String   Id;

    @SerializedName("MedicationName")
    public   String   MedicationName;

    @SerializedName("BrandName")
    public   String    BrandName;

    /**
     * Dose and DoseUnit, like Strength and strengthUnit, are split. A dose of 500 with unit mg
     * arrives as two separate strings.
     */
    @SerializedName("Dose")
    public   String    Dose;

    @SerializedName("DoseUnit")
    public   String    DoseUnit;

    @SerializedName("IntakeMethod")
    public   String    IntakeMethod;

    @SerializedName("Strength")
    public   String    Strength;

    @SerializedName("strengthUnit")
    public   String    strengthUnit;

    @SerializedName("Frequency")
    public   String    Frequency;

    @SerializedName("RowNum")
    public   String    RowNum;

    @SerializedName("PageCount")
    public   String    PageCount;

    @SerializedName("MedicalStatus")
    public   String    MedicalStatus;

    @SerializedName("IsAlarmSet")
    public   String    IsAlarmSet;

}
