package app.core.calendar.config;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.prefs.FeaturePrefs;

import com.velrobex.irelandcalendar.R;

/**
 * Switches of the calendar settings screen that the compact festive day cells read.
 */
public final class FeatureConfig {
    private FeatureConfig() {
    }

    /** The moon phase line of a cell. */
    public static boolean isFeatureOn(Context context) {
        return FeaturePrefs.isDetailEnabled(context);
    }

    /** The school holiday mark of a cell. */
    public static boolean isSchoolFlagOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.key_pref_calendar_highlight_school_holidays), false);
    }
}
