/*
 * Gson-bound response for a tracking report, holding an error code and error text, the sender's
 * and receiver's names, users and mobiles, and times, fund, geo and image strings. Each field is
 * mapped to a snake_case JSON key. Only accessors are present, so whatever parses the response
 * fills the fields and callers read them back unchanged.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportTrackModel {

    /**
     * This is an Integer rather than an int, so a response without "error" leaves it null, and
     * unboxing it into an int would then throw NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * The snake_case key error_report maps to the camelCase field errorReport, and the sender and
     * receiver fields below follow the same pattern. Renaming a Java field therefore leaves
     * parsing intact, but changing an annotation string moves the binding to a different JSON key.
     */
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("sender_user")
    @Expose
    private String senderUser;
    @SerializedName("sender_mobile")
    @Expose
    private String senderMobile;
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("receiver_user")
    @Expose
    private String receiverUser;
    @SerializedName("receiver_mobile")
    @Expose
    private String receiverMobile;
    /**
     * times, fund, geo and image keep their JSON key names and are stored as raw strings with no
     * parsing, so any conversion is left to the caller.
     */
    @SerializedName("times")
    @Expose
    private String times;
    @SerializedName("fund")
    @Expose
    private String fund;
    @SerializedName("geo")
    @Expose
    private String geo;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderUser() {
        return senderUser;
    }

    public void setSenderUser(String senderUser) {
        this.senderUser = senderUser;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverUser() {
        return receiverUser;
    }

    public void setReceiverUser(String receiverUser) {
        this.receiverUser = receiverUser;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getFund() {
        return fund;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
