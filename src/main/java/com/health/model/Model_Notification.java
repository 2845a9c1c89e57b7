/*
 * Holds one notification from the GetReadNotificationListByIdResult list in Model_Main.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_Notification {

    @SerializedName("auto_Id")
    public int auto_Id;
    /**
     * Several fields are named differently from their keys: userId fills WebCustId, deviceId fills
     * DeviceId and message fills Messege. Only the key strings matter to Gson.
     */
    @SerializedName("userId")
    public String WebCustId;
    @SerializedName("deviceId")
    public String DeviceId;
    @SerializedName("message")
    public String Messege;
    @SerializedName("date")
    public String date;
    @SerializedName("id")
    public String id;
    @SerializedName("unreadMessageCount")
    public String unreadMessageCount;
    @SerializedName("RowNum")
    public String RowNum;
    @SerializedName("PageCount")
    public String PageCount;

}
