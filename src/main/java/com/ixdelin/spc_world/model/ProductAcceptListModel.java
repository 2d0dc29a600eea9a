/*
 * Holds one product-accept row as Gson reads it: a voucher, a name, a mobile number, an address, a
 * date, an amount and a status, each kept as text under its own JSON key. Because every value is a
 * string, checks compare text, so "1" and "01" count as different. A key missing from the reply
 * leaves its field null.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAcceptListModel {

    /**
     * Voucher text as sent by the server.
     */
    @SerializedName("voucher")
    @Expose
    private String voucher;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as text, so leading zeros or a plus sign are kept.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Status is a string code, so compare it with equals rather than ==.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
