/*
 * Holds one health calculator record from the GetHealthCalclatorInformationByDate list in
 * Model_Main. Every field is a String, including Id and the numeric measures, so callers must
 * parse numbers themselves, and a missing key leaves its field null.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * The annotation only silences unused-member warnings; Gson still reads and writes every field
 * through its annotated key.
 */
@SuppressWarnings("unused")
public class Model_HealthCalculatorValue {

    /**
     * Id comes from a capitalized key while the other keys here start in lower case; Gson compares
     * keys case-sensitively, so each spelling must match the response exactly.
     */
    @SerializedName("Id")
    public String Id;
    @SerializedName("date")
    public String date;
    @SerializedName("age")
    public String age;
    @SerializedName("gender")
    public String gender;
    @SerializedName("bodyTemp")
    public String bodyTemp;
    @SerializedName("heartRate")
    public String heartRate;
    @SerializedName("maxHeartRate")
    public String maxHeartRate;
    @SerializedName("targetHeartRate")
    public String targetHeartRate;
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
     * The key is spelled idealBodyWeigth, as in Model_SetBodyDimension; correcting the spelling on
     * this side alone would stop the value being read.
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
    @SerializedName("bodyShape")
    public String bodyShape;
    @SerializedName("leanMass")
    public String leanMass;
    @SerializedName("ageUnit")
    public String ageUnit;
    @SerializedName("activilyStatus")
    public String activilyStatus;
    @SerializedName("customerCode")
    public String customerCode;
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("orgId")
    public String orgId;
    /**
     * pageCount is text here, while Model_Main reads its PageCount key as an int.
     */
    @SerializedName("pageCount")
    public String pageCount;
    @SerializedName("protien")
    public String protien;
    @SerializedName("carbohydrate")
    public String carbohydrate;
    @SerializedName("fatIntake")
    public String fatIntake;
    @SerializedName("calorie")
    public String calorie;
    @SerializedName("healthyWeightRange")
    public String healthyWeightRange;
    @SerializedName("basicMetabolicRate")
    public String basicMetabolicRate;
    @SerializedName("totalBodyWater")
    public String totalBodyWater;
}
