package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The one-time code sent to the member, returned so the app can check what the member types.
 */
public class OTPMainModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("otp")
    @Expose
    private int otp;
    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getOTP() {
        return otp;
    }

    public void setOTP(int otp) {
        this.otp = otp;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }
}
