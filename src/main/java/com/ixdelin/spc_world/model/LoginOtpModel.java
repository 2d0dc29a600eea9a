package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/login_otp.php: whether a code is required (otp == 1) and the code that was sent.
 */
public class LoginOtpModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("otp")
    @Expose
    private Integer otp;
    @SerializedName("otpcode")
    @Expose
    private Integer otpcode;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public Integer getOtp() {
        return otp;
    }

    public Integer getOtpcode() {
        return otpcode;
    }
}
