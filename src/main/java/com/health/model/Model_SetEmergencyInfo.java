/*
 * Reads only an id string from each SetEmergencyInfoResult entry, mapped from the lowercase key
 * id.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_SetEmergencyInfo {

    @SerializedName("id")
    public String Id;

}
