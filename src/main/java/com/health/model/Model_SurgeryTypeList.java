/*
 * Gson holder for one surgery type, with public fields read directly.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the surgery type picker.
 */
public class Model_SurgeryTypeList {

    @SerializedName("Id")
    public int id;
    @SerializedName("SurgeryType")
    public String surgeryType;
}
