/*
 * Gson-mapped diagnosis entry of condition, acute or chronic type, about text, status and paging
 * fields, all strings.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetDignosisInfoByPatient
{
    @SerializedName("id")
    public   String  id;

    @SerializedName("medicalCondtion")
    public   String medicalCondtion;

    @SerializedName("acuteChronicType")
    public   String acuteChronicType;

    @SerializedName("aboutMe")
    public   String aboutMe;

    /**
     * PageCount and RowNum arrive as strings here, so numeric use needs parsing.
     */
    @SerializedName("PageCount")
    public   String    PageCount;

    @SerializedName("RowNum")
    public   String   RowNum;
    @SerializedName("DignosisStatus")
    public   String   DignosisStatus;

}
