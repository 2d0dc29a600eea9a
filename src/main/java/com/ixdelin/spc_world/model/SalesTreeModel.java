/*
 * Carries one member node of the tree as eight text fields that Gson reads from the reply's keys.
 * Nothing here parses or checks them, so sales, rank, status and join reach the screen exactly as
 * the server wrote them. A key missing from the reply leaves its field null.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of the uni tree; sub_id is the id that re-roots the tree on it.
 */
public class SalesTreeModel {

    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Sales arrive as text, not as a number. Sum or compare them only after parsing, since "100"
     * sorts before "9" as strings.
     */
    @SerializedName("sales")
    @Expose
    private String sales;
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("join")
    @Expose
    private String join;
    @SerializedName("refer")
    @Expose
    private String refer;
    /**
     * The field is subId while the JSON key is "sub_id". Renaming the field is harmless, but the
     * SerializedName value must keep matching the server's key.
     */
    @SerializedName("sub_id")
    @Expose
    private String subId;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
