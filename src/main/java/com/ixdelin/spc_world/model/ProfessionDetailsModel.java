/*
 * Gson target for a professional list reply: the error code, the error_report text and the report
 * array, which becomes ProfessionDetailsListModel rows. When report is absent the list stays null
 * rather than empty, and an absent error key reads as 0.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getProfessionDetails: the professionals of one profession.
 */
public class ProfessionDetailsModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<ProfessionDetailsListModel> report = null;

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

    public List<ProfessionDetailsListModel> getReport() {
        return report;
    }

    public void setReport(List<ProfessionDetailsListModel> report) {
        this.report = report;
    }
}
