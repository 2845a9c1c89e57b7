/*
 * Gson-mapped contact entry of name, mobile number, relation and id, all kept as strings.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_EMCInfoByPatient
{
    @SerializedName("firstName")
    public   String firstName;

    @SerializedName("mobile")
    public   String mobile;

    @SerializedName("relation")
    public   String relation;

    @SerializedName("id")
    public   String id;
}
