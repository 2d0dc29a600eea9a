/*
 * Gson model of a member-search reply. It holds an int error flag, an error_report text and the
 * matching members as SearchDataModel rows.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Members matching a search (search.php).
 */
public class SearchModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The explicit null matches the default. Gson leaves the list null when the reply has no
     * search_result key, so readers must check for null before iterating.
     */
    @SerializedName("search_result")
    @Expose
    private List<SearchDataModel> searchResult = null;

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

    public List<SearchDataModel> getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(List<SearchDataModel> searchResult) {
        this.searchResult = searchResult;
    }
}
