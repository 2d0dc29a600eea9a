/*
 * One product as Gson reads it: name, price, image and code. A second constructor builds a spinner
 * header entry in code from only a name and a code.
 */
package com.ixdelin.spc_world.activity.part3.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of a special category; the code is what the buy request sends.
 */
public class JoinProductModelList {

    /**
     * The JSON key is "product_name", but the Java field and its accessors use name.
     */
    @SerializedName("product_name")
    @Expose
    private String name;
    /**
     * The price is kept as text exactly as sent, and nothing here parses it into a number.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Gson uses this no-argument constructor when it creates instances from JSON.
     */
    public JoinProductModelList() {
    }

    /** A spinner header entry without price or image. */
    public JoinProductModelList(String name, String code) {
        // On this path, price and image stay null. Any code that shows them for a header entry
        // must allow for null.
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
