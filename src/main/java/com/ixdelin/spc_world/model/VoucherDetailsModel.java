/*
 * Maps a voucher details reply. After error and error_report come the voucher's header fields
 * (status, company, address, phone, name, dates, notes), then its lines under "report". Every
 * header field is text, and each line becomes a VoucherDetailsListModel.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other list replies, report has no explicit initializer. Gson still leaves it null
 * when the key is absent, so the result is the same.
 */
public class VoucherDetailsModel {

    /**
     * An absent "error" key leaves 0, the int default.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Maps from the plural key "dates" and holds the value as one string; nothing here splits it.
     */
    @SerializedName("dates")
    @Expose
    private String dates;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Null when "report" is missing. Each element is built from a row's serial, name, qnt and
     * amount keys.
     */
    @SerializedName("report")
    @Expose
    private List<VoucherDetailsListModel> report;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<VoucherDetailsListModel> getReport() {
        return report;
    }

    public void setReport(List<VoucherDetailsListModel> report) {
        this.report = report;
    }
}
