/*
 * Maps one tracked person from the keys name, time, image, lat and lon. The coordinates stay text
 * and must be parsed, for example with Double.parseDouble, before they can place a map marker.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracked person; lat and lon are decimal degrees as text, image a path under the base URL.
 */
public class TrackingPeopleListModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Text, so "23.81" parses to 23.81. A missing key leaves null, and parsing null throws.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * The accessor pair for the "lon" key is getLong/setLong, so code reading the longitude calls
     * these names.
     */
    public String getLong() {
        return lon;
    }

    public void setLong(String lon) {
        this.lon = lon;
    }
}
