/*
 * Pairs a string Id with a DignosisName, one element of the GetDignosisCodeAndNameResult list.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_MedicationType {

    @SerializedName("Id")
    public String Id;
    @SerializedName("DignosisName")
    public String DignosisName;

}
