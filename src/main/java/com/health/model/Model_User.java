/*
 * Gson-mapped user record in which each public field is filled from the JSON key named in its
 * annotation, not from the field name. Every field is a String, so values such as Age, IsActive or
 * IsFirstTimeLogin arrive as text and callers must parse them. Only designation also has an
 * accessor pair, and that pair reads and writes the same public field.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_User
{
    /**
     * Returns the same value as the public designation field, which Gson fills from the
     * "Designation" key.
     */
    public String getDesignation()
    {
        return designation;
    }

    public void setDesignation(String designation)
    {
        this.designation = designation;
    }

    @SerializedName("CreatedOn")
    public String CreatedOn;
    @SerializedName("CreatedBy")
    public String CreatedBy;
    @SerializedName("IsDeleted")
    public String IsDeleted;
    @SerializedName("IsActive")
    public String IsActive;
    @SerializedName("EmailId")
    public String EmailId;

    /**
     * Gson matches keys case-sensitively, so this field reads "userId" while neighbours such as
     * "EmailId" start upper case.
     */
    @SerializedName("userId")
    public String UserId;
    @SerializedName("OrganizationName")
    public String OrganizationName;
    @SerializedName("userName")
    public String UserName;
    @SerializedName("Gender")
    public String Gender;
    @SerializedName("Age")
    public String Age;
    @SerializedName("orporateId")
    public String CorporateId;
    @SerializedName("LastUpdatedBy")
    public String LastUpdatedBy;
    @SerializedName("LastUpdatedOn")
    public String LastUpdatedOn;
    @SerializedName("Designation")
    public String designation;

    @SerializedName("orgId")
    public String OrgId;
    @SerializedName("doB")
    public String doB;
    @SerializedName("stakeHolderType")
    public String StakeHolderType;
    @SerializedName("password")
    public String Password;
    @SerializedName("RoleId")
    public String RoleId;
    @SerializedName("IsFirstTimeLogin")
    public String IsFirstTimeLogin;
    @SerializedName("custId")
    public String CustId;
    @SerializedName("GroupId")
    public String GroupId;
    @SerializedName("GroupName")
    public String GroupName;
    @SerializedName("DoctorId")
    public String DoctorId;
    @SerializedName("FileName")
    public String FileName;
    @SerializedName("firstName")
    public String FirstName;
    @SerializedName("lastName")
    public String LastName;
    @SerializedName("email")
    public String email;
    @SerializedName("customerCode")
    public String CustomerCode;


}
