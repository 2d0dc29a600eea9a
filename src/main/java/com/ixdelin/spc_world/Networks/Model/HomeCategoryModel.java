/*
 * Home screen category reply as Gson fills it: the error code, the error_report text and the
 * categories array, each element a HomeCategoryListModel that in turn holds its own product list.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryModel {

    /**
     * An absent error key reads as 0, the int default.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("categories")
    @Expose
    private List<HomeCategoryListModel> categories;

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

    public List<HomeCategoryListModel> getCategories() {
        return categories;
    }

    public void setCategories(List<HomeCategoryListModel> categories) {
        this.categories = categories;
    }
}
