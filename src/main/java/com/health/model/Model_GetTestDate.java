/*
 * Gson-mapped pair of a test date and a patient date string.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetTestDate
{
    @SerializedName("testDate")
    public   String testDate;

    @SerializedName("PatientDate")
    public   String PatientDate;
}
