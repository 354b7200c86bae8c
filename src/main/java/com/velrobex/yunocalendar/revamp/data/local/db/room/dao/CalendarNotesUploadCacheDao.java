/*
 * Stages notes for upload in calendar_notes_upload_cache. An insert replaces the row for the same
 * day, getAll reads the rows in day-key order, and clearAll empties the table.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesUploadCacheRoom;

import java.util.List;

@Dao
public interface CalendarNotesUploadCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CalendarNotesUploadCacheRoom note);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CalendarNotesUploadCacheRoom> notes);

    @Query("SELECT * FROM calendar_notes_upload_cache ORDER BY id")
    List<CalendarNotesUploadCacheRoom> getAll();

    /**
     * Deletes every staged row, including any inserted after the last getAll.
     */
    @Query("DELETE FROM calendar_notes_upload_cache")
    void clearAll();
}
