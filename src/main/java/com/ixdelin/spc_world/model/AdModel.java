/*
 * Gson fills the three fields by key, and the report array becomes AdListModel entries. When that
 * key is absent, report stays null rather than empty.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of submitAd (worksubmit.php) and getAdList: error 0 = ok, error_report the message, report the ads.
 */
public class AdModel {

    /**
     * A reply with no error key also yields 0, which looks the same as success.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<AdListModel> report = null;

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

    public List<AdListModel> getReport() {
        return report;
    }

    public void setReport(List<AdListModel> report) {
        this.report = report;
    }
}
