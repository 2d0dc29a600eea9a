/*
 * Gson target for a rank page: the error code, the error_report text and the gen_info array, which
 * becomes RankDetailsListModel rows. An absent gen_info leaves the list null rather than empty,
 * and an absent error key reads as 0.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getRankDetails: one page of a rank's members.
 */
public class RankDetailsModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("gen_info")
    @Expose
    private List<RankDetailsListModel> genInfo = null;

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

    public List<RankDetailsListModel> getGenInfo() {
        return genInfo;
    }

    public void setGenInfo(List<RankDetailsListModel> genInfo) {
        this.genInfo = genInfo;
    }
}
