/*
 * Maps one tree reply. Gson fills error and error_report, and turns each element under "tree" into
 * a SalesTreeModel. Callers check error before they read the list.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of uni_tree.php and uni_tree2.php: the members under one user.
 */
public class SalesMainModel {

    /**
     * An absent "error" key leaves this at 0, the int default.
     */
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Starts null and stays null when the reply has no "tree" key, so an empty result and a
     * missing key differ; check for null before iterating.
     */
    @SerializedName("tree")
    @Expose
    private List<SalesTreeModel> tree = null;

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

    public List<SalesTreeModel> getTree() {
        return tree;
    }

    public void setTree(List<SalesTreeModel> tree) {
        this.tree = tree;
    }
}
