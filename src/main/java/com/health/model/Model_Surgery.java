/*
 * Holds one surgery record from the AddUpdateSurgery list of Model_Main; most of its getters and
 * setters read and write the annotated fields directly.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;
import com.health.utils.CM;

public class Model_Surgery {

    @SerializedName("Id")
    public int id;
    @SerializedName("SurgeryName")
    public String surgeryName;
    @SerializedName("SurgeryDate")
    public String surgeryDate;
    @SerializedName("SurgeryTypeId")
    public String surgeryTypeId;
    @SerializedName("SurgeryType")
    public String surgeryType;
    @SerializedName("PostSurgeryComplication")
    public String postSurgeryComplication;
    @SerializedName("NoOfDays")
    public int noOfDays;
    @SerializedName("Comments")
    public String comments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSurgeryName() {
        return surgeryName;
    }

    public void setSurgeryName(String surgeryName) {
        this.surgeryName = surgeryName;
    }

    public String getSurgeryDate() {

        // Passes the stored value with the patterns yyyy-MM-dd and dd/MM/yyyy to
        // CM.converDateFormate and returns that call's result. setSurgeryDate stores its argument
        // untouched, so a value that is set and then read back need not be the same string.
        return CM.converDateFormate("yyyy-MM-dd", "dd/MM/yyyy", surgeryDate);
    }

    public void setSurgeryDate(String surgeryDate) {
        this.surgeryDate = surgeryDate;
    }

    public String getSurgeryTypeId() {
        return surgeryTypeId;
    }

    public void setSurgeryTypeId(String surgeryTypeId) {
        this.surgeryTypeId = surgeryTypeId;
    }

    public String getSurgeryType() {
        return surgeryType;
    }

    public void setSurgeryType(String surgeryType) {
        this.surgeryType = surgeryType;
    }

    public String getPostSurgeryComplication() {
        return postSurgeryComplication;
    }

    public void setPostSurgeryComplication(String postSurgeryComplication) {
        this.postSurgeryComplication = postSurgeryComplication;
    }

    public String getNoOfDays() {
        // Concatenating with an empty string yields the decimal text; for example, 0 becomes "0"
        // when NoOfDays was missing from the JSON. The setter still takes an int.
        return "" + noOfDays;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
