package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Members a fund transfer can be sent to, matching the typed receiver (fund_transfer_info1.php).
 * Each row is a SearchDataModel (id, name, user, image, ...).
 */
public class SendToSearchModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("receivers")
    @Expose
    private List<SearchDataModel> receivers = null;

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

    public List<SearchDataModel> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<SearchDataModel> receivers) {
        this.receivers = receivers;
    }
}
