/*
 * Gson-mapped user record of id, names, mobile, email, organisation and stakeHolderType, all
 * strings. The JSON keys are lower camel case while most Java names start uppercase.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetPatientInformation
{
    @SerializedName("userId")
    public   String   UserId;

    @SerializedName("firstName")
    public   String    FirstName;

    @SerializedName("userName")
    public   String   UserName;

    @SerializedName("mobile")
    public   String   Mobile;

    @SerializedName("email")
    public   String   Email;

    @SerializedName("orgId")
    public   String   OrgId;

    @SerializedName("stakeHolderType")
    public   String   stakeHolderType;
}
