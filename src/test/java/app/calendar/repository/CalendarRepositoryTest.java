package app.calendar.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import app.calendar.ui.di.module.AppModule;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.storage.CalendarDataHost;

@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {
    private final Application context = ApplicationProvider.getApplicationContext();
    private final CalendarSettings dataManager = AppModule.provideCalendarSettings(context);
    private File installed;

    @Before
    public void installOldData() throws Exception {
        installed = new File(context.getFilesDir(), "calendar_data");
        new File(installed, "26").mkdirs();
        Files.write(new File(installed, "26/old").toPath(), new byte[] {1});
    }

    private Throwable downloadFrom(File dataDir, String version) throws Exception {
        try (CalendarDataHost host = new CalendarDataHost(dataDir)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("calendar_data_host_url", host.baseUrl()).commit();
            return dataManager.downloadCalendarData(version).blockingGet();
        }
    }

    @Test
    public void downloadedDataReplacesTheInstalledDataAndItsVersionIsSaved() throws Exception {
        assertNull(downloadFrom(new File("src/main/assets"), "_v2"));

        assertTrue(new File(installed, "26/26_cal").isFile());
        assertFalse(new File(installed, "26/old").exists());
        assertEquals("_v2", dataManager.getDefaultDataVersion());
    }

    @Test
    public void emptyArchiveKeepsTheInstalledDataAndReportsTheError() throws Exception {
        File empty = Files.createTempDirectory("empty").toFile();
        Throwable error = downloadFrom(empty, "_v3");

        assertEquals("Download failed: Data not found.", error.getMessage());
        assertTrue(new File(installed, "26/old").isFile());
        assertFalse("_v3".equals(dataManager.getDefaultDataVersion()));
    }
}
