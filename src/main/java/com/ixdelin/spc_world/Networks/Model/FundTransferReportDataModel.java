/*
 * Receives a fund transfer report page from Gson: the error code and error_report text plus the
 * report array, each element read into a TransferRow. TransferRow is a static nested type so that
 * Gson can construct rows without an enclosing report object. Every row value, amount and date
 * included, stays a String.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of transfer_report.php: a page of fund transfers.
 */
public class FundTransferReportDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The explicit null matches Gson's default, so a reply without a report key yields null rather
     * than an empty list.
     */
    @SerializedName("report")
    @Expose
    private List<TransferRow> report = null;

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

    public List<TransferRow> getReport() {
        return report;
    }

    public void setReport(List<TransferRow> report) {
        this.report = report;
    }

    /**
     * One transfer; id is the trnId that ReportDetailsActivity loads.
     */
    public static class TransferRow {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("user")
        @Expose
        private String user;

        /**
         * Text, not a number, so a total needs each value parsed, and a value that is not numeric
         * fails at that parse rather than inside Gson.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        /**
         * Kept in whatever format the reply uses, so sorting rows by date needs parsing first.
         */
        @SerializedName("date")
        @Expose
        private String date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
