package app.calendar.main.settings;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.velrobex.irelandcalendar.R;

/**
 * The month grid's layout settings.
 */
public final class CalendarSettings {
    private CalendarSettings() {
    }

    /** Festival images switched off: festive days get the compact cell with titles only. */
    public static boolean isCompactLayout(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.key_pref_calendar_show_festival_image), false);
    }
}
