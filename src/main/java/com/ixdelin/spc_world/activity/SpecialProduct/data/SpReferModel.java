/*
 * Gson binds the whole reply to this holder: error is a numeric status, error_report a message,
 * and refer_list the rows as SpReferList objects.
 */
package com.ixdelin.spc_world.activity.SpecialProduct.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The members this member referred through special products.
 */
public class SpReferModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Stays null when the reply has no refer_list key, so callers check it before iterating; an
     * absent error key leaves 0.
     */
    @SerializedName("refer_list")
    @Expose
    private List<SpReferList> referList = null;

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

    public List<SpReferList> getReferList() {
        return referList;
    }

    public void setReferList(List<SpReferList> referList) {
        this.referList = referList;
    }
}
