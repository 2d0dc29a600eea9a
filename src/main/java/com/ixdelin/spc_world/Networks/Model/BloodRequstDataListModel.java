package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One open blood request: who needs it, the group, how to reach them and when it was asked.
 */
public class BloodRequstDataListModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("request_date")
    @Expose
    private String requestDate;

    public String getName() {
        return name;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRequestDate() {
        return requestDate;
    }
}
