/*
 * Gson model of a withdraw report. The outer object carries the error flag and error_report text,
 * and report holds one WithdrawRow per withdraw. WithdrawRow is static, so Gson can create rows
 * without an enclosing report object. Every row field is a String copied as sent, including amount
 * and status, so any arithmetic or status comparison happens in the code that reads the rows.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of withdraw_report.php: a page of the member's withdraws.
 */
public class WithdrawReportDataModel {

    /**
     * This is a primitive int, so a reply missing the error key reads as 0.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The list is null when the key is absent, for example in a reply that only reports an error,
     * so check it before use.
     */
    @SerializedName("report")
    @Expose
    private List<WithdrawRow> report = null;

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

    public List<WithdrawRow> getReport() {
        return report;
    }

    public void setReport(List<WithdrawRow> report) {
        this.report = report;
    }

    /**
     * One withdraw.
     */
    public static class WithdrawRow {

        @SerializedName("serial")
        @Expose
        private String serial;

        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("method")
        @Expose
        private String method;

        @SerializedName("account")
        @Expose
        private String account;

        /**
         * The amount is kept as text; parse it before adding rows together.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        /**
         * The status is the server's raw text. Nothing here maps it to a fixed set of values.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
