/*
 * Gson reads the error code and error_report text here, then turns the gen_info array into
 * GenerationDetailsDataListModel entries exposed as genInfo.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getGenerationDetailsList: one page of a generation's members.
 */
public class GenerationDetailsDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when gen_info is absent; the getter hands back the same list Gson built, so changes a
     * caller makes to it show in this object too.
     */
    @SerializedName("gen_info")
    @Expose
    private List<GenerationDetailsDataListModel> genInfo = null;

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

    public List<GenerationDetailsDataListModel> getGenInfo() {
        return genInfo;
    }

    public void setGenInfo(List<GenerationDetailsDataListModel> genInfo) {
        this.genInfo = genInfo;
    }
}
