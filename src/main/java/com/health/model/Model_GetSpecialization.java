/*
 * Gson holder for one specialisation, with public, unexposed fields and matching getters.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

/**
 * One doctor specialisation offered by the organisation.
 */
public class Model_GetSpecialization {

    @SerializedName("Id")
    public int id;
    @SerializedName("Specialization")
    public String specialization;

    public int getId() {
        return id;
    }

    public String getSpecialization() {
        return specialization;
    }
}
