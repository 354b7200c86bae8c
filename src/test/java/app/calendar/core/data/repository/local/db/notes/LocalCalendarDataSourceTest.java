/*
 * Runs LocalCalendarDataSource against a fresh AppRoomDatabase to save, replace, list, search,
 * update and delete day notes. The run and get helpers subscribe on the io scheduler and block
 * until the work is done. Every database call therefore happens on an io thread while the test
 * waits.
 */
package app.calendar.core.data.repository.local.db.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LocalCalendarDataSourceTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own database, closed
     * after it.
     */
    private final AppRoomDatabase database = AppRoomDatabase.create(ApplicationProvider.getApplicationContext());
    private final LocalCalendarDataSource notes = new LocalCalendarDataSource(database);

    @After
    public void close() {
        database.close();
    }

    private static void run(Completable c) {
        c.subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static <T> T get(Single<T> s) {
        return s.subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void savesLoadsSearchesUpdatesAndDeletesADaysNote() {
        Calendar day = new GregorianCalendar(2026, Calendar.MARCH, 17);
        // Saving the same day twice keeps one note, and the second save replaces its text. The two
        // days saved give two notes in all.
        run(notes.saveNote(day, "Dentist at 9"));
        run(notes.saveNote(new GregorianCalendar(2025, Calendar.MARCH, 17), "Dentist last year"));
        run(notes.saveNote(day, "Dentist at 10"));

        // getNote returns the note directly, so it is wrapped in a Single to run on io.
        CalendarNotesRoom saved = get(Single.fromCallable(() -> notes.getNote(day)));
        // The id is the day as year, month and day digits: March 17 2026 gives 20260317.
        assertEquals("20260317", saved.id);
        assertEquals("Dentist at 10", saved.notes);
        assertEquals(2, get(notes.getAllNotes()).size());
        assertEquals(1, get(notes.getNotesForYear(2026)).size());
        // "dentist" matches "Dentist at 10", so the filter ignores case.
        assertEquals(1, get(notes.getNotesFilter("dentist", 2026)).size());
        assertTrue(get(notes.getNotesFilter("lunch", 2026)).isEmpty());

        saved.reminderEnabled = true;
        // updateNotes writes the changed reminder flag back, and getNotesForYear then reports it.
        run(notes.updateNotes(Collections.singletonList(saved)));
        ArrayList<CalendarNotesRoom> year = get(notes.getNotesForYear(2026));
        assertTrue(year.get(0).reminderEnabled);

        run(notes.deleteNotesForDate(day));
        // Maybe.fromCallable completes empty when the callable returns null, so blockingGet gives
        // null once the note is gone.
        assertNull(Maybe.fromCallable(() -> notes.getNote(day)).subscribeOn(Schedulers.io()).blockingGet());
        assertEquals(1, get(notes.getAllNotes()).size());
    }
}
