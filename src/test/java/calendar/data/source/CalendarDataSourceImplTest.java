/*
 * Reads the bundled calendar data through CalendarDataSourceImpl with the app context and a Gson
 * instance, blocking on each Rx result. The tests check the 2026 public holidays, the last month's
 * first long weekend, and the region list.
 */
package calendar.data.source;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.calendardatamodel.model.FestYear;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekend;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarDataSourceImplTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final CalendarDataSource source = new CalendarDataSourceImpl(context, new Gson());

    @Test
    public void holidaysAndLongWeekendsOfTheYear() {
        // blockingGet waits for the single value, so the test runs the load synchronously.
        FestYear festYear = source.getFestYear(2026).blockingGet();
        // Each holiday becomes "month/day", for example "3/17". List equality also checks that the
        // data keeps this order.
        List<String> holidays = festYear.getFestDays().stream().filter(FestDay::isPublicHoliday)
                .map(day -> day.getMonth() + "/" + day.getDay()).collect(Collectors.toList());
        assertEquals(List.of("1/1", "2/2", "3/17", "4/6", "5/4", "6/1", "7/12", "8/3", "10/26", "12/25", "12/26", "12/28"), holidays);

        // The second argument is left null, and only the first entry of the long-weekend data is
        // read.
        LongWeekendYear longWeekends = source.getLongWeekendData(2026, null).blockingGet().getLongWeekendData().get(0).getData();
        // The last month entry's first long weekend is Christmas Day, with four days listed.
        LongWeekend christmas = longWeekends.getLongWeekendMonths().get(longWeekends.getLongWeekendMonths().size() - 1).getLongWeekends().get(0);
        assertEquals("Christmas Day", christmas.getHolidayName());
        assertEquals(4, christmas.getLongWeekendDayArrayList().size());
    }

    @Test
    public void regionsOfTheData() {
        ArrayList<Region> regions = source.getRegions().blockingGet();
        // Exactly two regions, with "ALL" first and Northern Ireland second.
        assertEquals(2, regions.size());
        assertEquals("ALL", regions.get(0).getId());
        assertEquals("All of Ireland", regions.get(0).getRegionNames().get(0).getTitle());
        assertEquals("Northern Ireland", regions.get(1).getRegionNames().get(0).getTitle());
    }
}
