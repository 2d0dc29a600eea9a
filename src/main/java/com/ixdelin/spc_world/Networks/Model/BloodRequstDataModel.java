/*
 * Has getters only, because Gson sets the fields by reflection. A missing key leaves 0 or null.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/bloods.php: the open blood requests shown to the member.
 */
public class BloodRequstDataModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Each entry is a BloodRequstDataListModel. The list is null when blood_list is absent from
     * the reply.
     */
    @SerializedName("blood_list")
    @Expose
    private List<BloodRequstDataListModel> bloodList = null;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<BloodRequstDataListModel> getBloodList() {
        return bloodList;
    }
}
