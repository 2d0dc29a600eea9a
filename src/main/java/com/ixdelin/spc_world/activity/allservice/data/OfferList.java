/*
 * Gson model of one offer row with its "title" and "date" strings, each with a getter and setter.
 */
package com.ixdelin.spc_world.activity.allservice.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service offer: title and date.
 */
public class OfferList {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as the server's text; no date parsing happens here.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
