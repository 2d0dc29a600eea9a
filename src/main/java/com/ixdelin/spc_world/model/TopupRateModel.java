/*
 * Holds a rate reply. error and error_report say whether the lookup worked; rate is kept as the
 * server's decimal text and commission as a double.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getLoadRate: the rate of the requested amount (a decimal string) and the commission.
 */
public class TopupRateModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Kept as text, so the decimal reaches the screen without rounding, e.g. "12.50" stays
     * "12.50". Parse it only for arithmetic.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    /**
     * An absent key leaves 0.0, the same value as a real zero commission.
     */
    @SerializedName("commission")
    @Expose
    private double commission;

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

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
}
