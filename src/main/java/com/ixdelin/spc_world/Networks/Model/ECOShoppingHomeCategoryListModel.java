/*
 * One category tile. The category name and its image are copied as strings from the keys of the
 * same names, and either is null when absent.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingHomeCategoryListModel {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("image")
    @Expose
    private String image;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
