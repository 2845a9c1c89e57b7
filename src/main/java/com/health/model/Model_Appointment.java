/*
 * Gson-mapped appointment record. Each field receives the JSON value under the key in its
 * @SerializedName, which can differ in case from the Java name.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_Appointment
{
    @SerializedName("AppointmentId")
    public String AppointmentId;


    /**
     * Boxed Boolean, so a missing Flag key leaves null rather than false.
     */
    @SerializedName("Flag")
    public Boolean flag ;


    @SerializedName("Name")
    public  String Name ;

    /**
     * PageCount and Recommendation are primitive ints, so an absent key leaves 0, not null.
     */
    @SerializedName("PageCount")
    public  int PageCount ;

    @SerializedName("Address")
    public  String Address ;

    @SerializedName("MobileNo")
    public  String MobileNo ;

    @SerializedName("Reason")
    public  String Reason ;

    @SerializedName("Date")
    public  String Date ;

    @SerializedName("Time")
    public  String Time ;

    @SerializedName("MyNotes")
    public  String MyNotes ;

    @SerializedName("DoctorNotes")
    public  String DoctorNotes ;

    @SerializedName("RowNum")
    public  String RowNum ;

    /**
     * The alarm and upcoming markers arrive as strings, not booleans, so tests on them compare
     * text.
     */
    @SerializedName("IsSetAlarm")
    public  String IsSetAlarm ;

    @SerializedName("AlarmDate")
    public  String AlarmDate ;

    @SerializedName("AlarmTime")
    public  String AlarmTime ;

    @SerializedName("BookAppointmentName")
    public  String bookAppointmentName ;

    @SerializedName("IsUpcoming")
    public  String IsUpcoming ;

    @SerializedName("Recommendation")
    public  int Recommendation ;

    @SerializedName("EnableXRoomID")
    public  String EnableXRoomID ;


}
