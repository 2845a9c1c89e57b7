/*
 * Plain holder that pairs a mood value with its count, both stored as strings in private fields
 * with getters and setters.
 */
package com.health.model;

public class Model_MoodCount {
    private String mood;
    private String moodCount;

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getMoodCount() {
        return moodCount;
    }

    public void setMoodCount(String moodCount) {
        this.moodCount = moodCount;
    }
}
