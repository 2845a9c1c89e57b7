/*
 * Describes one entry of the GetQuestionnaireResult list through its Id, Question, ControlType,
 * Sequence, DropDownInfo and IsNumeric values.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_Questionnaire {

    /**
     * The numeric fields are boxed Integers, so a missing key leaves null rather than 0. Unboxing
     * a getter result into an int, for example to sort by sequence, would then throw
     * NullPointerException.
     */
    @SerializedName("Id")
    public Integer id;
    @SerializedName("Question")
    public String question;
    @SerializedName("ControlType")
    public String controlType;
    @SerializedName("Sequence")
    public Integer sequence;
    /**
     * dropDownInfo is kept as one raw string; nothing here splits it into options.
     */
    @SerializedName("DropDownInfo")
    public String dropDownInfo;
    /**
     * IsNumeric is read as an Integer, not a boolean, so a JSON true or false would fail to parse;
     * callers compare the number themselves.
     */
    @SerializedName("IsNumeric")
    public Integer isNumeric;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getDropDownInfo() {
        return dropDownInfo;
    }

    public void setDropDownInfo(String dropDownInfo) {
        this.dropDownInfo = dropDownInfo;
    }

    public Integer getIsNumeric() {
        return isNumeric;
    }

    public void setIsNumeric(Integer isNumeric) {
        this.isNumeric = isNumeric;
    }
}
