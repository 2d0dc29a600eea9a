/*
 * Gson target for the own-fund reply: an error code and message, a title, the balance as text and
 * the minimum as an int. Comparing the two means parsing the balance first, for example "250.50"
 * against a minimum of 100.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Balance and rules of the own-fund (earn to C-wallet) transfer.
 */
public class OwnFundInfo {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * Gson accepts a JSON number or a numeric string here. Any other text fails the whole parse,
     * and a missing key gives 0.
     */
    @SerializedName("minimum")
    @Expose
    private int minimum;
    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }
}
