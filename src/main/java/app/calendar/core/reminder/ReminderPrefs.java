package app.calendar.core.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.calendar.core.settings.loader.CalYearLoader;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import l.d.p_2;

/**
 * The reminder settings as the reminder settings screen (reminder_preference) stores them in the
 * default preferences, and the day cells the reminder check looks at.
 */
public final class ReminderPrefs {

    private ReminderPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static boolean isOn(Context context, int keyResId, boolean defaultValue) {
        return prefs(context).getBoolean(context.getString(keyResId), defaultValue);
    }

    /** Reminders are on until the user turns them off. */
    public static boolean isReminderEnabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_on_off, true);
    }

    /**
     * Whether the user wants to be reminded daysAhead days before (0 = on the day), as chosen in
     * the "days to remind" list (values "0" to "30").
     */
    public static boolean isDayEnabled(Context context, int daysAhead) {
        Set<String> defaults = new HashSet<>(Arrays.asList(context.getResources().getStringArray(R.array.pref_reminder_array_days_to_remind_values_default)));
        Set<String> days = prefs(context).getStringSet(context.getString(R.string.key_pref_reminder_days_to_remind), defaults);
        return days.contains(String.valueOf(daysAhead));
    }

    /** The day cell daysAhead days from today, from the calendar data of its year. */
    public static p_2<CalCell> observeDay(Context context, int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysAhead);
        String dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
        return p_2.of(CalYearLoader.loadCalCellMap(context, day.get(Calendar.YEAR))
                .map(cells -> {
                    CalCell cell = cells.get(dateKey);
                    if (cell == null) {
                        throw new IllegalStateException("No calendar data for " + dateKey);
                    }
                    return cell;
                }));
    }

    public static boolean isHolidayEnabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_holidays, true);
    }

    /** Culture 2: Muslim festivals. */
    public static boolean isCulture2Enabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_muslim_festivals, true);
    }

    /** Culture 3: Hindu festivals. */
    public static boolean isCulture3Enabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_hindu_festivals, true);
    }

    /** Culture 4: Sikh festivals. */
    public static boolean isCulture4Enabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_sikh_festivals, true);
    }

    /** Culture 5: Tamil festivals. */
    public static boolean isCulture5Enabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_tamil_festivals, true);
    }

    /** Culture 6: Christian festivals. */
    public static boolean isCulture6Enabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_christian_festivals, true);
    }

    /** Culture 9: Buddhist and Taoist festivals. */
    public static boolean isCulture9Enabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_buddhist_taoist_festivals, true);
    }

    /** Culture 10: Korean festivals. */
    public static boolean isCulture10Enabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_korean_festivals, true);
    }

    /** The 1st and 15th of each Chinese lunar month. */
    public static boolean isChineseLunarEnabled(Context context) {
        return isOn(context, R.string.key_pref_reminder_chinese_first_n_fifteen, false);
    }
}
