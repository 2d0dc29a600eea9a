/*
 * Room entity for one row of multi_login. created_at goes through a Date converter, because Room
 * cannot store Date directly, and the other fields are plain columns. The constructor takes every
 * column except id, so when reading rows Room fills id through setId and everything else through
 * the constructor.
 */
package com.ixdelin.spc_world.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A saved account of the multi-session login list: its credentials, the name and picture shown
 * in the list, and when it was added.
 */
@Entity(tableName = "multi_login")
public class MultiLogin {

    /**
     * With autoGenerate, an id of 0 counts as unset, so a new object inserted with the default id
     * gets the next id that SQLite assigns.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "username")
    private String username;

    @ColumnInfo(name = "password")
    private String password;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "image_url")
    private String imageUrl;

    @ColumnInfo(name = "created_at")
    private Date createdAt;

    public MultiLogin(String username, String password, String name, String imageUrl, Date createdAt) {
        this.username = username;
        this.password = password;
        this.name = name;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @NonNull
    @Override
    public String toString() {
        // the password is left out of logs
        return "MultiLogin{id=" + id + ", username='" + username + "', name='" + name
                + "', imageUrl='" + imageUrl + "', createdAt=" + createdAt + "}";
    }
}
