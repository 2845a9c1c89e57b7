/*
 * Wraps one ProblemList string from the GetProblemList list of Model_Main, read and written
 * through a plain getter and setter.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_HealthProblemList {

    @SerializedName("ProblemList")
    public String problemList;

    public String getProblemList() {
        return problemList;
    }

    public void setProblemList(String problemList) {
        this.problemList = problemList;
    }
}
