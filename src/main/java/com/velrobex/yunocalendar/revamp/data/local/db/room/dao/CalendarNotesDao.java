/*
 * Reads, writes and watches the calendar_notes table. The plain queries run once and return their
 * result directly. The Flow queries emit again whenever Room sees the table change.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Notes by day. Keys are yyyyMMdd strings, so a year or a month is a key prefix.
 */
@Dao
public interface CalendarNotesDao {

    @Query("SELECT * FROM calendar_notes ORDER BY id")
    List<CalendarNotesRoom> getAll();

    @Query("SELECT * FROM calendar_notes WHERE id = :dateKey")
    CalendarNotesRoom getByDate(String dateKey);

    /**
     * The year followed by % matches every key from, for example, 20240101 to 20241231, and
     * ordering by id puts them in day order.
     */
    @Query("SELECT * FROM calendar_notes WHERE id LIKE :year || '%' ORDER BY id")
    List<CalendarNotesRoom> getByYear(int year);

    /**
     * The text may match anywhere in the note; SQLite LIKE ignores ASCII case, and a % or _ inside
     * the text acts as a wildcard.
     */
    @Query("SELECT * FROM calendar_notes WHERE id LIKE :year || '%' AND notes LIKE '%' || :text || '%' ORDER BY id")
    List<CalendarNotesRoom> searchByYear(String text, int year);

    /**
     * REPLACE overwrites the note already stored for that day, so saving the same day twice leaves
     * one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CalendarNotesRoom note);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CalendarNotesRoom> notes);

    /**
     * Only rows whose id already exists are changed; notes for days without a row are skipped.
     */
    @Update
    void updateAll(List<CalendarNotesRoom> notes);

    @Query("DELETE FROM calendar_notes WHERE id = :dateKey")
    void deleteByDate(String dateKey);

    /**
     * Emits null while the day has no note.
     */
    @Query("SELECT * FROM calendar_notes WHERE id = :dateKey")
    Flow<CalendarNotesRoom> observeByDate(String dateKey);

    /**
     * A prefix such as 202403 watches a single month.
     */
    @Query("SELECT * FROM calendar_notes WHERE id LIKE :prefix || '%' ORDER BY id")
    Flow<List<CalendarNotesRoom>> observeByDatePrefix(String prefix);

    @Query("SELECT * FROM calendar_notes WHERE id LIKE :year || '%' ORDER BY id")
    Flow<List<CalendarNotesRoom>> observeByYear(int year);

    @Query("SELECT * FROM calendar_notes WHERE notes LIKE '%' || :text || '%' ORDER BY id")
    Flow<List<CalendarNotesRoom>> searchByNotes(String text);
}
