/*
 * Gson-mapped user account payload. Its JSON keys mix casing, such as userId, SerId and UserName,
 * and each annotation pins the exact key.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_ChangePassword
{
@SerializedName("userId")
public   String   UserId;

@SerializedName("orgId")
public   String   OrgId;

@SerializedName("SerId")
public   String   SerId;

@SerializedName("password")
public   String   Password;

@SerializedName("firstName")
public   String   firstName;

@SerializedName("mobile")
public   String   Mobile;

@SerializedName("email")
public   String   Email;

@SerializedName("UserName")
public   String   UserName;

@SerializedName("templateId")
public   String   templateId;

/**
 * Age and Result are strings too, so numeric or status values keep the server's text.
 */
@SerializedName("Age")
public   String Age;

@SerializedName("Result")
public   String Result;

}
