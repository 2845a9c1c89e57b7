/*
 * Gson holder for one health problem, with public fields, no accessors and no @Expose, so only a
 * Gson instance that keeps unexposed fields fills it.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * One health problem of the patient; Chronic is the text picked in the chronic spinner and may be
 * empty.
 */
public class Model_HealthProblemInfo {

    @SerializedName("Id")
    public int id;
    @SerializedName("ProblemList")
    public String problemList;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("EndDate")
    public String endDate;
    /**
     * Empty text means no chronic choice, so test for emptiness as well as null.
     */
    @SerializedName("Chronic")
    public String chronic;
}
