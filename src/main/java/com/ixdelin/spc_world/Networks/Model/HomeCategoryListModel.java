/*
 * One home category: its name plus the JSON products array, bound by the annotation to the
 * singular-named product field, so the key, not the field name, decides what Gson reads.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryListModel {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("products")
    @Expose
    private List<HomeCategoryProductListModel> product;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<HomeCategoryProductListModel> getProduct() {
        return product;
    }

    public void setProduct(List<HomeCategoryProductListModel> product) {
        this.product = product;
    }
}
