/*
 * User profile record that Gson fills field by field from the exact JSON key in each annotation.
 * Most fields are public and read directly. firstName, lastName, FileName, age and designation
 * also have accessors that read and write those same fields. Every value is text, so Age stays a
 * String.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_UserInformation {
    @SerializedName("userName")
    public String UserName;
    @SerializedName("userId")
    public String UserId;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("email")
    public String email;
    @SerializedName("stakeHolderType")
    public String stakeHolderType;
    @SerializedName("OrganizationName")
    public String OrganizationName;
    @SerializedName("customerCode")
    public String customerCode;
    @SerializedName("orgId")
    public String orgId;
    /**
     * Private, so callers reach it only through getDesignation and setDesignation; Gson still
     * fills it by reflection from the "Designation" key.
     */
    @SerializedName("Designation")
    private String designation;
    @SerializedName("GroupId")
    public String GroupId;
    @SerializedName("DoctorId")
    public String DoctorId;
    @SerializedName("FileName")
    public String FileName;
    @SerializedName("RoleId")
    public String RoleId;
    @SerializedName("Age")
    public String age;
    @SerializedName("gender")
    public String gender;
    /**
     * The key here is "dOB" and Gson compares keys case-sensitively, so a payload spelled "doB"
     * leaves this field null.
     */
    @SerializedName("dOB")
    public String doB;
    @SerializedName("password")
    public String password;
    @SerializedName("IsDeleted")
    public String IsDeleted;
    @SerializedName("IsActive")
    public String IsActive;
    @SerializedName("custId")
    public String custId;



    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getAge ( ) {
        return age;
    }

    public void setAge( String age ) {
        this.age = age;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

}
