/*
 * Drives the calendar events screen against a fake calendar provider that answers every query with
 * the rows seeded before each test: one past event and two upcoming ones. launch starts the screen
 * from an Intent sent by a plain host activity and polls until the presenter stops loading, so
 * tests read the RecyclerView only after the load. titles reads the title view of each child laid
 * out, which covers only the rows on screen.
 */
package com.velrobex.yunocalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.calendar.CalendarSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventsActivityTest {

    /**
     * One hour in milliseconds; event times below are offsets from now in these units.
     */
    private static final long HOUR = 3600_000L;

    /** The device calendar: event instances as the calendar provider answers them. */
    public static class Instances extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share one list; it is
         * cleared before each test because static state outlives a test.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns come from the screen's projection, and addRow throws if a row's
            // length differs; the same rows answer any uri and selection, so leaving out the past
            // event is up to the screen.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        static void add(long id, String title, long start, long end) {
            // Fourteen values to match the projection: the id fills the first two columns, and
            // start and end are the seventh and eighth.
            rows.add(new Object[]{id, id, title, "", 0, "Dublin", start, end, 0, null, null, null, null, null});
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void calendar() {
        Instances.rows.clear();
        long now = System.currentTimeMillis();
        // Ending 25 hours ago keeps this event in the past at any time of day, so the listing test
        // expects it left out.
        Instances.add(1, "Yesterday's meeting", now - 26 * HOUR, now - 25 * HOUR);
        Instances.add(2, "Team lunch", now + 24 * HOUR, now + 25 * HOUR);
        Instances.add(3, "Dentist", now + 72 * HOUR, now + 73 * HOUR);
        Robolectric.setupContentProvider(Instances.class, CalendarContract.AUTHORITY);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_CALENDAR);
    }

    /** Opens the screen as MainActivity's reminder notice does. */
    private static CalendarEventsActivity launch() {
        // Reset because the search text is static and the search test leaves the last query in it.
        CalendarSettings.eventsSearchText = "";
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        main.startActivity(new Intent(main, CalendarEventsActivity.class));
        CalendarEventsActivity activity = Robolectric.buildActivity(CalendarEventsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> !activity.presenter.loading.get());
        return activity;
    }

    /**
     * Polls for up to five seconds, idling the main looper and sleeping 20 ms between tries; it
     * never fails on timeout, and it idles once more so results posted by the last step reach the
     * views before the caller asserts.
     */
    private static void await(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(CalendarEventsActivity activity) {
        RecyclerView list = activity.binding.recyclerView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheUpcomingEventsAndOpensOne() {
        CalendarEventsActivity activity = launch();
        assertEquals(Arrays.asList("Team lunch", "Dentist"), titles(activity));
        assertEquals("Calendar events", activity.getSupportActionBar().getTitle());

        // Child 1 is the second row on screen, the event with id 3, which the event uri checked
        // below ends with.
        activity.binding.recyclerView.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.android.calendar/events/3", open.getData().toString());
    }

    @Test
    public void searchNarrowsTheListAndShowsWhenNothingMatches() {
        CalendarEventsActivity activity = launch();
        // Leading spaces and capitals still match "Dentist", so the query is trimmed and compared
        // without case.
        activity.binding.searchView.setQuery("  DENT", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Dentist"), titles(activity));

        activity.binding.searchView.setQuery("concert", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.textViewEmpty.getVisibility());
        assertEquals(0, activity.adapter.getItemCount());
        // The last query stays in the static search text, which launch clears for the next test.
        assertEquals("concert", CalendarSettings.eventsSearchText);
    }
}
