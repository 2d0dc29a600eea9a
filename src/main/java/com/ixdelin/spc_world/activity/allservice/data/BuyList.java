/*
 * Gson model of one purchase row that maps the "date", "coupon" and "amount" keys to strings, each
 * with a getter and setter.
 */
package com.ixdelin.spc_world.activity.allservice.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service purchase: date, coupon and amount in points.
 */
public class BuyList {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("coupon")
    @Expose
    private String coupon;
    /**
     * Kept as the server's text, so any arithmetic on it needs parsing first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
