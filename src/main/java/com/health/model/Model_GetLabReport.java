/*
 * Gson-mapped lab result row holding a parameter's name, result and display value within a
 * template, plus sequence and hospital image path.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetLabReport
{
    @SerializedName("Id")
    public   String id;

    @SerializedName("Displayvalue")
    public   String Displayvalue;

    @SerializedName("templateId")
    public   String   templateId;

    @SerializedName("parameterId")
    public   String   parameterId;

    @SerializedName("parameterName")
    public   String   parameterName;

    @SerializedName("templateName")
    public   String   templateName;

    @SerializedName("result")
    public   String   result;

    /**
     * sequence is a string, so sorting by it orders text, for example "10" sorts before "9".
     */
    @SerializedName("sequence")
    public   String   sequence;

    @SerializedName("hospitalImgPath")
    public   String   hospitalImgPath;
}
