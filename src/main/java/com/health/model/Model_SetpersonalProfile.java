/*
 * Holds one entry of the SetPersonalProfileByIdResult list, with a mix of camelCase and
 * capitalized keys such as firstName and EmailId.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_SetpersonalProfile {

    @SerializedName("firstName")
    public String FirstName;
    @SerializedName("lastName")
    public String LastName;
    @SerializedName("mobile")
    public String Mobile;
    @SerializedName("EmailId")
    public String EmailId;
    @SerializedName("insuranceName")
    public String InsuranceName;
    @SerializedName("policyId")
    public String PolicyId;
    @SerializedName("postalAddress")
    public String PostalAddress;
    /**
     * Gender and gender are distinct keys to Gson, which matches case-sensitively, so they fill
     * two separate fields and either may be null while the other is set.
     */
    @SerializedName("Gender")
    public String Gender;
    @SerializedName("aboutMe")
    public String aboutMe;
    @SerializedName("UserId")
    public String UserId;
    @SerializedName("FileName")
    public String FileName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("Age")
    public String Age;
    @SerializedName("bloodGroup")
    public String BloodGroup;
    @SerializedName("dOB")
    public String DOB;
}
