/*
 * Holds one advertisement entry read from JSON by Gson. Each field is bound to a JSON key through
 * @SerializedName and included through @Expose. The class has only getters, setters and two
 * constructors, so whatever fills or reads an entry goes straight through these accessors, and
 * nothing is computed or checked.
 */
package com.ixdelin.spc_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdListModel {

    private static final long serialVersionUID = -2159648271445790287L;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Bonus")
    @Expose
    private String Bonus;
    @SerializedName("item_id")
    @Expose
    private String item_id;
    @SerializedName("Date")
    @Expose
    private String Date;
    /**
     * The JSON key "LinkType" is read into the field named VideoOrLink, so the key and the
     * accessor names differ; if either side is renamed, this annotation must be updated to match.
     */
    @SerializedName("LinkType")
    @Expose
    private String VideoOrLink;
    @SerializedName("Url")
    @Expose
    private String Url;

    public String getVideoOrLink() {
        return VideoOrLink;
    }

    public void setVideoOrLink(String videoOrLink) {
        VideoOrLink = videoOrLink;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public AdListModel() {
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * The parameter order differs from the field order: url comes fourth, before item_id, Date and
     * videoOrLink, so positional callers must pass the link in that slot.
     */
    public AdListModel(String id, String title, String bonus, String url,String  item_id, String Date, String videoOrLink) {
        this.id = id;
        Title = title;
        Bonus = bonus;
        this.item_id = item_id;
        this.Date = Date;
        this.VideoOrLink = videoOrLink;
        Url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBonus() {
        return Bonus;
    }

    public void setBonus(String bonus) {
        Bonus = bonus;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }


}
