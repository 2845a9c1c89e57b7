/*
 * Gson holder for one article, with setters so it can be filled in code as well as parsed. The
 * HTML in Content needs an HTML-capable view or a converter to display, and Image1 must be loaded
 * separately from its URL.
 */
package com.health.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One health article; Content is HTML and Image1 an image URL.
 */
public class Model_GetArticle {

    @SerializedName("PageName")
    @Expose
    private String pageName;
    @SerializedName("Content")
    @Expose
    private String content;
    @SerializedName("Image1")
    @Expose
    private String image1;
    /**
     * Plain short text for list rows, while Content carries the full body.
     */
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
