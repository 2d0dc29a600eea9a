/*
 * Wraps a withdraw list reply. error and error_report give the outcome, and the rows come from
 * "agent_result" as WithdrawAcceptListModel items.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of agent_withdraw_accept.php: a page of withdraws to accept.
 */
public class WithdrawAcceptModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null until Gson finds "agent_result". Test for null before iterating, because a missing key
     * is not turned into an empty list.
     */
    @SerializedName("agent_result")
    @Expose
    private List<WithdrawAcceptListModel> agentResult = null;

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

    public List<WithdrawAcceptListModel> getAgentResult() {
        return agentResult;
    }

    public void setAgentResult(List<WithdrawAcceptListModel> agentResult) {
        this.agentResult = agentResult;
    }
}
