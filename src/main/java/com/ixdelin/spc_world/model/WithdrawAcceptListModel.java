/*
 * Holds one withdraw awaiting acceptance. Gson fills six text fields from the reply, and the list
 * keeps one extra flag per row on the same object.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One agent withdraw waiting for accept; expanded is screen state, not JSON.
 */
public class WithdrawAcceptListModel {

    /**
     * id is text and keyed as "id"; a row missing it leaves null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("withdraw")
    @Expose
    private String withdraw;
    @SerializedName("account")
    @Expose
    private String account;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * transient makes Gson skip this field both ways. A freshly parsed row therefore always starts
     * collapsed (false), and reloading the list drops any row that was open.
     */
    private transient boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The flag lives on the row object, so an open row stays open only while this same instance
     * remains in the list.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
