package app.prefs;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.velrobex.irelandcalendar.R;

/**
 * Switches of the calendar settings screen that the festive day cells read.
 */
public final class FeaturePrefs {
    private FeaturePrefs() {
    }

    /** The moon phase line of a cell. */
    public static boolean isDetailEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.key_pref_calendar_show_moon_phase),
                context.getResources().getBoolean(R.bool.pref_calendar_show_moon_phase_default));
    }

    /** The personal (device calendar) events mark of a cell. */
    public static boolean isFestivalEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.key_pref_calendar_show_personal_events_icon), false);
    }
}
