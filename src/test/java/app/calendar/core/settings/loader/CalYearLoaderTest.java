/*
 * Checks CalYearLoader on the bundled 2026 data and on a downloaded file under calendar_data/26 in
 * the files directory. The loader keeps loaded years in a cache, and
 * BytesJsonParser.isNotNewerThanDefault is a static flag. Both are reset after each test, and the
 * second test also clears the cache between its two loads.
 */
package app.calendar.core.settings.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.CalYear;
import com.velrobex.calendardatamodel.model.FestDay;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalYearLoaderTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void reset() {
        // Both are static, so a year cached or a flag set in one test would otherwise leak into
        // the next.
        CalYearLoader.clearCache();
        BytesJsonParser.isNotNewerThanDefault = false;
    }

    @Test
    public void readsTheBundledYearWithItsHolidaysAndNeighbouringDays() {
        CalYear year = CalYearLoader.load(context, 2026).blockingGet();
        assertEquals(12, year.getCalMonths().size());
        // Index 2 is March, with 31 cells, one per day.
        assertEquals(31, year.getCalMonths().get(2).getCalCells().size());

        // The map is keyed by day as year, month and day digits, so "20260317" is March 17.
        HashMap<String, CalCell> cells = CalYearLoader.loadCalCellMap(context, 2026).blockingGet();
        FestDay patrick = cells.get("20260317").getFestDays().get(0);
        assertEquals("St Patrick's Day", patrick.getFestLabels().get(0).getTitle());
        assertTrue(patrick.isPublicHoliday());
        assertTrue(cells.get("20261228").isLongWeekend()); // St Stephen's Day (Saturday) gives Monday off
        assertNotNull(cells.get("20251229")); // the January grid starts in December
        // The December grid runs on into January 2027, so those days are in the map too.
        assertNotNull(cells.get("20270103"));
    }

    @Test
    public void downloadedDataWinsUnlessItIsNotNewerThanTheBundledData() throws Exception {
        File downloaded = new File(context.getFilesDir(), "calendar_data/26/26_cal");
        downloaded.getParentFile().mkdirs();
        // The downloaded year has no months. Getting an empty list back shows the download was
        // read instead of the bundled data.
        Files.write(downloaded.toPath(), "{\"year\":2026,\"calMonths\":[]}".getBytes(StandardCharsets.UTF_8));

        assertTrue(CalYearLoader.load(context, 2026).blockingGet().getCalMonths().isEmpty());

        CalYearLoader.clearCache();
        // With the flag set, the download counts as not newer, and the bundled year with its
        // months is read instead.
        BytesJsonParser.isNotNewerThanDefault = true;
        assertFalse(CalYearLoader.load(context, 2026).blockingGet().getCalMonths().isEmpty());
    }
}
