/*
 * Gson fills one mail's details: the error code, error_report text and the name, subject, message
 * and date strings, each null if its key is absent.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of mail_details.php: one mail; name is the sender (inbox) or the receiver (outbox).
 */
public class MailDetailsModel {

    /**
     * A missing error key reads as 0.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * The message body as sent; nothing here trims it or strips markup, so how any formatting
     * shows depends on the view.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The date stays text in whatever format the reply uses, so sorting or comparing needs
     * parsing.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
