package app.calendar.core.data.repository.local.db.notes;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.dao.CalendarNotesDao;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import dateutils.DateUtils;
import l.d.b_2;
import l.d.p_2;

/**
 * The Room notes store seen through RxJava (Single/Completable, under the names CalendarRepository
 * uses), for CalendarRepository. Every call runs when it is
 * subscribed, on the subscriber's scheduler (Room refuses the main thread). A day's note is keyed
 * by its yyyyMMdd date.
 */
public class LocalCalendarDataSource {

    private final AppRoomDatabase database;

    @Inject
    public LocalCalendarDataSource(AppRoomDatabase database) {
        this.database = database;
    }

    private CalendarNotesDao notesDao() {
        return database.calendarNotesDao();
    }

    private static String dateKey(Calendar calendar) {
        return DateUtils.format(calendar, "yyyyMMdd");
    }

    public p_2<ArrayList<CalendarNotesRoom>> getAllNotes() {
        return p_2.f(() -> new ArrayList<>(notesDao().getAll()));
    }

    public b_2 insertNotes(List<CalendarNotesRoom> notes) {
        return b_2.b(() -> notesDao().insertAll(notes));
    }

    public p_2<ArrayList<CalendarNotesRoom>> getNotesForYear(int year) {
        return p_2.f(() -> new ArrayList<>(notesDao().getByYear(year)));
    }

    public b_2 deleteNotesForDate(Calendar calendar) {
        return b_2.b(() -> notesDao().deleteByDate(dateKey(calendar)));
    }

    public b_2 updateNotes(List<CalendarNotesRoom> notes) {
        return b_2.b(() -> notesDao().updateAll(notes));
    }

    /**
     * Reads at once on the calling thread; null when the day has no note.
     */
    public CalendarNotesRoom getNote(Calendar calendar) {
        return notesDao().getByDate(dateKey(calendar));
    }

    /**
     * The notes of one year whose text holds the query.
     */
    public p_2<ArrayList<CalendarNotesRoom>> getNotesFilter(String query, int year) {
        return p_2.f(() -> new ArrayList<>(notesDao().searchByYear(query, year)));
    }

    /**
     * Inserts the day's note, or replaces the text of the one it has (keeping its reminder flag).
     */
    public b_2 saveNote(Calendar day, String text) {
        return b_2.b(() -> {
            CalendarNotesRoom note = getNote(day);
            if (note == null) {
                note = new CalendarNotesRoom();
                note.id = dateKey(day);
            }
            note.notes = text;
            notesDao().insert(note);
        });
    }
}
