package com.velrobex.yunocalendar.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * A day's note in the older store (b.s.d.g.a.a), keyed by the day's yyyyMMdd key (uuid). The app
 * copies these into Room once and then reads Room.
 */
public class CalendarNotes {

    private static final String TABLE = "calendar_notes";

    private String uuid;
    private String notes;

    public CalendarNotes() {
    }

    public CalendarNotes(String uuid, String notes) {
        this.uuid = uuid;
        this.notes = notes;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String createTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " (uuid TEXT PRIMARY KEY NOT NULL, notes TEXT)";
    }

    /**
     * The note stored under the key, or null when there is none (or the store is not open).
     */
    public CalendarNotes get(String uuid) {
        SQLiteDatabase db = b.s.d.g.a.a.d();
        if (db == null) {
            return null;
        }
        try (Cursor c = db.query(TABLE, new String[]{"uuid", "notes"}, "uuid = ?", new String[]{uuid}, null, null, null)) {
            return c.moveToFirst() ? new CalendarNotes(c.getString(0), c.getString(1)) : null;
        }
    }

    /**
     * Every stored note by key, or null when the store is not open.
     */
    public ArrayList<CalendarNotes> getAll() {
        SQLiteDatabase db = b.s.d.g.a.a.d();
        if (db == null) {
            return null;
        }
        ArrayList<CalendarNotes> all = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"uuid", "notes"}, null, null, null, null, "uuid")) {
            while (c.moveToNext()) {
                all.add(new CalendarNotes(c.getString(0), c.getString(1)));
            }
        }
        return all;
    }

    /**
     * Inserts this note; false when the key is taken or the store is not open.
     */
    public boolean save() {
        SQLiteDatabase db = b.s.d.g.a.a.d();
        return db != null && db.insert(TABLE, null, values()) != -1;
    }

    /**
     * Rewrites the stored note with this key; false when there is none.
     */
    public boolean update() {
        SQLiteDatabase db = b.s.d.g.a.a.d();
        return db != null && db.update(TABLE, values(), "uuid = ?", new String[]{uuid}) == 1;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        values.put("notes", notes);
        return values;
    }
}
