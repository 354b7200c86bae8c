/*
 * Hosts the home tab in an AppCompat activity, inside a container with a generated id, and waits
 * for its asynchronous loads by polling with main-looper idles. It then lays out lists at a fixed
 * size so rows exist to read and tap. The tests check the current month grid and a day tap, the
 * events list from asking for the calendar permission through to opening an inserted event, the
 * upcoming festivals and their tap, and back handling. Firebase is set up before each test because
 * the home tab goes through it. The host field is set by show() and read by later steps to see the
 * activities started and the permissions asked for.
 */
package app.ui.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.calendar.ui.screens.month.cells.DeviceCalendarProvider;
import app.ui.base.PermissionHelper;
import common.ui.UiHelper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.holiday.MainHolidayActivity;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set anew by each show() call, and used afterwards to inspect started activities and
     * permission requests.
     */
    private AppCompatActivity host;

    /** Firebase as the start (SplashActivity) sets it up; the home tab checks the data version through it. */
    @Before
    public void firebase() {
        // Initialising a second default FirebaseApp fails, so this runs only when none exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
        }
    }

    /** The home tab in its host, added the way MainActivity's pager adds it (new HomeFragment()). */
    private HomeFragment show() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup(), since onCreate runs inside it.
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
        FrameLayout frame = new FrameLayout(host);
        // The fragment needs a container with a real id to be added into, and a generated id
        // cannot clash with the app's own.
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        HomeFragment fragment = new HomeFragment();
        // commitNow() attaches the fragment before returning, so the caller can read its fields at
        // once.
        host.getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment).commitNow();
        return fragment;
    }

    /**
     * Waits up to 5 seconds with 20 ms sleeps between idles, but does not assert: each caller
     * asserts on its own, so a timeout shows up as a clear failure there.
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
        // A last idle runs anything posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Measures 2000 px wide and at most 2000 px tall, then lays out, so the RecyclerView binds
        // rows. A position that does not fit in that height has no view, and the result is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row) {
        // Rows use either their own title view or the platform text1 view, so whichever exists is
        // read.
        return ((TextView) row.findViewById(row.findViewById(R.id.text_view_title) != null ? R.id.text_view_title : android.R.id.text1)).getText().toString();
    }

    @Test
    public void showsTheCurrentMonthAndADayTapOpensIt() {
        HomeFragment fragment = show();
        // The month fragment and its grid are created asynchronously, so this waits until the
        // adapter holds cells.
        await(() -> fragment.calendarMonthFragment != null && fragment.calendarMonthFragment.monthView != null
                && fragment.calendarMonthFragment.monthView.adapter.getItemCount() > 0);

        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), fragment.calendarMonthFragment.year);
        // Calendar.MONTH counts from 0, while the month fragment counts from 1. March is 2 + 1 =
        // 3.
        assertEquals(today.get(Calendar.MONTH) + 1, fragment.calendarMonthFragment.month);
        RecyclerView grid = fragment.calendarMonthFragment.monthView.grid;
        ArrayList<CalCell> cells = fragment.calendarMonthFragment.monthView.adapter.cells;
        int position = 0;
        // Skips the weekday-label cells and any day cell that is not the 1st, stopping at the
        // first cell for day 1 of the month.
        while (cells.get(position).getType() == CalCell.VIEW_TYPE_WEEKDAY_LABEL || cells.get(position).getDay() != 1) {
            position++;
        }
        row(grid, position).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(InteractiveScreensActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(today.get(Calendar.YEAR), open.getIntExtra(InteractiveScreensActivity.EXTRA_YEAR, 0));
        assertEquals(1, open.getIntExtra(InteractiveScreensActivity.EXTRA_DAY, 0));
    }

    @Test
    public void eventsAskForTheCalendarThenListTheNextEventAndOpenIt() throws Exception {
        // the year range of the device-calendar look-ups is that of the installed data
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000);
        File installed = new File(app.getFilesDir(), "calendar_data/" + year);
        installed.mkdirs();
        // The bundled asset files for this year are copied to where installed data is read from,
        // so the look-ups have a year range.
        for (File file : new File("src/main/assets/" + year).listFiles()) {
            Files.copy(file.toPath(), new File(installed, file.getName()).toPath());
        }
        // The device calendar provider is registered under the platform calendar authority, so the
        // insert below and the fragment's queries reach it.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        HomeFragment fragment = show();
        await(() -> fragment.binding.rvEvents.getAdapter().getItemCount() > 0);
        RecyclerView events = fragment.binding.rvEvents;
        // Without the permission, the first row is a prompt asking for it.
        assertEquals(host.getString(R.string.home_events_permission), text(row(events, 0)));

        row(events, 0).performClick();
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Tomorrow at 18:00 is after now whatever time the test runs, so the event counts as
        // upcoming.
        tomorrow.set(Calendar.HOUR_OF_DAY, 18);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, "Match");
        values.put(CalendarContract.Events.DTSTART, tomorrow.getTimeInMillis());
        // 7200000 ms is a two-hour event.
        values.put(CalendarContract.Events.DTEND, tomorrow.getTimeInMillis() + 7200000L);
        // The row id is kept to check the URI that the later tap opens.
        long id = ContentUris.parseId(app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // The main screen hands the answer on to the helper that asked (BaseActivity).
        PermissionHelper.INSTANCE.onRequestPermissionsResult(UiHelper.REQUEST_CALENDAR_PERMISSION, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The test waits until the list holds exactly two rows, after the permission result has
        // made it reload.
        await(() -> fragment.binding.rvEvents.getAdapter().getItemCount() == 2);

        // The list is read again after the reload before its rows are used.
        events = fragment.binding.rvEvents;
        assertEquals("Match", text(row(events, 0)));
        row(events, 0).performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The tap opens the event's own URI, built from the id returned by the insert.
        assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), view.getData());
    }

    @Test
    public void listsTheUpcomingFestivalsAndATapOpensTheHolidays() {
        HomeFragment fragment = show();
        await(() -> !fragment.presenter.upcomingFestivals.isEmpty());

        Calendar today = Calendar.getInstance();
        // Dates are packed as year*10000 + month*100 + day, so comparing numbers compares dates.
        // March 7, 2025 gives 20250307.
        int from = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        // The first festival, packed the same way, must fall on today or later.
        assertTrue(fragment.presenter.upcomingFestivals.get(0).getYear() * 10000 + fragment.presenter.upcomingFestivals.get(0).getMonth() * 100
                + fragment.presenter.upcomingFestivals.get(0).getDay() >= from);
        assertEquals(View.VISIBLE, fragment.binding.rvFestivals.getVisibility());
        row(fragment.binding.rvFestivals, 0).performClick();

        assertEquals(MainHolidayActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheHomeTabWithItsMonthShown() {
        HomeFragment fragment = show();
        // The test waits until the nested month fragment is added before pressing back.
        await(() -> fragment.calendarMonthFragment != null && fragment.calendarMonthFragment.isAdded());

        // The home tab adds nothing to the host's back stack.
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        host.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back leaves the month fragment in place instead of removing it.
        assertTrue(fragment.calendarMonthFragment.isAdded());
    }
}
