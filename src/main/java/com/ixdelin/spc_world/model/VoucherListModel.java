/*
 * Maps one voucher row of a voucher list from six keys, all kept as text: serial, voucher, unit,
 * amount, date and status.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing here parses or validates. A row missing any key leaves that field null, and screens must
 * allow for it.
 */
public class VoucherListModel {

    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("voucher")
    @Expose
    private String voucher;
    @SerializedName("unit")
    @Expose
    private String unit;
    /**
     * amount and unit are text, so multiplying or summing them needs parsing first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private String status;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
