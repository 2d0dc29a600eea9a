/*
 * Keeps one cart line in memory with every product value held as text, so price, special price,
 * quantity and point must be parsed by whoever computes totals. The nine-argument constructor
 * builds a line before it has a database id, and the ten-argument one rebuilds a stored row with
 * its id. After construction only the quantity can change.
 */
package com.ixdelin.spc_world.Networks.Model;

/**
 * One row of the local eco cart table (tbl_eco_cartlist). sqlId is 0 for a row not yet stored.
 */
public class EcoCartListModel {

    private int sqlId;
    private String productId;
    private String productName;
    private String productImage;
    private String productPrice;
    private String quantity;
    private String point;
    private String size;
    private String color;
    private String specialPrice;

    /**
     * Takes the row id first, then the product fields in the same order the shorter constructor
     * passes them on; swapping two String arguments still compiles, so callers must keep this
     * order.
     */
    public EcoCartListModel(int sqlId, String productId, String productName, String productImage,
                            String productPrice, String quantity, String point, String size,
                            String color, String specialPrice) {
        this.sqlId = sqlId;
        this.productId = productId;
        this.productName = productName;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    public EcoCartListModel(String productId, String productName, String productImage,
                            String productPrice, String quantity, String point, String size,
                            String color, String specialPrice) {
        this(0, productId, productName, productImage, productPrice, quantity, point, size, color,
                specialPrice);
    }

    public int getSQLiteEcoCartId() {
        return sqlId;
    }

    public String getEcoCartProductId() {
        return productId;
    }

    public String getEcoCartProductName() {
        return productName;
    }

    public String getEcoCartProductImage() {
        return productImage;
    }

    public String getEcoCartProductPrice() {
        return productPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * The only setter, so a quantity change on a stored line keeps its id and every other field as
     * built.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }
}
