/*
 * Gson fills the error code and error_report text, and turns the search_result array into
 * MemberAdminDataListModel entries held as searchResult.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of teacher_list.php: the help line list.
 */
public class MemberAdminDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The JSON key is search_result even though this is the whole list; a reply without it leaves
     * the field null rather than empty.
     */
    @SerializedName("search_result")
    @Expose
    private List<MemberAdminDataListModel> searchResult = null;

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

    public List<MemberAdminDataListModel> getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(List<MemberAdminDataListModel> searchResult) {
        this.searchResult = searchResult;
    }
}
