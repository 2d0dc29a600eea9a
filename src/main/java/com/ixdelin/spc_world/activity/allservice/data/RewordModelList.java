/*
 * Gson model of one reward row: four string fields mapped from the "date", "user", "image" and
 * "title" keys, each with a getter and setter.
 */
package com.ixdelin.spc_world.activity.allservice.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reward winner: date, user, photo path and title.
 */
public class RewordModelList {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * Stored as received; nothing in this class resolves or loads it.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
