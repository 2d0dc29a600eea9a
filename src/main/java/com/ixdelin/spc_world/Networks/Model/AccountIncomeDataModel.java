/*
 * Gson fills the error code, the error text and the report rows from the keys named on each field.
 * A key left out keeps 0 or null. Each row is the nested AccountLine, a title and an amount.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of accounts_income.php: the income sum of each income head.
 */
public class AccountIncomeDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null when the reply carries no report key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("report")
    @Expose
    private List<AccountLine> report = null;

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

    public List<AccountLine> getReport() {
        return report;
    }

    public void setReport(List<AccountLine> report) {
        this.report = report;
    }

    /**
     * One head and its sum; AccountExpenseDataModel uses it too.
     */
    public static class AccountLine {

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * The amount stays the string that was sent, so any sum or comparison has to parse it
         * first, for example "1500.50" to a number.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
