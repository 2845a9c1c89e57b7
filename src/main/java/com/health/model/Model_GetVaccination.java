/*
 * Gson-mapped vaccination entry with name, target, lot number, details, notes, date, file name,
 * and the alarm date, time and flag.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetVaccination
{
    /**
     * RowNum is a boxed Integer that stays null when absent, while Id is a primitive int that
     * reads as 0.
     */
    @SerializedName("RowNum")
    public   Integer rowNum;

    @SerializedName("Id")
    public   int Id;

    @SerializedName("CustomerCode")
    public   String  CustomerCode;

    @SerializedName("VaccinationName")
    public   String   VaccinationName;

    @SerializedName("VaccinationFor")
    public   String   VaccinationFor;

    @SerializedName("VaccinationLotNumber")
    public   String   VaccinationLotNumber;

    @SerializedName("VaccinationDetails")
    public   String   VaccinationDetails;

    @SerializedName("Notes")
    public   String   Notes;

    @SerializedName("TestDate")
    public   String   TestDate;

    @SerializedName("FileName")
    public String fileName;

    /**
     * The alarm flag, date and time are strings, so checking the flag compares text.
     */
    @SerializedName("IsSetAlarm")
    public   String IsSetAlarm;

    @SerializedName("AlarmDate")
    public   String AlarmDate;

    @SerializedName("AlarmTime")
    public   String AlarmTime;

}
