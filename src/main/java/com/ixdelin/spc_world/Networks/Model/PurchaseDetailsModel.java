/*
 * Gson model of a purchase-details reply. It holds an int error flag, an error_report text and the
 * report list of PurchaseDetailsListModel rows.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseDetailsModel {

    /**
     * This is a primitive int, so a reply without an error key leaves it at 0.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * There is no initializer, so this stays null when the reply has no report key.
     */
    @SerializedName("report")
    @Expose
    private List<PurchaseDetailsListModel> report;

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

    public List<PurchaseDetailsListModel> getReport() {
        return report;
    }

    public void setReport(List<PurchaseDetailsListModel> report) {
        this.report = report;
    }
}
