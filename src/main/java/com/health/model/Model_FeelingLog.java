/*
 * Gson holder for one feeling log entry, read from and written to the local table through the same
 * keys, with a setter for every field. All four values, including the row id, are strings.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mood entry of the local feeling log; the keys follow the FeelingLog_Tbl columns.
 */
public class Model_FeelingLog {

    /**
     * The JSON key is auto_Id with a capital I, while the field and its accessors use auto_id;
     * Gson matches the annotation, so only the key must match the column.
     */
    @SerializedName("auto_Id")
    @Expose
    private String auto_id;
    /**
     * Free text as chosen by the user; null if not set.
     */
    @SerializedName("mood")
    @Expose
    private String mood;
    /**
     * Stored as yyyy-MM-dd HH:mm:ss.
     */
    @SerializedName("moodDate")
    @Expose
    private String moodDate;
    @SerializedName("moodDetail")
    @Expose
    private String moodDetail;

    public String getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getMoodDate() {
        return moodDate;
    }

    public void setMoodDate(String moodDate) {
        this.moodDate = moodDate;
    }

    public String getMoodDetail() {
        return moodDetail;
    }

    public void setMoodDetail(String moodDetail) {
        this.moodDetail = moodDetail;
    }
}
