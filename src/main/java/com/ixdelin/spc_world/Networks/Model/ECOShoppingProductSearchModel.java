/*
 * Holds a product search reply as Gson fills it: the error code and error_report text beside a
 * list of ECOShoppingProductSearchListModel rows taken from the products array.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECOShoppingProductSearchModel {

    /**
     * A reply with no error key leaves this at 0, the int default, which looks the same as an
     * explicit 0.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("products")
    @Expose
    private List<ECOShoppingProductSearchListModel> products;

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

    public List<ECOShoppingProductSearchListModel> getProducts() {
        return products;
    }

    public void setProducts(List<ECOShoppingProductSearchListModel> products) {
        this.products = products;
    }
}
