/*
 * Gson copies the serial, date and amount keys into three strings without parsing them. Any
 * formatting or arithmetic is left to the code that reads them.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One auto club bonus row.
 */
public class AutoClubDataListModel {

    /**
     * A JSON number here, such as 3, arrives as the string "3".
     */
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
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
}
