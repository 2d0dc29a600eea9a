/*
 * Holds the six text fields of one application and has a public no-argument constructor plus a
 * getter and setter per field, the shape Firestore's object mapping expects when it builds this
 * class from a document. Each field starts null and stays null until a setter or the mapping fills
 * it.
 */
package com.ixdelin.spc_world.scholarship.model;

/**
 * One scholarship application of the Firestore collection "ScholarshipPost".
 */
public class AppliedPost {

    private String name;
    private String education;
    private String about;
    private String contact;
    private String portfolio;
    private String userID;

    public AppliedPost() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
