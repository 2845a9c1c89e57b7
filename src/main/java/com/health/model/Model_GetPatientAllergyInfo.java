/*
 * Gson-mapped allergy entry with name, status, severity, row and page values, every field kept as
 * a string.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetPatientAllergyInfo
{
    @SerializedName("Id")
    public   String Id;

    @SerializedName("Allergy")
    public   String Allergy;

    @SerializedName("AllergyStatus")
    public   String AllergyStatus;

    @SerializedName("Severity")
    public   String Severity;

    @SerializedName("RowNum")
    public   String RowNum;

    @SerializedName("PageCount")
    public   String PageCount;
}
