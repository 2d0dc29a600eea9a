/*
 * Gson fills six text fields by key, and any missing key leaves its field null. Serial is text, so
 * ordering by it compares strings: "10" sorts before "9". The fb field's accessors are named getFB
 * and setFB, but Gson reads the field itself, so the key stays "fb" whatever the accessors are
 * called.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member holding a rank: serial, user name, full name, date, photo path and Facebook link.
 */
public class RankDetailsListModel {

    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Facebook link; null when the key is absent or JSON null.
     */
    @SerializedName("fb")
    @Expose
    private String fb;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFB() {
        return fb;
    }

    public void setFB(String fb) {
        this.fb = fb;
    }
}
