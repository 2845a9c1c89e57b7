/*
 * Gson-mapped chart point of a test date and a field value, both strings.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetTrendChart
{
    @SerializedName("TestDate")
    public   String TestDate;

    @SerializedName("FieldValue")
    public   String FieldValue;
}
