/*
 * Single-field Gson result carrying IsFirstTimeLogin as text, not a boolean.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_ForgotPassResult
{
    @SerializedName("IsFirstTimeLogin")
    public    String IsFirstTimeLogin;
}
