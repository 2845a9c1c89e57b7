/*
 * Gson-mapped lab-order payload pairing user and organization details with the raw
 * "GetLabOrderResult" array. Every field is public and also has a getter and setter, and both
 * routes touch the same field. The result array stays a JsonArray, leaving element parsing to
 * whoever reads it.
 */
package com.health.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_labOrderRequest {

    /**
     * Typed as JsonArray so Gson keeps the array as a JSON tree without binding its elements to a
     * model class; a missing key leaves it null.
     */
    @SerializedName("GetLabOrderResult")
    @Expose
    public JsonArray labOrderResult;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("OrganizationName")
    @Expose
    public String organizationName;
    @SerializedName("stakeHolderType")
    @Expose
    public String stakeHolderType;
    @SerializedName("customerCode")
    @Expose
    public String customerCode;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("strSecurityKey")
    @Expose
    public String strSecurityKey;

    public String getStrSecurityKey() {
        return strSecurityKey;
    }

    public void setStrSecurityKey(String strSecurityKey) {
        this.strSecurityKey = strSecurityKey;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getStakeHolderType() {
        return stakeHolderType;
    }

    public void setStakeHolderType(String stakeHolderType) {
        this.stakeHolderType = stakeHolderType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public JsonArray getLabOrderResult() {
        return labOrderResult;
    }

    public void setLabOrderResult(JsonArray labOrderResult) {
        this.labOrderResult = labOrderResult;
    }
}
