package app.prefs;

import android.content.Context;

/**
 * Switches of the calendar settings screen that the plain and single-festival day cells read.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    /** The moon phase line of a cell. */
    public static boolean isEventNameEnabled(Context context) {
        return FeaturePrefs.isDetailEnabled(context);
    }

    /** The personal (device calendar) events mark of a cell. */
    public static boolean isEventListEnabled(Context context) {
        return FeaturePrefs.isFestivalEnabled(context);
    }
}
