/*
 * Gson-mapped message with a user id, text and unread count, the count kept as a string.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetTopMessage
{
    @SerializedName("userId")
    public  String   userId;

    @SerializedName("message")
    public  String   message;

    @SerializedName("unreadMessageCount")
    public  String   unreadMessageCount;
}
