/*
 * Gson-mapped tip with title, description and a header, all plain text.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetHealthTips
{
    @SerializedName("Title")
    public   String  Title;

    @SerializedName("Description")
    public   String    Description;

    @SerializedName("Header")
    public   String   Header;
}
