/*
 * Gson fills a top-up info reply. Callers read error first, and only then the balance, the bounds
 * for an amount and the permission flag.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getTopupInfo / getTopupInfo2: wallet balance, total limit, amount bounds and permission (0 = allowed).
 */
public class TopupUserInfo {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * A boxed Double, so it is null when the reply lacks "wallet" or sends null. Unboxing it then
     * throws, so test for null first.
     */
    @SerializedName("wallet")
    @Expose
    private Double wallet;
    /**
     * limit is text while minimum and maximum are ints. Compare an amount with limit only after
     * parsing it.
     */
    @SerializedName("limit")
    @Expose
    private String limit;
    /**
     * An absent key leaves 0 here and in maximum. With both at 0, no positive amount satisfies
     * minimum ≤ amount ≤ maximum.
     */
    @SerializedName("minimum")
    @Expose
    private int minimum;
    @SerializedName("maximum")
    @Expose
    private int maximum;
    /**
     * An absent key also reads as 0, the same value as allowed.
     */
    @SerializedName("permission")
    @Expose
    private int permission;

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

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(Double wallet) {
        this.wallet = wallet;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
