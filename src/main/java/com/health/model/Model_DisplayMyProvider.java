/*
 * Gson-mapped provider entry with name, address, contact number and other details.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_DisplayMyProvider
{
    /**
     * Id and Category are boxed Integers, so missing keys leave null instead of zero.
     */
    @SerializedName("Id")
    public   Integer id;

    @SerializedName("Name")
    public String name ;

    @SerializedName("Category")
    public Integer category;

    @SerializedName("Address")
    public  String address;

    @SerializedName("ContactNumber")
    public  String contactNumber;

    @SerializedName("OtherDetails")
    public  String otherDetails;
}
