/*
 * Gson holder for one chart point, with public fields plus accessors. Because FieldValue may be
 * non-numeric, anything that plots it must parse it and handle a failure.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * One point of the health calculator chart (a reading or a goal). Date is
 * yyyy-MM-dd'T'HH:mm:ss; FieldValue is text and may be non-numeric.
 */
public class Model_HealthCalcyChart {

    /**
     * The field is named Date with a capital D, so the getter and setter reach it with no this.
     */
    @SerializedName("Date")
    public String Date;
    @SerializedName("FieldValue")
    public String fieldValue;
    @SerializedName("Description")
    public String description;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * Description has a setter but no getter, so it is read only through the public field.
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
