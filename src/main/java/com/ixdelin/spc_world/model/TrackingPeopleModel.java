/*
 * Wraps a tracking reply. error and error_report give the outcome, and the people come from the
 * key "geo_result" as TrackingPeopleListModel rows.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of track_list.php: a page of tracked people.
 */
public class TrackingPeopleModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null until Gson sees "geo_result". A reply that omits the key leaves null rather than an
     * empty list, so check before iterating.
     */
    @SerializedName("geo_result")
    @Expose
    private List<TrackingPeopleListModel> geoResult = null;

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

    public List<TrackingPeopleListModel> getGeoResult() {
        return geoResult;
    }

    public void setGeoResult(List<TrackingPeopleListModel> geoResult) {
        this.geoResult = geoResult;
    }
}
