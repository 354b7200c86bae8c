/*
 * Exercises the day-details dialog opened from the month grid on the bundled calendar data: its
 * date, countdown and festival rows, saving and clearing a day's note, listing and opening a
 * device-calendar event, and adding a festival to the calendar. Each test builds a themed
 * AppCompatActivity host and shows the dialog for a cell loaded through the app's
 * CalendarSettings. It then checks the views through the dialog's binding and the intents the host
 * starts. The test instance listens on the default EventBus for LoadCalendarCell events, which
 * arrive after a note is saved. await drives the main looper until a condition holds or time runs
 * out.
 */
package app.calendar.celldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.calendar.ui.screens.month.cells.DeviceCalendarProvider;
import app.calendar.ui.di.module.AppModule;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadCalendarCell;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CalCellDetailsDialogTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Collected in arrival order. The note test reads the year and month from the first event,
     * then waits for a second one after clearing the note.
     */
    private final List<LoadCalendarCell> reloads = new ArrayList<>();
    private AppCompatActivity host;

    /**
     * Public and annotated with Subscribe so EventBus can find it once open registers this
     * instance. With the default thread mode it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(LoadCalendarCell event) {
        reloads.add(event);
    }

    @After
    public void stopListening() {
        // Every test calls open, which registers this instance, so unregistering here stops the
        // default EventBus from holding one test's instance into the next.
        EventBus.getDefault().unregister(this);
    }

    /** Opens the dialog of a day of the bundled data as a tap on its month cell does. */
    private CalCellDetailsDialog open(int year, int month, int day) {
        EventBus.getDefault().register(this);
        // Loads the cell the way the app does. Month is 1-based in open, so open(2025, 1, 1)
        // becomes GregorianCalendar(2025, 0, 1), which is January 1.
        CalCell cell = AppModule.provideCalendarSettings(app).getCalCell(year, new GregorianCalendar(year, month - 1, day)).blockingGet();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so the host already has the app's AppCompat
        // theme when its window and the dialog are built.
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
        CalCellDetailsDialog.show2(day, host.getSupportFragmentManager(), cell);
        // A condition that is never true turns await into a fixed 300 ms of idling. This gives the
        // dialog time to attach and its loads time to land before the fragment is looked up.
        await(() -> false, 300);
        // Finds the dialog by the tag under which show2 adds it.
        return (CalCellDetailsDialog) host.getSupportFragmentManager().findFragmentByTag("CalCellDetailsDFrgmt");
    }

    /**
     * Polls until condition is true or millis have passed. Each round idles the main looper and
     * then sleeps 20 ms, so work on background threads can post back. A final idle runs anything
     * posted after the last check. A timeout does not fail here; the caller's assertions do.
     */
    private static void await(Supplier<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text1 label of the row at position. findViewByPosition only finds rows that are
     * laid out, so this is used only on rows already on screen.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void showsTheDayItsCountdownAndFestivals() {
        CalCellDetailsDialog dialog = open(2025, 1, 1);

        assertEquals("Wednesday, Jan 1, 2025", dialog.binding.textViewDate.getText().toString());
        // The day lies before the run's clock, so the countdown reads in the past and ends in "
        // days ago".
        assertTrue(dialog.binding.textViewCountdown.getText().toString().endsWith(" days ago"));
        assertEquals("New Year's Day", row(dialog.binding.festiveDayRecycler, 0));
        assertEquals(1, dialog.binding.cellRecycler.getAdapter().getItemCount());

        // Tapping the festival's picture starts PhotoViewPagerActivity. Robolectric records the
        // intent instead of launching it, and getNextStartedActivity hands it back.
        dialog.binding.festiveDayRecycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.image_view_holiday).performClick();
        assertEquals(PhotoViewPagerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noteIsSavedAndAnEmptyNoteDeletesIt() {
        // notes live in Room once the start's notes migration has run
        calendar.util.AppUtils.putBoolean(app, "HasMigratedToCalendarNotesRoomData", true);
        CalCellDetailsDialog dialog = open(2026, 3, 17);
        Calendar day = new GregorianCalendar(2026, Calendar.MARCH, 17);

        dialog.binding.textViewNotes.performClick();
        // Tapping the note text shows an AlertDialog with an edit_text field; getLatestDialog
        // returns that editor.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_text)).setText("Parade in town");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save finishes off the main thread, so the test waits up to 5 s for the reload event
        // before reading the stored note.
        await(() -> !reloads.isEmpty(), 5000);

        // Reads the note straight from the data manager on an io thread, so storage is checked as
        // well as the text on screen.
        assertEquals("Parade in town", dialog.presenter.dataManager.getNotes(day).subscribeOn(Schedulers.io()).blockingGet().getNotes());
        assertEquals("Parade in town", dialog.binding.textViewNotes.getText().toString());
        // The event carries a 1-based month: March 17 gives month 3.
        assertEquals(2026, reloads.get(0).getYear());
        assertEquals(3, reloads.get(0).getMonth());

        dialog.binding.textViewNotes.performClick();
        edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_text)).setText("");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a second reload event, since the first one is already in the list.
        await(() -> reloads.size() > 1, 5000);

        // After an empty save, the day's note reads back as an empty string.
        assertEquals("", dialog.presenter.dataManager.getNotes(day).subscribeOn(Schedulers.io()).blockingGet().getNotes());
    }

    @Test
    public void listsTheDaysDeviceEventsAndOpensOne() throws Exception {
        // the year range of the device-calendar look-ups is that of the installed data
        File installed = new File(app.getFilesDir(), "calendar_data/25");
        // Copies every bundled file of folder 25 into the installed folder. The relative path is
        // resolved against the test run's working directory.
        installed.mkdirs();
        for (File file : new File("src/main/assets/25").listFiles()) {
            Files.copy(file.toPath(), new File(installed, file.getName()).toPath());
        }
        // Granted so the calendar reads the dialog makes are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Registers DeviceCalendarProvider under the CalendarContract authority, so inserts and
        // queries on CalendarContract URIs in this test go to it.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, "Match");
        // Runs from 18:00 to 20:00 local time on January 16 2025, inside the day the dialog opens.
        event.put(CalendarContract.Events.DTSTART, new GregorianCalendar(2025, Calendar.JANUARY, 16, 18, 0).getTimeInMillis());
        event.put(CalendarContract.Events.DTEND, new GregorianCalendar(2025, Calendar.JANUARY, 16, 20, 0).getTimeInMillis());
        // The new row's id is kept so the test can check the URI the tap opens.
        long id = ContentUris.parseId(app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event));

        CalCellDetailsDialog dialog = open(2025, 1, 16);
        RecyclerView events = dialog.binding.calendarEventRecycler;
        // Device events reach the list after the dialog opens, so the test waits up to 5 s for a
        // first row.
        await(() -> events.getAdapter().getItemCount() > 0, 5000);

        assertEquals("Match", row(events, 0));
        assertEquals(app.getString(R.string.add_event), dialog.binding.textViewAddEvent.getText().toString());
        // Tapping the row starts ACTION_VIEW on Events.CONTENT_URI with the event's id appended.
        events.getLayoutManager().findViewByPosition(0).performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), view.getData());
    }

    @Test
    public void festivalIsAddedToTheCalendarAsAnAllDayEvent() {
        CalCellDetailsDialog dialog = open(2025, 1, 1);

        // The add button first asks for confirmation. The insert intent is only started after the
        // positive button is pressed and the main looper idles.
        dialog.binding.festiveDayRecycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_add_to_calendar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent insert = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("New Year's Day", insert.getStringExtra(CalendarContract.Events.TITLE));
        // ALL_DAY is read with false as its default, so a missing extra fails the check.
        assertTrue(insert.getBooleanExtra(CalendarContract.Events.ALL_DAY, false));
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The begin time is checked only as the first day of the year in the default time zone.
        assertEquals(1, begin.get(Calendar.DAY_OF_YEAR));
    }
}
