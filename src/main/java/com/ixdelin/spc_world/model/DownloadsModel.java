/*
 * Gson target for a video page reply: the error code, the error_report text and the report array,
 * which becomes DownloadListModel entries. An absent report stays null, so a caller must tell null
 * apart from an empty page.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getVideos: one page of videos.
 */
public class DownloadsModel {

    /**
     * A reply with no error key reads as 0.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<DownloadListModel> report = null;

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

    public List<DownloadListModel> getReport() {
        return report;
    }

    public void setReport(List<DownloadListModel> report) {
        this.report = report;
    }
}
