/*
 * Declares the Room schema at version 1 with four entity tables and gives one DAO accessor per
 * table. The create method builds the database from a file named DATABASE_NAME. Room generates the
 * implementing class and the DAO bodies from these annotations.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache;
import com.velrobex.yunocalendar.revamp.data.local.db.room.dao.CalendarNotesDao;
import com.velrobex.yunocalendar.revamp.data.local.db.room.dao.CalendarNotesUploadCacheDao;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;

import birthday.BirthdayCacheDao;
import birthday.BirthdayDao;

/**
 * The app's Room database: notes, the notes upload cache, birthdays and the birthday cache.
 */
@Database(entities = {CalendarNotesRoom.class, CalendarNotesUploadCacheRoom.class, Birthday.class, BirthdayCache.class},
        version = 1, exportSchema = false)
public abstract class AppRoomDatabase extends RoomDatabase {

    // Room opens this file on disk, so changing the name points the app at a new, empty database.
    public static final String DATABASE_NAME = "app_room_database";

    public abstract CalendarNotesDao calendarNotesDao();

    public abstract CalendarNotesUploadCacheDao calendarNotesUploadCacheDao();

    public abstract BirthdayDao birthdayDao();

    public abstract BirthdayCacheDao birthdayCacheDao();

    // Each call builds a new database instance, so callers should keep and share one. It uses the
    // application context so the database does not hold on to an activity.
    public static AppRoomDatabase create(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, DATABASE_NAME).build();
    }
}
