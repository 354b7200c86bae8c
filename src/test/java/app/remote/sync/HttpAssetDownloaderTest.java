package app.remote.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import calendar.util.ZipExtractor;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.storage.CalendarDataHost;

@RunWith(RobolectricTestRunner.class)
public class HttpAssetDownloaderTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private void pointAt(String url) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("calendar_data_host_url", url).commit();
    }

    @Test
    public void downloadsTheVersionArchiveThatExtractsToTheYearFolders() throws Exception {
        File zip = new File(context.getFilesDir(), "_v2_android.zip");
        File dest = new File(context.getFilesDir(), "calendar_data_new");
        try (CalendarDataHost host = new CalendarDataHost(new File("src/main/assets"))) {
            pointAt(host.baseUrl());
            new HttpAssetDownloader(context).download("_v2", zip, "");
        }
        ZipExtractor.extract(zip.getAbsolutePath(), dest.getAbsolutePath());

        for (int yy = 24; yy <= 28; yy++) {
            assertTrue(new File(dest, yy + "/" + yy + "_cal").isFile());
            assertTrue(new File(dest, yy + "/" + yy + "_fest").isFile());
        }
        assertEquals(new File("src/main/assets/26/26_longweekend").length(), new File(dest, "26/26_longweekend").length());
    }

    @Test
    public void hostDownFailsTheDownload() throws Exception {
        String url;
        try (CalendarDataHost host = new CalendarDataHost(new File("src/main/assets"))) {
            url = host.baseUrl();
        }
        pointAt(url);
        assertThrows(IOException.class, () ->
                new HttpAssetDownloader(context).download("_v2", new File(context.getFilesDir(), "_v2_android.zip"), ""));
    }
}
