package com.ixdelin.spc_world.model;

/**
 * One product of the joining form's product spinner, built from the form fields reply.
 */
public class JoiningProductModel {

    private String productName;
    private String price;
    private String image;

    public JoiningProductModel(String productName, String price, String image) {
        this.productName = productName;
        this.price = price;
        this.image = image;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
