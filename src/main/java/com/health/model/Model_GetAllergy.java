/*
 * Gson-mapped pair of an allergy id and its name, both strings.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetAllergy
{

    @SerializedName("Id")
    public   String Id;

    @SerializedName("Allergy")
    public   String Allergy;

}
