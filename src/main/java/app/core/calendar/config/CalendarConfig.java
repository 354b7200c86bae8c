package app.core.calendar.config;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.prefs.FeaturePrefs;

import com.velrobex.irelandcalendar.R;

/**
 * Switches of the calendar settings screen that the day-details dialog reads.
 */
public final class CalendarConfig {
    private CalendarConfig() {
    }

    /** The moon phase details of the day. */
    public static boolean isExtraInfoEnabled(Context context) {
        return FeaturePrefs.isDetailEnabled(context);
    }

    /** Festival images: a double festive day's cell is drawn again once its images can load. */
    public static boolean isFestiveRefreshEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.key_pref_calendar_show_festival_image), false);
    }
}
