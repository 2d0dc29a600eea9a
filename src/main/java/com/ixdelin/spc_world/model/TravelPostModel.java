/*
 * Holds one travel post as nine strings with plain getters and setters and no Gson annotations.
 * Whatever reads the document sets each field itself, so any key left out stays null.
 */
package com.ixdelin.spc_world.model;

/**
 * One travel post of the Firestore collection "TravelPosts", filled by hand from the document's
 * keys (Name, userId, contact, from, to, date, limit, fee, duration).
 */
public class TravelPostModel {

    /**
     * Named userID here while the document key is userId. The mapping happens where the setters
     * are called, so renaming either side needs a matching change there.
     */
    private String userID;
    private String name;
    private String contact;
    private String from;
    private String to;
    private String date;
    /**
     * limit, fee and duration stay text, so any check or arithmetic on them needs parsing first.
     */
    private String limit;
    private String fee;
    private String duration;

    /**
     * Leaves every field null; a post is usable only after the setters for its keys have run.
     */
    public TravelPostModel() {
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
