/*
 * Room DAO over the multi_login table. Both reads sort by id. The username search uses SQL LIKE,
 * so the caller must add any wildcards. @Delete matches the row by its primary key.
 */
package com.ixdelin.spc_world.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixdelin.spc_world.data.db.entity.MultiLogin;

import java.util.List;

@Dao
public interface MultiLoginDao {

    @Query("SELECT * FROM multi_login ORDER BY id")
    List<MultiLogin> getAll();

    // the caller passes a LIKE pattern, e.g. "%sam%"
    @Query("SELECT * FROM multi_login WHERE username LIKE :query ORDER BY id")
    List<MultiLogin> getAllByUsername(String query);

    @Insert
    void insertAll(MultiLogin... multiLogins);

    @Delete
    void delete(MultiLogin multiLogin);
}
