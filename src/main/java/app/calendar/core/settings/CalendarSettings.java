package app.calendar.core.settings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.velrobex.irelandcalendar.R;

/**
 * The calendar layout settings of the settings screen (default shared preferences).
 */
public class CalendarSettings {

    /** The first column of the month grid, a Calendar.SUNDAY..SATURDAY value. */
    public static int getFirstDayOfWeek(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.key_pref_calendar_first_day_of_week),
                context.getString(R.string.pref_calendar_first_day_of_week_default)));
    }

    /**
     * Layout style 2: the grid shows only the month's own weeks, one column per weekday.
     */
    public static boolean isMonthOnlyRows(Context context) {
        return "2".equals(PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.key_pref_calendar_layout_orientation),
                context.getString(R.string.pref_calendar_orientation_values_default)));
    }

    // --- notes

    /** The accent colour of the screen's theme, which the pickers are drawn in. */
    public static int getSettings(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        return value.data;
    }

    // --- settings (calendar display screen): the personal events switch and the caches its
    // listeners reset

    /** The first day of the week as last read; -1 makes the next reader read the setting again. */
    public static int firstDayOfWeekCache = -1;
    /** Keys of the cached display, layout and settings values; "" makes them be built again. */
    public static String displayCacheKey = "";
    public static String layoutCacheKey = "";
    public static String settingsCacheKey = "";

    /** Whether the device calendar's events show in the calendar (the personal events switch). */
    public static boolean isCalendarSyncEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.key_pref_calendar_show_personal_events_icon), false);
    }

    public static void setCalendarSyncEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.key_pref_calendar_show_personal_events_icon), enabled).apply();
    }

    public static boolean isPersonalEventsIconEnabled(Context context) {
        return isCalendarSyncEnabled(context);
    }

    public static void setPersonalEventsIconEnabled(Context context, boolean enabled) {
        setCalendarSyncEnabled(context, enabled);
    }
}
