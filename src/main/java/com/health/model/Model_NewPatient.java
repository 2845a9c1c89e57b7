/*
 * Gson holder for the patient returned by a social sign-in, with public fields and no accessors.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * The patient created (or found) by a social sign-in. Status is "0" on the first sign-in, which
 * leads to the welcome wizard.
 */
public class Model_NewPatient {

    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("LastName")
    public String LastName;
    @SerializedName("Email")
    public String Email;
    @SerializedName("CustomerCode")
    public String CustomerCode;
    /**
     * A String, so compare it with "0" using equals; checking it with == would be an identity
     * comparison.
     */
    @SerializedName("Status")
    public String status;
}
