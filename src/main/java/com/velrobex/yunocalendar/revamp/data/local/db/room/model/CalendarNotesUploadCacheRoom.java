package com.velrobex.yunocalendar.revamp.data.local.db.room.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A note waiting to be uploaded, keyed like CalendarNotesRoom by the day's yyyyMMdd key.
 */
@Entity(tableName = "calendar_notes_upload_cache")
public class CalendarNotesUploadCacheRoom {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id = "";

    @ColumnInfo(name = "notes")
    public String notes;

    @ColumnInfo(name = "reminder_enabled")
    public boolean reminderEnabled;
}
