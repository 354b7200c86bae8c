package com.velrobex.yunocalendar.revamp.data.local.db.room.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A day's note in Room. The id is the day's yyyyMMdd key, so a day holds at most one note.
 */
@Entity(tableName = "calendar_notes")
public class CalendarNotesRoom {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id = "";

    @ColumnInfo(name = "notes")
    public String notes;

    @ColumnInfo(name = "reminder_enabled")
    public boolean reminderEnabled;

    // --- core: the notes backup import (CalendarHelper.readNotesCsv) fills the columns through setters

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
