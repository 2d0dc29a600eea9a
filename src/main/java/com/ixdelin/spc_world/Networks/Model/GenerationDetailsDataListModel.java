/*
 * Gson fills these four String fields from the user, name, rank and date keys; any absent key
 * leaves its field null, so display code must guard each.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of a generation: user name, full name, rank and joining date.
 */
public class GenerationDetailsDataListModel {

    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Rank is text as sent, so ordering members by rank needs a mapping that this model does not
     * hold.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("date")
    @Expose
    private String date;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
