/*
 * Gson-mapped insurance policy record holding company, plan, policy number, premium and schedule
 * details, alarm settings and an attached file name.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetInsuranceData
{
    /**
     * Id and RowNum are ints with no initializer, so they read as 0 when missing.
     */
    @SerializedName("Id")
    public   int  Id;

    /**
     * String fields start as empty text, and Gson keeps that default when a key is absent. An
     * explicit JSON null replaces the default with null.
     */
    @SerializedName("CustomerCode")
    public   String  CustomerCode="";


    @SerializedName("InsuranceCompany")
    public   String  InsuranceCompany="";

    @SerializedName("InsurancePlanName")
    public   String  InsurancePlanName="";

    @SerializedName("InsurancePolicyNo")
    public   String  InsurancePolicyNo="";

    @SerializedName("PaybackDetails")
    public   String  PaybackDetails="";

    @SerializedName("PremiumAmount")
    public   String  PremiumAmount="";

    @SerializedName("Frequency")
    public   String  Frequency="";


    @SerializedName("ExpirationDate")
    public   String  ExpirationDate="";

    @SerializedName("NextPremiumDate")
    public   String  NextPremiumDate="";

    @SerializedName("PremiumAlarmDate")
    public   String  PremiumAlarmDate="";

    @SerializedName("PremiumAlarmTime")
    public   String  PremiumAlarmTime="";

    @SerializedName("IsSetAlarm")
    public   String  IsSetAlarm="";

    @SerializedName("RowNum")
    public   int  RowNum;

    @SerializedName("FileName")
    public String fileName="";
}
