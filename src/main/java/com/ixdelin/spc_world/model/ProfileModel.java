/*
 * Gson target for the profile reply: the error code, the error_report text and the profile array,
 * which becomes ProfileListModel lines. When profile is absent the list stays null rather than
 * empty, and an absent error key reads as 0.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of myprofile.php: the member's profile as title/details lines.
 */
public class ProfileModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("profile")
    @Expose
    private List<ProfileListModel> profile = null;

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

    public List<ProfileListModel> getProfile() {
        return profile;
    }

    public void setProfile(List<ProfileListModel> profile) {
        this.profile = profile;
    }
}
