/*
 * Wraps a training report reply. error and error_report tell whether it succeeded, and the rows
 * come from "report" as TrainingReportListModel items.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of training_report.php: a page of trainings.
 */
public class TrainingReportModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Starts null and stays null when "report" is absent. Check it before iterating, since an
     * empty page and a missing key differ.
     */
    @SerializedName("report")
    @Expose
    private List<TrainingReportListModel> report = null;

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

    public List<TrainingReportListModel> getReport() {
        return report;
    }

    public void setReport(List<TrainingReportListModel> report) {
        this.report = report;
    }
}
