/*
 * Gson fills the error code, error_report text and three account figures, each kept as a String so
 * the reply's own formatting stays as sent.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of accounts.php: the member's total income, total expense and balance.
 */
public class IncomeBalaceReportDataModel {

    /**
     * An absent error key reads as 0 here.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The three figures are independent fields that nothing here ties together, and any arithmetic
     * on them needs parsing first, with null possible when a key is absent.
     */
    @SerializedName("total_income")
    @Expose
    private String totalIncome;
    @SerializedName("total_expense")
    @Expose
    private String totalExpense;
    @SerializedName("balance")
    @Expose
    private String balance;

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

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(String totalExpense) {
        this.totalExpense = totalExpense;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
