/*
 * Gson-mapped personal profile holding names, contact details, age, birth date, blood group,
 * insurance, about text and file name.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetPersonlProfile
{

   @SerializedName("UserId")
    public  String   UserId;

    @SerializedName("firstName")
    public  String   FirstName;

    @SerializedName("lastName")
    public  String   LastName;

    @SerializedName("FileName")
    public  String   FileName;

    @SerializedName("EmailId")
    public  String   EmailId;

    @SerializedName("Age")
    public  String   Age;

    @SerializedName("postalAddress")
    public  String   PostalAddress;

    @SerializedName("mobile")
    public  String   Mobile;
    @SerializedName("insuranceName")
    public  String   InsuranceName;

    @SerializedName("policyId")
    public  String   PolicyId;

    @SerializedName("dOB")
    public  String   DOB;

    @SerializedName("bloodGroup")
    public  String   BloodGroup;

    /**
     * Keys gender and Gender are distinct because Gson matches them case-sensitively. Each fills
     * its own field, and either may be null.
     */
    @SerializedName("gender")
    public  String   gender;
    @SerializedName("aboutMe")
    public  String   aboutMe;
    @SerializedName("Gender")
    public  String   Gender;

    /**
     * followUp has no annotation, so Gson maps it under its own name, and it starts as empty text.
     */
    public  String followUp="";

}
