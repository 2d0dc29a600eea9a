/*
 * Reads the same error, error_report and report keys as AccountIncomeDataModel and reuses its
 * AccountLine for each row. A change to AccountLine therefore changes how both replies are parsed.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of accounts_expense.php: the expense sum of each expense head.
 */
public class AccountExpenseDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null, not empty, when the reply has no report key.
     */
    @SerializedName("report")
    @Expose
    private List<AccountIncomeDataModel.AccountLine> report = null;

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

    public List<AccountIncomeDataModel.AccountLine> getReport() {
        return report;
    }

    public void setReport(List<AccountIncomeDataModel.AccountLine> report) {
        this.report = report;
    }
}
