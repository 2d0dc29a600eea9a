/*
 * Gson fills the error code and error_report text and builds the payments array into
 * PaymentMethodModelListModel entries.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethodModel {

    /**
     * An absent error key reads as 0, the int default.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Left null when the reply has no payments key; the getter returns the list Gson built, not a
     * copy.
     */
    @SerializedName("payments")
    @Expose
    private List<PaymentMethodModelListModel> payments;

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

    public List<PaymentMethodModelListModel> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentMethodModelListModel> payments) {
        this.payments = payments;
    }
}
