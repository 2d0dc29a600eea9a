/*
 * One news item as Gson reads it: title, description, image file name, member date and publish
 * state. NewsViewAdapter shows it in a row, and the whole object travels by Intent to the details
 * screen.
 */
package com.ixdelin.spc_world.activity.news.ModelClass.ShowNews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One news item of a member, as NewsViewAdapter shows it. publish: 0 pending, 1 published.
 * Serializable: NewsDetailsActivity gets it as the "newsItem" extra.
 */
public class NewNewsList implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This is a file name, not a full URL. NewsDetailsActivity prefixes
     * Constants.NEWS_IMAGE_BASE_URL before loading it.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("member_date")
    @Expose
    private String memberDate;
    /**
     * This is an Integer rather than an int, so it is null when the reply leaves out "publish".
     * Callers that compare it must allow for that.
     */
    @SerializedName("publish")
    @Expose
    private Integer publish;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getMemberDate() {
        return memberDate;
    }

    public Integer getPublish() {
        return publish;
    }

    @Override
    public String toString() {
        // Description and image are left out, which keeps log lines short.
        return "NewNewsList{title='" + title + "', memberDate='" + memberDate + "', publish=" + publish + "}";
    }
}
