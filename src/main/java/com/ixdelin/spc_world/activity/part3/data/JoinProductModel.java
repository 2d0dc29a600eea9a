/*
 * Gson fills this holder with the error code, the error text and the products under the key
 * "search_result". The setters allow a reply to be built or changed in code as well.
 */
package com.ixdelin.spc_world.activity.part3.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products of one special category that can be bought with a joining.
 */
public class JoinProductModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The initial null stays in place when the reply has no "search_result" key, so readers must
     * check for null before iterating.
     */
    @SerializedName("search_result")
    @Expose
    private List<JoinProductModelList> searchResult = null;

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

    public List<JoinProductModelList> getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(List<JoinProductModelList> searchResult) {
        this.searchResult = searchResult;
    }
}
