/*
 * Full details of one product, read by Gson as a single flat object. The error code and its text
 * sit beside the product's own fields rather than in a nested object. Every value is a string
 * except error and stock, which are ints. A missing int key leaves 0, and a non-numeric value for
 * either int makes Gson fail the whole parse.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingProductDetailsModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * pro_price and price arrive as two separate strings; nothing here compares them or picks one.
     */
    @SerializedName("pro_price")
    @Expose
    private String proPrice;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("point")
    @Expose
    private String point;
    /**
     * adjust_point is a key of its own, kept apart from point, and both are text.
     */
    @SerializedName("adjust_point")
    @Expose
    private String adjustPoint;
    /**
     * Held as the raw string sent, with any markup inside it left untouched.
     */
    @SerializedName("details")
    @Expose
    private String details;
    /**
     * An int, so a reply without a stock key reads as 0, the same as a sent 0.
     */
    @SerializedName("stock")
    @Expose
    private int stock;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProPrice() {
        return proPrice;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAdjustPoint() {
        return adjustPoint;
    }

    public void setAdjustPoint(String adjustPoint) {
        this.adjustPoint = adjustPoint;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
