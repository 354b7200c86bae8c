/*
 * Robolectric tests for the notes screen, run against a Room database that saveNotes fills before
 * each test with three notes in 2026 and one in 2025, and that close shuts after it. Each test
 * opens the screen through launch, which goes through the same static launch call a caller uses.
 * It then drives the screen through its adapter, search view, options menu or presenter and reads
 * the rows back as plain text. Loading runs off the main thread, so await polls the main looper
 * until the adapter reaches an expected count before any row is checked.
 */
package com.velrobex.yunocalendar.revamp.ui.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.calendar.core.data.repository.local.db.notes.LocalCalendarDataSource;
import calendar.util.CalendarUtil;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {

    private Context app;
    private AppRoomDatabase database;

    @Before
    public void saveNotes() {
        app = ApplicationProvider.getApplicationContext();
        // Opened at the start of each test and closed in close after it.
        database = AppRoomDatabase.create(app);
        // Months are zero-based in GregorianCalendar, so month 2 is March, 4 is May and 11 is
        // December, which are the headers the tests expect.
        save(2026, 2, 20, "Dentist at 9");
        save(2026, 2, 17, "Parade in town");
        save(2026, 4, 1, "Bank holiday trip");
        save(2025, 11, 25, "Christmas dinner");
    }

    @After
    public void close() {
        database.close();
    }

    private void save(int year, int month, int day, String text) {
        // blockingAwait holds setup until the write on the io scheduler has finished, so every
        // note exists before any test opens the screen.
        new LocalCalendarDataSource(database).saveNote(new GregorianCalendar(year, month, day), text).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Opens the screen as MainActivity does, for the year 2026. */
    private NotesActivity launch() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The call starts the screen for a result from home; the intent is taken from the shadow
        // and used to build the real activity, so the extras written by the launch call are part
        // of what is tested.
        NotesActivity.launch(home, 2026, false);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
        // Returns once the adapter holds rows, or after the five second limit in await.
        await(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    /** The data is read on the io scheduler (and searches wait for typing to settle). */
    private static void await(Supplier<Boolean> condition) {
        // The loop ends when the condition holds or five seconds pass, and it never fails by
        // itself, so a timeout shows up as a failed assertion in the caller.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            // Idling runs work posted to the main thread, such as results delivered back from the
            // io scheduler, and the short sleep gives background threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle after the loop flushes work posted just as the condition became true, so
        // the views match the adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the list shows, a month header's name or a note's text per row. */
    private static List<String> rows(NotesActivity activity) {
        RecyclerView list = activity.notesBinding.recyclerView;
        List<String> texts = new ArrayList<>();
        // Only rows currently laid out as child views are read, which covers these short lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.text_view_notes);
            // A row without the note text view is a month header and is itself a TextView; any
            // other row layout would make this cast fail.
            texts.add((text != null ? text : (TextView) row).getText().toString());
        }
        return texts;
    }

    @Test
    public void launchListsTheYearsNotesByMonth() {
        NotesActivity activity = launch();
        // The day 17 note is saved after the day 20 note yet is listed first, so notes are ordered
        // by day within a month, and the 2025 note is left out.
        assertEquals(Arrays.asList("March", "Parade in town", "Dentist at 9", "May", "Bank holiday trip"), rows(activity));
        assertEquals("Notes (2026)", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void searchTextFiltersTheYearsNotes() {
        NotesActivity activity = launch();
        // Leading spaces and upper case in the query still match, and the wait is for two items,
        // the March header and one note, because the search waits for typing to settle.
        activity.searchView.setQuery("  DENTIST", false);
        await(() -> activity.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("March", "Dentist at 9"), rows(activity));
    }

    @Test
    public void tapOnANoteReturnsItsDay() {
        NotesActivity activity = launch();
        // Child 0 is the March header and child 1 the day 17 note, so child 2 is the day 20 note.
        activity.notesBinding.recyclerView.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The day comes back in the calCell extra as year, month and day digits with a one-based
        // month, so the note saved with month index 2 and day 20 gives 20260320.
        assertEquals("20260320", shadowOf(activity).getResultIntent().getStringExtra("calCell"));
    }

    @Test
    public void pickingAnotherYearReloadsTheList() {
        // The picker offers the years of the calendar data there is (downloaded: 2025 to 2026).
        new File(app.getFilesDir(), "calendar_data/25").mkdirs();
        // Folder names are two-digit years, and empty folders are enough for the picker to list
        // 2025 and 2026.
        new File(app.getFilesDir(), "calendar_data/26").mkdirs();
        NotesActivity activity = launch();
        // Selecting the year item opens the picker as a list dialog, which ShadowDialog then
        // returns as the latest dialog.
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.action_year));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position is looked up in the same list the picker shows, so the click does not
        // depend on that list's order.
        int position = CalendarUtil.yearList(activity).indexOf(2025);
        picker.getListView().performItemClick(null, position, position);
        await(() -> activity.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("December", "Christmas dinner"), rows(activity));
        assertEquals("Notes (2025)", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void todayAfterADayOfAnotherYearShowsThisYear() throws Exception {
        NotesActivity activity = launch();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // A day of the year before, as the month picker sets it.
        activity.presenter.setCurrentDate(new GregorianCalendar(thisYear - 1, 11, 25));
        // Both the title and the year menu item must return to the current year, which is read at
        // run time so the test holds in any year.
        activity.presenter.showToday();
        assertEquals("Notes (" + thisYear + ")", activity.getSupportActionBar().getTitle());
        assertEquals(String.valueOf(thisYear), activity.menu.findItem(R.id.action_year).getTitle().toString());
    }
}
