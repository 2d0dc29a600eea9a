/*
 * Gson fills one help line entry from the id, name, mobile, who and image keys, all kept as text.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One admin or helper of the help line; image is a path under the session base URL.
 */
public class MemberAdminDataListModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * As a String the number keeps any leading zero or plus sign it is sent with, which a numeric
     * type would drop.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("who")
    @Expose
    private String who;
    /**
     * Relative, so showing it means joining it to the base URL; a missing key gives null, which
     * must be caught before joining.
     */
    @SerializedName("image")
    @Expose
    private String image;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
