/*
 * Gson-mapped set of personal details, all held as text and filled from the JSON keys named in the
 * annotations.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_WelcomeChange
{
    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("LastName")
    public String LastName;
    @SerializedName("emailId")
    public String emailId;
    @SerializedName("Mobile")
    public String Mobile;
    @SerializedName("Gender")
    public String Gender;
    @SerializedName("DOB")
    public String DOB;
    @SerializedName("Age")
    public String Age;
    /**
     * The JSON key "Id" lands in OrganizationId, so the field name and the payload key differ.
     */
    @SerializedName("Id")
    public String OrganizationId;
    @SerializedName("CustomerCode")
    public String CustomerCode;
    @SerializedName("BloodGroup")
    public String BloodGroup;
}
