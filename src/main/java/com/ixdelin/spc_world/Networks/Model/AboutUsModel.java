/*
 * Gson fills each field from the JSON key named in its annotation. A key the reply leaves out
 * keeps the field's default: 0 for error, null for the strings and for the product list.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of about.php: the developer's logo, name and text, and its product list.
 */
public class AboutUsModel {

    /**
     * A reply without an error key also yields 0, so a missing key and a sent 0 look the same.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The explicit null is what getProducts returns when the reply has no products key, so a loop
     * over it needs a null check first.
     */
    @SerializedName("products")
    @Expose
    private List<AboutUsProductListModel> products = null;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("about_us")
    @Expose
    private String aboutUs;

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

    public List<AboutUsProductListModel> getProducts() {
        return products;
    }

    public void setProducts(List<AboutUsProductListModel> products) {
        this.products = products;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }
}
