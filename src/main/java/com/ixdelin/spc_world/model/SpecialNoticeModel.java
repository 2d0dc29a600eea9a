/*
 * Gson fills the five fields of a notice reply. With no setters and private fields, only
 * reflection such as Gson's can set them, so a parsed notice cannot be changed through this class.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of api/special-notice.php. error 0 means a notice is active; it is passed whole to
 * NoticePopupActivity, hence Serializable.
 */
public class SpecialNoticeModel implements Serializable {

    /**
     * Fixed, so a notice serialized into an Intent reads back under the same class identity even
     * when the class is rebuilt with compatible changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("date")
    @Expose
    private String date;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getDate() {
        return date;
    }
}
