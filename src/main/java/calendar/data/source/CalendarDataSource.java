/*
 * Contract for yearly calendar data: festival days, the calendar year, long-weekend data in an
 * optional language variant, and the region list, each returned wrapped in p_2.
 */
package calendar.data.source;

import com.velrobex.calendardatamodel.model.CalYear;
import com.velrobex.calendardatamodel.model.FestYear;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData;

import java.util.ArrayList;

import l.d.p_2;

public interface CalendarDataSource {
    p_2<FestYear> getFestYear(int year);
    p_2<CalYear> getCalYear(int year);
    p_2<LongWeekendLocalisedData> getLongWeekendData(int year, String languageSuffix);
    p_2<ArrayList<Region>> getRegions();
}
