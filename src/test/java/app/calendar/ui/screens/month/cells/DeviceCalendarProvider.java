/*
 * An in-memory ContentProvider for the calendar authority. insert stores a copy of each event with
 * a sequential id. query returns a MatrixCursor in the caller's projection, holding each stored
 * event whose start lies in the time window named by the last two path segments of the URI. Events
 * stay in a list for the provider's lifetime; delete and update change nothing and report 0, and
 * getType returns null.
 */
package app.calendar.ui.screens.month.cells;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's calendar provider in tests: events inserted through CalendarContract.Events, read
 * back as CalendarContract.Instances of the window the query names (events that do not repeat).
 * Register with Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY).
 */
public class DeviceCalendarProvider extends ContentProvider {
    /**
     * Kept in insertion order, so the event at index i carries _ID i + 1.
     */
    private final List<ContentValues> events = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores a copy, so later changes the caller makes to its ContentValues do not change the
        // stored row.
        ContentValues event = new ContentValues(values);
        // Ids start at 1: the first insert gets 1 and the second gets 2, matching the list size
        // after the add.
        event.put(CalendarContract.Events._ID, (long) events.size() + 1);
        events.add(event);
        return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, events.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // The second-to-last and last path segments are read as begin and end milliseconds; a URI
        // whose last two segments are not numbers makes parseLong throw NumberFormatException.
        long begin = Long.parseLong(path.get(path.size() - 2));
        long end = Long.parseLong(path.get(path.size() - 1));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues event : events) {
            long start = event.getAsLong(CalendarContract.Events.DTSTART);
            // Both bounds are inclusive and only the start time is compared, so an event that
            // starts before begin is left out even if it runs into the window.
            if (start < begin || start > end) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                if (CalendarContract.Instances.EVENT_ID.equals(column)) {
                    // The event-id column is filled from the stored _ID given at insert.
                    row[i] = event.get(CalendarContract.Events._ID);
                } else if (CalendarContract.Instances.UID_2445.equals(column)) {
                    // UID_2445 and DISPLAY_COLOR get fixed values whatever the event holds.
                    row[i] = 0L;
                } else if (CalendarContract.Instances.DISPLAY_COLOR.equals(column)) {
                    row[i] = 0xFF1E88E5;
                } else if (CalendarContract.Instances.ALL_DAY.equals(column)) {
                    // ALL_DAY becomes 0 when the insert did not set it, so readers get a number
                    // instead of null.
                    row[i] = event.containsKey(column) ? event.getAsInteger(column) : 0;
                } else {
                    // Every other column is copied by name; a column the event lacks comes back as
                    // null.
                    row[i] = event.get(column);
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
