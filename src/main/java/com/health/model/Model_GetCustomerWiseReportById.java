/*
 * Gson-mapped detail row of a customer report: one field within a transaction, with its parent id,
 * unit, raw and display values, visibility, control type, value type, formula and label. Four ids
 * are boxed Integers and the other ten values are strings. Every field is private, carries
 * @Expose, and is reached through its own getter and setter. Values pass through unchanged, so any
 * checking or formatting happens in the code that reads this row.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_GetCustomerWiseReportById {
    /**
     * The ids are boxed Integer, so a key missing from the JSON leaves null. Unboxing such a value
     * into an int without a check throws NullPointerException.
     */
    @SerializedName("Ser_TraMapId")
    @Expose
    private Integer serTraMapId;
    @SerializedName("Ser_Field_Id")
    @Expose
    private Integer serFieldId;
    @SerializedName("ParentId")
    @Expose
    private Integer parentId;
    @SerializedName("Ser_TranId")
    @Expose
    private Integer serTranId;
    /**
     * Unit is held apart from Value and DisplayValue, and nothing here combines them.
     */
    @SerializedName("Unit")
    @Expose
    private String unit;
    /**
     * DisplayValue and Value are separate keys, so one row can carry a raw value and a different
     * text meant for display.
     */
    @SerializedName("DisplayValue")
    @Expose
    private String displayValue;
    @SerializedName("CreatedSerName")
    @Expose
    private String createdSerName;
    @SerializedName("Ser_Field_Name")
    @Expose
    private String serFieldName;
    /**
     * Visible is text, not a boolean, so tests on it compare strings.
     */
    @SerializedName("Visible")
    @Expose
    private String visible;
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("ControlType")
    @Expose
    private String controlType;
    /**
     * ControlType, ValueType and Formula come as raw strings, and this class neither validates nor
     * evaluates them.
     */
    @SerializedName("ValueType")
    @Expose
    private String valueType;
    @SerializedName("Formula")
    @Expose
    private String formula;
    /**
     * JSON key Labelvalue has a lowercase v, and Gson matches it exactly because it compares keys
     * case-sensitively.
     */
    @SerializedName("Labelvalue")
    @Expose
    private String labelvalue;

    /**
     * Getters return the stored boxed value directly, so a null passes through to the caller.
     */
    public Integer getSerTraMapId() {
        return serTraMapId;
    }

    public void setSerTraMapId(Integer serTraMapId) {
        this.serTraMapId = serTraMapId;
    }

    public Integer getSerFieldId() {
        return serFieldId;
    }

    public void setSerFieldId(Integer serFieldId) {
        this.serFieldId = serFieldId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getSerTranId() {
        return serTranId;
    }

    public void setSerTranId(Integer serTranId) {
        this.serTranId = serTranId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getCreatedSerName() {
        return createdSerName;
    }

    public void setCreatedSerName(String createdSerName) {
        this.createdSerName = createdSerName;
    }

    public String getSerFieldName() {
        return serFieldName;
    }

    public void setSerFieldName(String serFieldName) {
        this.serFieldName = serFieldName;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getLabelvalue() {
        return labelvalue;
    }

    public void setLabelvalue(String labelvalue) {
        this.labelvalue = labelvalue;
    }

}
