/*
 * Gson fills this reply with an error code, an error text and the sub-categories of one category,
 * each holding an id and a name. The spinner shows the name, and the id tells two entries apart
 * even when their names match.
 */
package com.ixdelin.spc_world.activity.news.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of NewsApiService.getNewsSubCategory: the sub-categories of one news category.
 */
public class NewsSubCategoryModelClass {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The JSON key is "sub_categories". If the key is absent, the list stays null.
     */
    @SerializedName("sub_categories")
    @Expose
    private List<SubCategory> subCategories;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public static class SubCategory {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        // shown by the sub-category spinner
        @Override
        public String toString() {
            return name;
        }
    }
}
