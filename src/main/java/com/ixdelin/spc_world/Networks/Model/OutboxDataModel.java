/*
 * Gson reads the error code, error_report text and the outbox array, whose entries reuse
 * InboxDataModel.MailRow, so a sent mail row has the same shape as a received one.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of outbox.php: a page of sent mails.
 */
public class OutboxDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the outbox key is absent.
     */
    @SerializedName("outbox")
    @Expose
    private List<InboxDataModel.MailRow> outbox = null;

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

    public List<InboxDataModel.MailRow> getOutbox() {
        return outbox;
    }

    public void setOutbox(List<InboxDataModel.MailRow> outbox) {
        this.outbox = outbox;
    }
}
