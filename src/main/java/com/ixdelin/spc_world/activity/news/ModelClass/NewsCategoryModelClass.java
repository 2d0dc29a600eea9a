/*
 * Gson fills this reply with an error code, an error text and a list of categories, each holding
 * an id and a name. The name is what the user sees in the spinner, and the id tells the chosen
 * category apart.
 */
package com.ixdelin.spc_world.activity.news.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of NewsApiService.getNewsCategory: the news categories a member can post under.
 */
public class NewsCategoryModelClass {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Two categories with the same name still differ here.
         */
        public int getId() {
            return id;
        }

        // shown by the category spinner
        @Override
        public String toString() {
            return name;
        }
    }
}
