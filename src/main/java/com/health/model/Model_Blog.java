/*
 * Gson fills the private field from the "Blog" key; getBlog returns it unchanged, or null when the
 * key is absent.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The blog address shown in the blog tab.
 */
public class Model_Blog {

    @SerializedName("Blog")
    @Expose
    private String blog;

    public String getBlog() {
        return blog;
    }
}
