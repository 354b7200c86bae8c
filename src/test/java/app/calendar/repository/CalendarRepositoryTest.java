/*
 * Tests CalendarSettings' download of calendar data and its device-event query. Each test starts
 * with an installed year folder 26 that holds a one-byte file named old. Downloads come from a
 * CalendarDataHost over a local folder, whose base URL is written to the calendar_data_host_url
 * preference. A good download replaces the folder's contents and saves the version. An empty
 * source keeps the old file and the old version. An event that crosses midnight at New Year is
 * found on both of its days.
 */
package app.calendar.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;

import androidx.test.core.app.ApplicationProvider;

import app.calendar.ui.di.module.AppModule;
import app.calendar.ui.screens.month.cells.DeviceCalendarProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.storage.CalendarDataHost;

@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {
    private final Application context = ApplicationProvider.getApplicationContext();
    /**
     * Built from the application context, so it uses the same files directory and default
     * preferences the test writes.
     */
    private final CalendarSettings dataManager = AppModule.provideCalendarSettings(context);
    private File installed;

    @Before
    public void installOldData() throws Exception {
        installed = new File(context.getFilesDir(), "calendar_data");
        new File(installed, "26").mkdirs();
        // This file marks the installed data: it is gone after a good download and still there
        // after a failed one.
        Files.write(new File(installed, "26/old").toPath(), new byte[] {1});
    }

    /**
     * Serves dataDir for a single download and closes the host when the call returns. The
     * preference is written with commit, so it is stored before the download starts. Returns what
     * the download yields: null on success, otherwise the error.
     */
    private Throwable downloadFrom(File dataDir, String version) throws Exception {
        try (CalendarDataHost host = new CalendarDataHost(dataDir)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("calendar_data_host_url", host.baseUrl()).commit();
            return dataManager.downloadCalendarData(version).blockingGet();
        }
    }

    @Test
    public void downloadedDataReplacesTheInstalledDataAndItsVersionIsSaved() throws Exception {
        // The bundled assets serve as a complete source, so the download gives no error.
        assertNull(downloadFrom(new File("src/main/assets"), "_v2"));

        assertTrue(new File(installed, "26/26_cal").isFile());
        assertFalse(new File(installed, "26/old").exists());
        // The version string passed in is saved as the default data version.
        assertEquals("_v2", dataManager.getDefaultDataVersion());
    }

    @Test
    public void emptyArchiveKeepsTheInstalledDataAndReportsTheError() throws Exception {
        // A fresh empty temporary directory gives a source with no data.
        File empty = Files.createTempDirectory("empty").toFile();
        Throwable error = downloadFrom(empty, "_v3");

        // The error says the data was not found, the old file stays, and the version passed in is
        // not saved.
        assertEquals("Download failed: Data not found.", error.getMessage());
        assertTrue(new File(installed, "26/old").isFile());
        assertFalse("_v3".equals(dataManager.getDefaultDataVersion()));
    }

    @Test
    public void aDeviceEventOverNewYearIsListedOnBothItsDays() {
        // Year folders 25 and 26 are both installed, matching the two years the event spans.
        new File(installed, "25").mkdirs();
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        ContentValues party = new ContentValues();
        party.put(CalendarContract.Events.TITLE, "New Year party");
        // Runs from 21:00 on 31 December 2025 to 02:00 on 1 January 2026, so it crosses both
        // midnight and the year boundary.
        party.put(CalendarContract.Events.DTSTART, new GregorianCalendar(2025, Calendar.DECEMBER, 31, 21, 0).getTimeInMillis());
        party.put(CalendarContract.Events.DTEND, new GregorianCalendar(2026, Calendar.JANUARY, 1, 2, 0).getTimeInMillis());
        context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, party);

        // Each day's query finds the one event.
        assertEquals(1, dataManager.getEventsForDate(new GregorianCalendar(2025, Calendar.DECEMBER, 31)).blockingGet().size());
        assertEquals(1, dataManager.getEventsForDate(new GregorianCalendar(2026, Calendar.JANUARY, 1)).blockingGet().size());
    }
}
