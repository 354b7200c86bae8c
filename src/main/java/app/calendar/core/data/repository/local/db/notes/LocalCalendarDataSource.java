package app.calendar.core.data.repository.local.db.notes;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.dao.CalendarNotesDao;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import app.util.DateUtils;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The Room notes store seen through RxJava, for CalendarRepository. Every call runs when it is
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

    public Single<ArrayList<CalendarNotesRoom>> getAllNotes() {
        return Single.fromCallable(() -> new ArrayList<>(notesDao().getAll()));
    }

    public Completable insertNotes(List<CalendarNotesRoom> notes) {
        return Completable.fromAction(() -> notesDao().insertAll(notes));
    }

    public Single<ArrayList<CalendarNotesRoom>> getNotesForYear(int year) {
        return Single.fromCallable(() -> new ArrayList<>(notesDao().getByYear(year)));
    }

    public Completable deleteNotesForDate(Calendar calendar) {
        return Completable.fromAction(() -> notesDao().deleteByDate(dateKey(calendar)));
    }

    public Completable updateNotes(List<CalendarNotesRoom> notes) {
        return Completable.fromAction(() -> notesDao().updateAll(notes));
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
    public Single<ArrayList<CalendarNotesRoom>> getNotesFilter(String query, int year) {
        return Single.fromCallable(() -> new ArrayList<>(notesDao().searchByYear(query, year)));
    }

    /**
     * Inserts the day's note, or replaces the text of the one it has (keeping its reminder flag).
     */
    public Completable saveNote(Calendar day, String text) {
        return Completable.fromAction(() -> {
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
