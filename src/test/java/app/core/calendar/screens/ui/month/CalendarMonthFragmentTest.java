/*
 * Robolectric tests of CalendarMonthFragment for January 2025. show() hosts the fragment in a
 * themed AppCompatActivity, installs a callback that records tapped cells in taps, commits
 * synchronously, waits until the adapter holds cells, then lays out the month view so cell views
 * exist. The tests then read cells through day(), post a LoadCalendarCell event to make the
 * fragment reload the month, or pass a selected day so the fragment opens its details dialog.
 */
package app.core.calendar.screens.ui.month;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import app.core.calendar.listener.CalendarCellCallback;
import app.calendar.celldetails.CalCellDetailsDialog;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadCalendarCell;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CalendarMonthFragmentTest {
    /**
     * Filled in the order the taps reach the callback; JUnit makes a new test instance for each
     * test, so each test starts with an empty list.
     */
    private final List<CalCell> taps = new ArrayList<>();

    /** January 2025 in its fragment, added to its host as the home tab adds the current month. */
    private CalendarMonthFragment show(int selectedDay) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so the fragment's views inflate
        // with AppTheme's attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        // A selected day of -1 selects nothing; a day of the month, such as 6, makes the fragment
        // open that day's details.
        CalendarMonthFragment fragment = CalendarMonthFragment.forMonth(2025, 1, true, true, selectedDay);
        // Assigned before the commit, so the fragment's cells report their clicks to this callback
        // and not to another one.
        fragment.cellCallback = new CalendarCellCallback() {
            @Override
            public void onCellClick(CalCell cell) {
                taps.add(cell);
            }

            @Override
            public void onCellPress(CalCell cell) {
            }
        };
        // commitNow runs the fragment up to its current state before returning, so monthView is
        // there for the wait below.
        host.getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment, "CalendarMonthFragment").commitNow();
        // The cells load asynchronously, so the adapter is empty right after the commit.
        await(() -> fragment.monthView.adapter.getItemCount() > 0);
        layout(fragment);
        return fragment;
    }

    private static void layout(CalendarMonthFragment fragment) {
        View view = fragment.monthView;
        // AT_MOST lets the view take its natural height up to 4000 pixels, and layout then uses
        // that measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 700, view.getMeasuredHeight());
    }

    /** The cell of a day of January 2025 (Monday first: 7 labels, 2 empty cells, then the 1st). */
    private static View day(CalendarMonthFragment fragment, int day) {
        // Same offset as in the grid: 7 labels and 2 empty cells put the 1st at position 9.
        return fragment.monthView.grid.getLayoutManager().findViewByPosition(8 + day);
    }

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

    @Test
    public void showsTheMonthAndATapGoesToTheCallback() {
        CalendarMonthFragment fragment = show(-1);

        assertEquals("January 2025", fragment.monthView.title.getText().toString());
        // 7 labels plus 35 cells: 2 empty cells before the 1st, 31 days and 2 more cells fill 5
        // rows of 7.
        assertEquals(7 + 35, fragment.monthView.adapter.getItemCount());
        day(fragment, 15).performClick();
        assertEquals(15, taps.get(0).getDay());
        // A tap goes only to the callback; the fragment itself opens no details dialog.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("CalCellDetailsDFrgmt"));
    }

    @Test
    public void aChangedDayReloadsItsMonth() {
        CalendarMonthFragment fragment = show(-1);
        TextView notes = day(fragment, 20).findViewById(R.id.text_view_notes);
        assertEquals(View.GONE, notes.getVisibility());

        // The note is written on the io scheduler and the test blocks until it is done, so the
        // reload below reads it.
        fragment.dataManager.saveNote(new GregorianCalendar(2025, Calendar.JANUARY, 20), "Dentist").subscribeOn(Schedulers.io()).blockingAwait();
        // Posted on the default EventBus for year 2025 and month 1, the month this fragment shows.
        EventBus.getDefault().post(new LoadCalendarCell(2025, 1, true));
        await(() -> {
            // Layout is repeated in each round because the reloaded cells are rebound only when
            // the grid lays out again.
            layout(fragment);
            return ((TextView) day(fragment, 20).findViewById(R.id.text_view_notes)).getVisibility() == View.VISIBLE;
        });

        assertEquals(View.VISIBLE, ((TextView) day(fragment, 20).findViewById(R.id.text_view_notes)).getVisibility());
    }

    @Test
    public void aSelectedDayOpensItsDetails() {
        // Passing day 6 makes the fragment show the details dialog for the 6th as it opens, with
        // no tap.
        CalendarMonthFragment fragment = show(6);

        CalCellDetailsDialog dialog = (CalCellDetailsDialog) fragment.getChildFragmentManager().findFragmentByTag("CalCellDetailsDFrgmt");
        assertNotNull(dialog);
        assertEquals(6, dialog.cell.getDay());
    }
}
