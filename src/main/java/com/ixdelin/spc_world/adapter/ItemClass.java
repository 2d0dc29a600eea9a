package com.ixdelin.spc_world.adapter;

/**
 * Row of SisterConcernAdapterTwo: view type 0 is a header with text, view type 1 an icon (drawable
 * resource id) with a label.
 */
public class ItemClass {

    private int viewType;
    private String text;
    private int icon;
    private String text_one;

    // header row
    public ItemClass(int viewType, String text) {
        this.viewType = viewType;
        this.text = text;
    }

    // icon row
    public ItemClass(int viewType, int icon, String text_one) {
        this.viewType = viewType;
        this.icon = icon;
        this.text_one = text_one;
    }

    public int getViewType() {
        return viewType;
    }

    public String getText() {
        return text;
    }

    public int geticon() {
        return icon;
    }

    public String getText_one() {
        return text_one;
    }
}
