/*
 * Holds one row of an accepted-withdraw list as Gson reads it. Each field is bound by its
 * @SerializedName key, so renaming a Java field keeps the mapping, but changing an annotation
 * string breaks it. @Expose only matters to a Gson built to require it. Every value is kept as
 * text, so amounts and times must be parsed before any arithmetic or sorting.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One accepted agent withdraw.
 */
public class AcceptedWithdrawListModel {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Amount as text; Gson stores a JSON number here in its string form. The field is null when
     * the key is absent.
     */
    @SerializedName("withdraw")
    @Expose
    private String withdraw;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("account")
    @Expose
    private String account;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
