/*
 * Gson-mapped body measurement record. Every value, including height, weight and the derived
 * indexes, arrives as a string, so callers must parse before doing arithmetic.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetBodyDimension
{
    /**
     * Key Id is capitalised while the rest are lower camel case. Gson matches keys
     * case-sensitively, so this casing must match the JSON exactly.
     */
    @SerializedName("Id")
    public  String Id;
    @SerializedName("date")
    public  String date;
    @SerializedName("height")
    public  String height;
    @SerializedName("weight")
    public  String weight;
    @SerializedName("bodyMassIndex")
    public  String bodyMassIndex;
    @SerializedName("basicMetabolicRate")
    public  String basicMetabolicRate;
    @SerializedName("bodyAdiposityIndex")
    public  String bodyAdiposityIndex;
    @SerializedName("idealBodyWeigth")
    public  String idealBodyWeigth;
    @SerializedName("waist")
    public  String waist;
    @SerializedName("hips")
    public  String hips;
    @SerializedName("waisttoHeightRatio")
    public  String waisttoHeightRatio;
    @SerializedName("activilyStatus")
    public  String activilyStatus;
    @SerializedName("calorie")
    public  String calorie;
    /**
     * pageCount is text here, unlike the int page count in the appointment model.
     */
    @SerializedName("pageCount")
    public  String pageCount;
    @SerializedName("orgId")
    public  String orgId;
    @SerializedName("customerCode")
    public  String customerCode;
    @SerializedName("createdBy")
    public  String createdBy;


}
