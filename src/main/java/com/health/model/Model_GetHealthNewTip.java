/*
 * Gson-mapped tip with title, description and image URL, where the image key is all lowercase.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetHealthNewTip
{
    @SerializedName("Title")
    public   String Title;

    @SerializedName("Description")
    public   String Description;

    @SerializedName("imageurl")
    public   String imageurl;
}
