/*
 * Holds one rank gallery row as Gson fills it from the keys "rank" and "member". Both stay text,
 * so a member count arrives as a string, and any arithmetic on it needs parsing by the caller.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rank of the rank gallery and its member count.
 */
public class RankGalleryListModel {

    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("member")
    @Expose
    private String member;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
