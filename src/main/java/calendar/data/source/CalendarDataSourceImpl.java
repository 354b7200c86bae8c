/*
 * Loads yearly calendar data from byte files whose names begin with the year's offset from 2000,
 * chaining BytesJsonParser steps that produce a JSON string with CalendarHelper parsers through d.
 * Regions come from CalendarHelper.regions when already set, otherwise from the "regions" file,
 * while calendar years are handed to CalYearLoader.
 */
package calendar.data.source;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.billing.purchase.CalendarHelper;
import app.calendar.core.settings.loader.CalYearLoader;
import app.calendar.core.settings.loader.BytesJsonParser;

import com.velrobex.calendardatamodel.model.CalYear;
import com.velrobex.calendardatamodel.model.FestYear;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData;

import java.util.ArrayList;

import l.d.p_2;

public class CalendarDataSourceImpl implements CalendarDataSource {
    public final Context context;
    public final Gson gson;

    public CalendarDataSourceImpl(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @Override
    public p_2<FestYear> getFestYear(int year) {
        // data files are named by the year offset from 2000
        return BytesJsonParser
                .loadBytes(context,(year - 2000) + "_fest")
                .d(BytesJsonParser::toJsonString)
                .d(CalendarHelper::readFestDaysJson);
    }

    @Override
    public p_2<CalYear> getCalYear(int year) {
        // Delegates fully to CalYearLoader, unlike the other methods, which build file names here.
        return CalYearLoader.load(context, year);
    }

    @Override
    public p_2<LongWeekendLocalisedData> getLongWeekendData(int year, String languageSuffix) {
        // An empty or null suffix selects the base file: year 2012 gives "12_longweekend", and
        // with suffix "zh" gives "12_longweekend_zh".
        return BytesJsonParser
                .loadBytes(context,
                        TextUtils.isEmpty(languageSuffix) ? (year - 2000) + "_longweekend" : (year - 2000) + "_longweekend_"+languageSuffix)
                .d(BytesJsonParser::toJsonString)
                .d(CalendarHelper::readZodiacJson);
    }

    @Override
    public p_2<ArrayList<Region>> getRegions() {
        // use the already loaded regions if present
        ArrayList<Region> regions = CalendarHelper.regions;
        // The file path uses loadRawBytes followed by CalendarHelper.parseBytesJson, not loadBytes
        // and toJsonString as the yearly files do.
        return regions!=null ?
                p_2.g(regions) :
                BytesJsonParser
                        .loadRawBytes(context,"regions")
                        .d(CalendarHelper::parseBytesJson)
                        .d(CalendarHelper::readRegionJson);
    }
}
