/*
 * Reply holding an error code, its text and a list of products, each an
 * ECOShoppingProductListModel. Gson fills them from the keys named on the fields.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECOShoppingProductModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null, not empty, when the reply carries no products key.
     */
    @SerializedName("products")
    @Expose
    private List<ECOShoppingProductListModel> products;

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

    public List<ECOShoppingProductListModel> getProducts() {
        return products;
    }

    public void setProducts(List<ECOShoppingProductListModel> products) {
        this.products = products;
    }
}
