package com.ixdelin.spc_world.model;

/**
 * One dashboard tile: a drawable resource id, its title and the id the click listener receives.
 */
public class DashboardItemModel {

    private int dashImage;
    private String title;
    private int id;

    public DashboardItemModel(int dashImage, String title, int id) {
        this.dashImage = dashImage;
        this.title = title;
        this.id = id;
    }

    public int getDashImage() {
        return dashImage;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
