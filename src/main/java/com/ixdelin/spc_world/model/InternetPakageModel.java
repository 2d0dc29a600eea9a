/*
 * Gson target for a package reply: the error code, the error_report text and the report array,
 * which becomes InternetPakageListModel rows. When the reply has no report key the list is null,
 * not empty.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getInternetPakage: the operator's packages.
 */
public class InternetPakageModel {

    /**
     * A reply with no error key reads as 0.
     */
    @SerializedName("error")
    @Expose
    private int error;
    /**
     * Failure text from the server; null when the key is absent.
     */
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<InternetPakageListModel> report = null;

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

    public List<InternetPakageListModel> getReport() {
        return report;
    }

    public void setReport(List<InternetPakageListModel> report) {
        this.report = report;
    }
}
