/*
 * Gson target for a product-accept reply: the error code, the error_report text and the
 * agent_result array, which becomes ProductAcceptListModel rows. AcceptedWithdrawModel reads the
 * same agent_result key, so the row type depends only on which class the caller asks Gson to
 * build. An absent array leaves the list null.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductAcceptModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("agent_result")
    @Expose
    private List<ProductAcceptListModel> agentResult;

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

    public List<ProductAcceptListModel> getAgentResult() {
        return agentResult;
    }

    public void setAgentResult(List<ProductAcceptListModel> agentResult) {
        this.agentResult = agentResult;
    }
}
