/*
 * Gson binds each JSON object of SpReferModel's refer_list array to one instance, using the keys
 * named in @SerializedName. Every value is kept as a String, so serials and dates arrive as text,
 * and a key absent from the JSON leaves its field null.
 */
package com.ixdelin.spc_world.activity.SpecialProduct.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One referred member: serial, name, join date, user name, company and CV.
 */
public class SpReferList {

    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The join date stays in whatever text format the server sends; nothing here parses it.
     */
    @SerializedName("join")
    @Expose
    private String join;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("comp")
    @Expose
    private String comp;
    @SerializedName("cv")
    @Expose
    private String cv;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getComp() {
        return comp;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public String getCv() {
        return cv;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }
}
