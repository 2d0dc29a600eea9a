/*
 * Holds a slides reply as Gson fills it: the error code, the error_report text and the slides
 * array as ECOShoppingSlideDataListModel entries.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECOShoppingSlideDataModel {

    /**
     * An absent error key reads as 0, the int default.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Left null, not empty, when the reply has no slides key, so callers must check before
     * iterating.
     */
    @SerializedName("slides")
    @Expose
    private List<ECOShoppingSlideDataListModel> slides;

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

    public List<ECOShoppingSlideDataListModel> getSlides() {
        return slides;
    }

    public void setSlides(List<ECOShoppingSlideDataListModel> slides) {
        this.slides = slides;
    }
}
