/*
 * Gson model of a payment-method reply: an integer error flag, an error text and the "payments"
 * list of PaymentDetails, mapped from the JSON keys named in the annotations, each with a getter
 * and setter.
 */
package com.ixdelin.spc_world.activity.WithdrwMethodCall.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's payment methods (online_payment.php, read as a typed model).
 */
public class MethodSelectData {

    /**
     * When the key is absent, Gson leaves the Java default of 0.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Stays null when the reply has no "payments" array.
     */
    @SerializedName("payments")
    @Expose
    private List<PaymentDetails> payments = null;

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

    public List<PaymentDetails> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentDetails> payments) {
        this.payments = payments;
    }
}
