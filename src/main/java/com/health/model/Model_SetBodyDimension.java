/*
 * Holds one record from the SetBodyDimensionResult list of Model_Main: measurement and index
 * values together with customerCode, createdBy and orgId. Every field is a String, so numbers
 * arrive as text and an absent key gives null.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_SetBodyDimension {

    @SerializedName("Id")
    public String Id;
    @SerializedName("date")
    public String date;
    @SerializedName("bodyTemp")
    public String bodyTemp;
    @SerializedName("heartRate")
    public String heartRate;
    @SerializedName("systolicBP")
    public String systolicBP;
    @SerializedName("diastolicBP")
    public String diastolicBP;
    @SerializedName("height")
    public String height;
    @SerializedName("weight")
    public String weight;
    @SerializedName("neck")
    public String neck;
    /**
     * These keys match Model_HealthCalculatorValue exactly, including the spellings
     * idealBodyWeigth and activilyStatus, so changing one here without the response changing too
     * would drop that value.
     */
    @SerializedName("idealBodyWeigth")
    public String idealBodyWeigth;
    @SerializedName("bodyMassIndex")
    public String bodyMassIndex;
    @SerializedName("bodyAdiposityIndex")
    public String bodyAdiposityIndex;
    @SerializedName("waist")
    public String waist;
    @SerializedName("chest")
    public String chest;
    @SerializedName("hips")
    public String hips;
    @SerializedName("waisttoHeightRatio")
    public String waisttoHeightRatio;
    @SerializedName("activilyStatus")
    public String activilyStatus;
    @SerializedName("customerCode")
    public String customerCode;
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("orgId")
    public String orgId;
    @SerializedName("basicMetabolicRate")
    public String basicMetabolicRate;
    @SerializedName("calorie")
    public String calorie;
}
