/*
 * Robolectric tests that build the January 2025 month grid from the bundled calendar data with
 * CalCellAdapter in a seven-column RecyclerView, then check the text, colours and markers of
 * single cells. Each test first sets preferences or stores data, and only then calls january(), so
 * the adapter binds its cells with those settings in place. day() turns a day of the month into
 * its adapter position. await() pumps the main looper until markers that are bound asynchronously
 * have appeared.
 */
package app.calendar.ui.screens.month.cells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.calendar.repository.CalendarSettings;
import app.calendar.ui.di.module.AppModule;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class CalCellAdapterTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Built with the same provider method the app's module uses, so the cell list and the saved
     * notes come from the application context's storage.
     */
    private final CalendarSettings dataManager = AppModule.provideCalendarSettings(app);

    /** January 2025 of the bundled data in a seven-column grid, as the month screens show it. */
    private RecyclerView january() {
        // blockingGet waits on the test thread, so the adapter is built with the complete cell
        // list and not an empty one.
        ArrayList<CalCell> cells = dataManager.getCalendarCells(2025, 1).blockingGet();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 7));
        grid.setAdapter(new CalCellAdapter(cells, dataManager));
        host.setContentView(grid);
        // Exact 700 by 4000 pixel specs give each of the 7 columns 100 pixels and leave enough
        // height that every row is laid out; without measure and layout, findViewByPosition finds
        // no views and returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 700, 4000);
        return grid;
    }

    /** The view of a day of January (the grid starts on Monday: 7 labels, 2 empty cells, the 1st). */
    private static View day(RecyclerView grid, int day) {
        // Positions 0 to 6 hold the weekday labels and 7 and 8 the empty cells, so the 1st is at 8
        // + 1 = 9 and the 15th at 8 + 15 = 23.
        return grid.getLayoutManager().findViewByPosition(8 + day);
    }

    private static String text(View cell, int id) {
        TextView view = cell.findViewById(id);
        // Gives null for a view that is GONE or INVISIBLE, so assertNull checks "not shown" rather
        // than "empty text".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /**
     * Polls for at most 5 seconds of wall time, idling the main looper and sleeping 20 ms per
     * round so background work can post its results; it does not fail on timeout, so the
     * assertions that follow report what is missing.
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
        // The last idle runs callbacks posted after the condition last held, so the views are
        // settled before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsWeekdaysDaysAndFestivals() {
        RecyclerView grid = january();

        View monday = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("Mon", text(monday, R.id.text_view_day_of_week));
        assertEquals("2", text(day(grid, 2), R.id.text_view_day_of_month));
        // An ordinary day's view has no festive-title view at all, so findViewById returns null
        // rather than a hidden view.
        assertNull(day(grid, 2).findViewById(R.id.text_view_festive_day1));
        // festival images are off by default: festive days get the compact cell with titles
        View newYear = day(grid, 1);
        assertEquals("1", text(newYear, R.id.text_view_day_of_month));
        assertEquals("New Year's Day", text(newYear, R.id.text_view_festive_day1));
        // New Year's Day is a public holiday, so its day number uses the holiday colour; 6 January
        // 2025 is a Monday and keeps the ordinary colour.
        assertEquals(app.getColor(R.color.colorSundayAndPublicHoliday), ((TextView) newYear.findViewById(R.id.text_view_day_of_month)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.colorDayOfMonthText), ((TextView) day(grid, 6).findViewById(R.id.text_view_day_of_month)).getCurrentTextColor());
    }

    @Test
    public void withFestivalImagesAFestivalGetsItsOwnCell() {
        // commit() writes synchronously, so the value is already set when january() binds the
        // cells.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.key_pref_calendar_show_festival_image), true).commit();
        RecyclerView grid = january();

        View newYear = day(grid, 1);
        assertEquals("New Year's Day", text(newYear, R.id.text_view_festive_day));
        // Only the festival layout has the holiday image view, so a non-null result shows the
        // festival cell was chosen.
        assertNotNull(newYear.findViewById(R.id.image_view_holiday));
    }

    @Test
    public void dayCellsMarkTheirNoteAndDeviceEvents() throws Exception {
        // the year range of the device-calendar look-ups is that of the installed data
        File installed = new File(app.getFilesDir(), "calendar_data/25");
        // The copy goes under the app's files directory, with the same folder name as the asset it
        // copies from.
        installed.mkdirs();
        for (File file : new File("src/main/assets/25").listFiles()) {
            Files.copy(file.toPath(), new File(installed, file.getName()).toPath());
        }
        // The note is saved before the grid is built, so the first bind can already find it.
        dataManager.saveNote(new GregorianCalendar(2025, Calendar.JANUARY, 15), "Dentist").blockingAwait();
        // Without the read permission and a provider registered under the calendar authority, the
        // device-event look-up for the cells would have nothing to query.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, "Match");
        // A two-hour evening event, 18:00 to 20:00 local time on the 16th, so it lies within that
        // day only.
        event.put(CalendarContract.Events.DTSTART, new GregorianCalendar(2025, Calendar.JANUARY, 16, 18, 0).getTimeInMillis());
        event.put(CalendarContract.Events.DTEND, new GregorianCalendar(2025, Calendar.JANUARY, 16, 20, 0).getTimeInMillis());
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // Device events are marked only when this preference is on; it is committed before the
        // grid is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.key_pref_calendar_show_personal_events_icon), true).commit();

        RecyclerView grid = january();
        // Both markers load asynchronously and may arrive in either order, so the wait needs both
        // of them.
        await(() -> day(grid, 16).findViewById(R.id.view_events).getVisibility() == View.VISIBLE
                && text(day(grid, 15), R.id.text_view_notes) != null);

        assertEquals(app.getString(R.string.iconify_notes), text(day(grid, 15), R.id.text_view_notes));
        assertNull(text(day(grid, 16), R.id.text_view_notes));
        assertEquals(View.VISIBLE, day(grid, 16).findViewById(R.id.view_events).getVisibility());
        // Each marker appears only on its own day: the note on the 15th and the event on the 16th.
        assertEquals(View.GONE, day(grid, 15).findViewById(R.id.view_events).getVisibility());
    }
}
