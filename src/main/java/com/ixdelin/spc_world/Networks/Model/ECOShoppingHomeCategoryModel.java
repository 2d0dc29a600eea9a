/*
 * Reply holding an error code, its text and the list of category tiles, each an
 * ECOShoppingHomeCategoryListModel. Gson reads them from the keys named on the fields.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECOShoppingHomeCategoryModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the categories key is missing; otherwise the list keeps the reply's order.
     */
    @SerializedName("categories")
    @Expose
    private List<ECOShoppingHomeCategoryListModel> categories;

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

    public List<ECOShoppingHomeCategoryListModel> getCategories() {
        return categories;
    }

    public void setCategories(List<ECOShoppingHomeCategoryListModel> categories) {
        this.categories = categories;
    }
}
