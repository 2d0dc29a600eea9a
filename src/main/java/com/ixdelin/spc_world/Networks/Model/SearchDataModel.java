/*
 * Row type shared by SearchModel's search_result and SendToSearchModel's receivers lists. Gson
 * fills the six String fields from the same-named JSON keys. Parceler's generated code reads and
 * writes those same fields when an instance is wrapped or unwrapped for an Intent, so a field
 * added here travels with the object without further code.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One member found by a search. A Parceler class, so a screen can pass it in an Intent with
 * Parcels.wrap; the fields are package-private for Parceler's generated code.
 */
@Parcel
public class SearchDataModel {

    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("image")
    @Expose
    String image;
    @SerializedName("user")
    @Expose
    String user;
    @SerializedName("rank")
    @Expose
    String rank;
    @SerializedName("mobile")
    @Expose
    String mobile;

    /**
     * Both Gson and Parceler build instances through this public no-argument constructor before
     * setting the fields.
     */
    public SearchDataModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
