/*
 * Gson-mapped banner record holding a file name and three image URLs in private fields, reached
 * only through getter and setter pairs.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_banner  {

    @SerializedName("HealthTipsImageUrl")
    @Expose
    private String healthTipsImageUrl;
    @SerializedName("FileName")
    @Expose
    private String fileName;
    @SerializedName("BlogImageUrl")
    @Expose
    private String blogImageUrl;
    @SerializedName("ArticleImageUrl")
    @Expose
    private String articleImageUrl;


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getHealthTipsImageUrl() {
        return healthTipsImageUrl;
    }

    public void setHealthTipsImageUrl ( String healthTipsImageUrl ) {
        this.healthTipsImageUrl = healthTipsImageUrl;
    }

    public String getBlogImageUrl ( ) {
        return blogImageUrl;
    }

    public void setBlogImageUrl( String blogImageUrl ) {
        this.blogImageUrl = blogImageUrl;
    }

    public String getArticleImageUrl() {
        return articleImageUrl;
    }

    public void setArticleImageUrl( String articleImageUrl ) {
        this.articleImageUrl = articleImageUrl;
    }
}
