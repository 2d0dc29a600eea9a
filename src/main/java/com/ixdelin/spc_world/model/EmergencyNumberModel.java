/*
 * Mutable holder for one entry with an int id, a name and a phone number string. It has only the
 * implicit no-argument constructor, so the fields start as 0 and null until the setters run.
 */
package com.ixdelin.spc_world.model;

public class EmergencyNumberModel {

    private int tID;
    private String tUserName;
    private String tUserPhoneNumber;

    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public String gettUserName() {
        return tUserName;
    }

    public void settUserName(String tUserName) {
        this.tUserName = tUserName;
    }

    public String gettUserPhoneNumber() {
        return tUserPhoneNumber;
    }

    public void settUserPhoneNumber(String tUserPhoneNumber) {
        this.tUserPhoneNumber = tUserPhoneNumber;
    }
}
