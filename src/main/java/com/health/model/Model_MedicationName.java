/*
 * Holds one medication entry, an Id and a MedicationName, both stored as strings.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_MedicationName {

    @SerializedName("Id")
    public String Id;
    @SerializedName("MedicationName")
    public String MedicationName;

}
