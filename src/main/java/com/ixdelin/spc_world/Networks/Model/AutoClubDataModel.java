/*
 * Gson fills the error code, its text and the rows, each an AutoClubDataListModel. Keys that are
 * left out keep 0 or null.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of auto_club.php: a page of bonus rows.
 */
public class AutoClubDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the report key is missing, and an empty list when the reply sends []. In both
     * cases there are no rows to show.
     */
    @SerializedName("report")
    @Expose
    private List<AutoClubDataListModel> report = null;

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

    public List<AutoClubDataListModel> getReport() {
        return report;
    }

    public void setReport(List<AutoClubDataListModel> report) {
        this.report = report;
    }
}
