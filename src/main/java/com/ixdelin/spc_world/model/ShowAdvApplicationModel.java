/*
 * Mutable holder for an advertisement application: a user id and name, two phone numbers, a link
 * and a description, all stored as strings. It carries no JSON annotations and has only the
 * implicit constructor, so every field stays null until its setter is called.
 */
package com.ixdelin.spc_world.model;

public class ShowAdvApplicationModel {

    private String userID;
    private String userName;
    /**
     * acPhoneNo and contactPhoneNo are stored separately, and setting one never fills the other.
     */
    private String acPhoneNo;
    private String contactPhoneNo;
    private String advLink;
    private String advDescription;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAcPhoneNo() {
        return acPhoneNo;
    }

    public void setAcPhoneNo(String acPhoneNo) {
        this.acPhoneNo = acPhoneNo;
    }

    public String getContactPhoneNo() {
        return contactPhoneNo;
    }

    public void setContactPhoneNo(String contactPhoneNo) {
        this.contactPhoneNo = contactPhoneNo;
    }


    public String getAdvLink() {
        return advLink;
    }

    public void setAdvLink(String advLink) {
        this.advLink = advLink;
    }

    public String getAdvDescription() {
        return advDescription;
    }

    public void setAdvDescription(String advDescription) {
        this.advDescription = advDescription;
    }
}
