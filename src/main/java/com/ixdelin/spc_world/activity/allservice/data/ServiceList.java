/*
 * Holds one service record read from JSON by Gson, with each JSON key mapped to a String field
 * through @SerializedName and reached through plain getter and setter pairs. Every value is kept
 * as a String, so callers must parse any numbers themselves. The class does no checks and shares
 * no state. A key missing from the JSON leaves its field null.
 */
package com.ixdelin.spc_world.activity.allservice.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceList {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    @SerializedName("comm")
    @Expose
    private String comm;
    @SerializedName("refer")
    @Expose
    private String refer;
    /**
     * Keys that start with a digit are not legal Java identifiers. The numbered keys "1gn" to
     * "10gn" therefore map to fields with an underscore prefix, and their accessors drop it, as in
     * get1gn.
     */
    @SerializedName("1gn")
    @Expose
    private String _1gn;
    @SerializedName("2gn")
    @Expose
    private String _2gn;
    @SerializedName("3gn")
    @Expose
    private String _3gn;
    @SerializedName("4gn")
    @Expose
    private String _4gn;
    @SerializedName("5gn")
    @Expose
    private String _5gn;
    @SerializedName("6gn")
    @Expose
    private String _6gn;
    @SerializedName("7gn")
    @Expose
    private String _7gn;
    @SerializedName("8gn")
    @Expose
    private String _8gn;
    @SerializedName("9gn")
    @Expose
    private String _9gn;
    /**
     * The class treats these ten numbered fields as separate values and never as an indexed
     * sequence, so a caller wanting them in order must call each accessor in turn.
     */
    @SerializedName("10gn")
    @Expose
    private String _10gn;

    /**
     * Each getter returns the stored value as it is, which is null when the key was absent or held
     * JSON null.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters overwrite the field without checks and accept null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String get1gn() {
        return _1gn;
    }

    public void set1gn(String _1gn) {
        this._1gn = _1gn;
    }

    public String get2gn() {
        return _2gn;
    }

    public void set2gn(String _2gn) {
        this._2gn = _2gn;
    }

    public String get3gn() {
        return _3gn;
    }

    public void set3gn(String _3gn) {
        this._3gn = _3gn;
    }

    public String get4gn() {
        return _4gn;
    }

    public void set4gn(String _4gn) {
        this._4gn = _4gn;
    }

    public String get5gn() {
        return _5gn;
    }

    public void set5gn(String _5gn) {
        this._5gn = _5gn;
    }

    public String get6gn() {
        return _6gn;
    }

    public void set6gn(String _6gn) {
        this._6gn = _6gn;
    }

    public String get7gn() {
        return _7gn;
    }

    public void set7gn(String _7gn) {
        this._7gn = _7gn;
    }

    public String get8gn() {
        return _8gn;
    }

    public void set8gn(String _8gn) {
        this._8gn = _8gn;
    }

    public String get9gn() {
        return _9gn;
    }

    public void set9gn(String _9gn) {
        this._9gn = _9gn;
    }

    public String get10gn() {
        return _10gn;
    }

    public void set10gn(String _10gn) {
        this._10gn = _10gn;
    }

}
