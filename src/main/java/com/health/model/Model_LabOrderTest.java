/*
 * Holds one entry of the GetLabOrderList list in Model_Main: an int id from Ser_TranId and a name
 * from CreatedSerName. A missing Ser_TranId key leaves serTranId at 0 rather than null.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_LabOrderTest {
    @SerializedName("Ser_TranId")
    public int serTranId;

    @SerializedName("CreatedSerName")
    public String createdSerName;

    public int getSerTranId() {
        return serTranId;
    }

    public void setSerTranId(int serTranId) {
        this.serTranId = serTranId;
    }

    public String getCreatedSerName() {
        return createdSerName;
    }

    public void setCreatedSerName(String createdSerName) {
        this.createdSerName = createdSerName;
    }
}
