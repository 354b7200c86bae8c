package app.calendar.core.settings.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.CalYear;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import l.d.p_2;

/**
 * Loads a year of calendar data ("<yy>_cal") and keeps each loaded year until the cache is cleared
 * (after a data download or a region change).
 */
public class CalYearLoader {
    private static final HashMap<Integer, CalYear> cache = new HashMap<>();

    public static p_2<CalYear> load(Context context, int year) {
        return p_2.f(() -> readCalYear(context, year));
    }

    /**
     * The cells of the year keyed by yyyyMMdd, with December of the year before and January of the
     * year after when those years have data, so a month grid can show its leading and trailing days.
     */
    public static p_2<HashMap<String, CalCell>> loadCalCellMap(Context context, int year) {
        return p_2.f(() -> {
            HashMap<String, CalCell> map = new HashMap<>();
            putMonth(map, readOptional(context, year - 1), 12);
            for (CalMonth calMonth : readCalYear(context, year).getCalMonths()) {
                putCells(map, calMonth);
            }
            putMonth(map, readOptional(context, year + 1), 1);
            return map;
        });
    }

    public static synchronized void clearCache() {
        cache.clear();
    }

    static synchronized CalYear readCalYear(Context context, int year) throws Exception {
        CalYear calYear = cache.get(year);
        if (calYear == null) {
            byte[] bytes = BytesJsonParser.readBytes(context, (year - 2000) + "_cal");
            calYear = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), CalYear.class);
            cache.put(year, calYear);
        }
        return calYear;
    }

    static CalYear readOptional(Context context, int year) {
        try {
            return readCalYear(context, year);
        } catch (Exception e) {
            return null; // no data for a neighbouring year
        }
    }

    static void putMonth(HashMap<String, CalCell> map, CalYear calYear, int month) {
        if (calYear == null) {
            return;
        }
        for (CalMonth calMonth : calYear.getCalMonths()) {
            if (calMonth.getMonth() == month) {
                putCells(map, calMonth);
            }
        }
    }

    static void putCells(HashMap<String, CalCell> map, CalMonth calMonth) {
        for (CalCell calCell : calMonth.getCalCells()) {
            map.put(calCell.getDateKey(), calCell);
        }
    }
}
