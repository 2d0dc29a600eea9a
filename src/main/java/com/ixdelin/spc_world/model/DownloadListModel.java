/*
 * Carries one video entry both as a Gson target and as Java-serializable data, and the same three
 * string fields serve both formats.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video: title, date and file (a YouTube video id). Passed between screens as a Serializable extra.
 */
public class DownloadListModel implements Serializable {

    /**
     * The version id is fixed. With it, a stream written before a field was added still
     * deserializes, with the new field left null. Without it, the JVM would compute an id from the
     * class's shape.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("file")
    @Expose
    private String file;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
