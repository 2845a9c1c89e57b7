/*
 * Carries the single Result string of one entry in the SetOTPResult list of Model_Main.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_OTP {

    @SerializedName("Result")
    public String Result;

}
