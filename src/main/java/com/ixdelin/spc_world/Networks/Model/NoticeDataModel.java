/*
 * Gson reads the error code and error_report text and builds the notices array into
 * NoticeDataListModel entries.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of notice.php: a page of notices.
 */
public class NoticeDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the notices key is missing; the getter returns this same list object, so a
     * caller's changes to it are seen by anyone else holding this model.
     */
    @SerializedName("notices")
    @Expose
    private List<NoticeDataListModel> notices = null;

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

    public List<NoticeDataListModel> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticeDataListModel> notices) {
        this.notices = notices;
    }
}
