/*
 * Holds one vitals row that Gson reads from the SetMainVitalResult list of Model_Main, filling
 * each field from the JSON key named in its annotation.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetVitals {

    @SerializedName("Id")
    public int Id;
    @SerializedName("TestDate")
    public String TestDate;
    @SerializedName("BloodPressureSystolic")
    public String BloodPressureSystolic;
    /**
     * Gson matches keys case-sensitively, so this key must keep its capital S exactly as written
     * or the value stays null.
     */
    @SerializedName("BloodPressureDiaStolic")
    public String BloodPressureDiaStolic;
    @SerializedName("PositionofBloodPressure")
    public String PositionofBloodPressure;
    @SerializedName("PulseRate")
    public String PulseRate;
    @SerializedName("PulseRateLocation")
    public String PulseRateLocation;
    @SerializedName("RateofBreathing")
    public String RateofBreathing;
    @SerializedName("BodyTempFer")
    public String BodyTempFer;
    @SerializedName("BodyTempCel")
    public String BodyTempCel;
    @SerializedName("CustomerCode")
    public String CustomerCode;
}
