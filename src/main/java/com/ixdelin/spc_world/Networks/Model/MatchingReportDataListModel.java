/*
 * Gson reads one matching bonus row into five String fields from the serial, matching, date,
 * per_matching and amount keys, each null when its key is absent.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One matching bonus row.
 */
public class MatchingReportDataListModel {

    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("matching")
    @Expose
    private String matching;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * per_matching maps to perMatching; like amount it stays text, so any check across matching,
     * perMatching and amount needs each parsed, and a null from an absent key must be handled
     * first.
     */
    @SerializedName("per_matching")
    @Expose
    private String perMatching;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public void setPerMatching(String perMatching) {
        this.perMatching = perMatching;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
