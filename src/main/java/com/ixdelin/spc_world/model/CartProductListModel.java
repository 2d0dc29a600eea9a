/*
 * Holds one cart row in memory and carries no JSON annotations. rowID is an int that identifies
 * the row, while every product field, price and quantity included, is a string. A line total
 * therefore needs both parsed: for example price "120" with qty "2" gives 240 only after numeric
 * conversion.
 */
package com.ixdelin.spc_world.model;

/**
 * One row of the local cart list table (tbl_cartlist).
 */
public class CartProductListModel {

    /**
     * Stays 0 until it is set.
     */
    private int rowID;
    private String productId;
    private String productName;
    private String productBrand;
    private String productPrice;
    private String productQty;

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }
}
