/*
 * Room type converters that store a Date as its epoch-millisecond Long and read it back; null
 * passes through both ways, so a nullable date column round-trips.
 */
package com.ixdelin.spc_world.data.db.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores Dates as epoch milliseconds.
 */
public class DateConverter {

    @TypeConverter
    public static Date toDate(Long time) {
        return time == null ? null : new Date(time);
    }

    @TypeConverter
    public static Long toTime(Date date) {
        return date == null ? null : date.getTime();
    }
}
