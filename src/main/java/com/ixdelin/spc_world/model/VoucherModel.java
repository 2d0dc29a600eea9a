/*
 * Gson-bound voucher response holding an error code and error text, a list of VoucherListModel
 * entries under "report", and the total_sale and total_pv totals as strings. Callers read the list
 * through getReport and the totals through their own getters.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The list starts as null and stays null when the JSON has no "report" key, so check it before
     * iterating. getReport returns this stored list itself, not a copy.
     */
    @SerializedName("report")
    @Expose
    private List<VoucherListModel> report = null;

    @SerializedName("total_sale")
    @Expose
    private String totalSale;
    @SerializedName("total_pv")
    @Expose
    private String totalPv;

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public String getTotalPv() {
        return totalPv;
    }

    public void setTotalPv(String totalPv) {
        this.totalPv = totalPv;
    }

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

    public List<VoucherListModel> getReport() {
        return report;
    }

    public void setReport(List<VoucherListModel> report) {
        this.report = report;
    }

}
