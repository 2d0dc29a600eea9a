/*
 * Gson model of one income row with "title", "money" and "bold" kept as strings, each with a
 * getter and setter.
 */
package com.ixdelin.spc_world.activity.allservice.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service income line: title (words joined by '_'), amount, and bold "1" for a heading row.
 */
public class Income {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("money")
    @Expose
    private String money;
    /**
     * A string flag, not a boolean, so a heading test compares it with "1" as text.
     */
    @SerializedName("bold")
    @Expose
    private String bold;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBold() {
        return bold;
    }

    public void setBold(String bold) {
        this.bold = bold;
    }
}
