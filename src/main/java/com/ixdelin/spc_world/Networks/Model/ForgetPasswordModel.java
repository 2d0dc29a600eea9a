package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the first forgot-password step: the account the code was sent for and the (masked)
 * mobile number it went to.
 */
public class ForgetPasswordModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUser() {
        return user;
    }

    public String getMobile() {
        return mobile;
    }
}
