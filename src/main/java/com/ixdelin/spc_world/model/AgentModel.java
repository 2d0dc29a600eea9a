/*
 * Gson target for an agent list reply: the error code, the error_report text and the agent_list
 * array, which becomes AgentListModel rows. If agent_list is absent the list is null, and an
 * absent error key reads as 0.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("agent_list")
    @Expose
    private List<AgentListModel> agentList;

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

    public List<AgentListModel> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<AgentListModel> agentList) {
        this.agentList = agentList;
    }
}
