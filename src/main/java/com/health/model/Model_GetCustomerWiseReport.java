/*
 * Gson-mapped report summary pairing a creator name with a transaction id, accessed through
 * getters and setters.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_GetCustomerWiseReport {
    @SerializedName("CreatedSerName")
    @Expose
    private String createdSerName;
    /**
     * Key Ser_TranId uses underscores, and the annotation maps it onto serTranId. That field is a
     * boxed Integer that stays null when the key is absent.
     */
    @SerializedName("Ser_TranId")
    @Expose
    private Integer serTranId;

    public Integer getSerTranId() {
        return serTranId;
    }

    public void setSerTranId(Integer serTranId) {
        this.serTranId = serTranId;
    }

    public String getCreatedSerName() {
        return createdSerName;
    }

    public void setCreatedSerName(String createdSerName) {
        this.createdSerName = createdSerName;
    }
}
