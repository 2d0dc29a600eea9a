/*
 * Holds a color int, an epoch date as a long and a ramadanDate int. All three are set once by the
 * constructor and exposed only through getters, with no setters.
 */
package com.ixdelin.spc_world.model;

public class CalenderEventModel {

    private int color;
    private long epochDate;
    private int ramadanDate;

    public CalenderEventModel(int color, long epochDate, int ramadanDate) {
        this.color = color;
        this.epochDate = epochDate;
        this.ramadanDate = ramadanDate;
    }

    public int getColor() {
        return color;
    }

    public long getEpochDate() {
        return epochDate;
    }

    public int getRamadanDate() {
        return ramadanDate;
    }
}
