/*
 * Gson target for the profession list: the error code, the error_report text and the professions
 * array, which becomes ProfessionsListModel rows. An absent professions key leaves the list null
 * rather than empty, and an absent error key reads as 0.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getProfessionList.
 */
public class ProfessionsModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("professions")
    @Expose
    private List<ProfessionsListModel> professions = null;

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

    public List<ProfessionsListModel> getProfessions() {
        return professions;
    }

    public void setProfessions(List<ProfessionsListModel> professions) {
        this.professions = professions;
    }
}
