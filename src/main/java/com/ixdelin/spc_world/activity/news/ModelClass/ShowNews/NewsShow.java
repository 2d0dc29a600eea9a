/*
 * Wraps the member news reply: an error code, an error text and the items themselves.
 */
package com.ixdelin.spc_world.activity.news.ModelClass.ShowNews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of NewsApiService.getMembweNews: the news items a member has sent, newest first.
 */
public class NewsShow {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * NewsViewActivity reads this list only when error is 0, and hands it unchanged to
     * NewsViewAdapter.newItems.
     */
    @SerializedName("news")
    @Expose
    private List<NewNewsList> news;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<NewNewsList> getNews() {
        return news;
    }
}
