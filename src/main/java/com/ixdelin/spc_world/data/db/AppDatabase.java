/*
 * Defines the Room database that stores MultiLogin entities, with DateConverter registered for
 * their fields. getAppDataBase creates one instance on first call and returns the same instance
 * afterwards, so callers share one connection pool. Because main-thread queries are allowed, DAO
 * calls from the UI thread run instead of throwing. The schema is version 1 and is not exported,
 * so changing the entity requires raising the version and adding a migration, or Room fails on
 * open.
 */
package com.ixdelin.spc_world.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixdelin.spc_world.data.db.converter.DateConverter;
import com.ixdelin.spc_world.data.db.dao.MultiLoginDao;
import com.ixdelin.spc_world.data.db.entity.MultiLogin;

/**
 * The app's Room database (saved multi-session accounts). The screens query it on the UI thread.
 */
@Database(entities = {MultiLogin.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // The file name on the device; changing it starts an empty database instead of reading the
    // saved accounts.
    private static final String DATABASE_NAME = "spc_world.db";
    private static AppDatabase INSTANCE;

    public abstract MultiLoginDao multiLoginDao();

    // synchronized so two threads calling at once cannot build two instances. The application
    // context is used so the singleton holds no reference to an activity.
    public static synchronized AppDatabase getAppDataBase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
