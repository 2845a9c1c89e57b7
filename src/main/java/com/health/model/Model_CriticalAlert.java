/*
 * Gson holder for one out-of-range lab result, filled from the server's JSON keys by reflection
 * and only read back through the getters, since it has no setters or constructor.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lab value outside its normal range, as listed on the alerts tab.
 */
public class Model_CriticalAlert {

    @SerializedName("AlertName")
    @Expose
    private String alertName;
    @SerializedName("FieldValue")
    @Expose
    private String fieldValue;
    @SerializedName("TestDate")
    @Expose
    private String testDate;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getAlertName() {
        return alertName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getRemarks() {
        return remarks;
    }
}
