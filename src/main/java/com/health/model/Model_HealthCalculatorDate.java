/*
 * Carries a single Date string, one element of the CalculatorDate list in Model_Main.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_HealthCalculatorDate {

    @SerializedName("Date")
    public String Date;

}
