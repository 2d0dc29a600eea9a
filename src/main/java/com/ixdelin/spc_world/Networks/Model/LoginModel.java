/*
 * Gson fills the login reply from its JSON keys; only getters exist, so the values are set solely
 * by that parse.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/login.php: the member's details on success, and whether the login still needs a
 * one-time code (otp == 1, with the code in otpcode).
 */
public class LoginModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category_type")
    @Expose
    private String catagoryType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("institute_name")
    @Expose
    private String instituteName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * A boxed Integer, unlike error, so an absent otp key gives null; a check written as getOtp()
     * == 1 would then throw NullPointerException while unboxing, whereas
     * Integer.valueOf(1).equals(getOtp()) copes with null.
     */
    @SerializedName("otp")
    @Expose
    private Integer otp;
    /**
     * Also boxed and null when absent; as an Integer it drops leading zeros, so if the reply sends
     * the code as the string "0427", Gson parses it to 427.
     */
    @SerializedName("otpcode")
    @Expose
    private Integer otpcode;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getId() {
        return id;
    }

    public String getCatagoryType() {
        return catagoryType;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getOtp() {
        return otp;
    }

    public Integer getOtpcode() {
        return otpcode;
    }
}
