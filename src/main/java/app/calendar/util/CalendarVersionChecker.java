package app.calendar.util;

import android.content.Context;

import app.remoteconfig.CalendarVersionStore;

/**
 * What a calendar data version fetch needs: the bundled default version (used when Remote Config
 * gives none), the context whose preferences store the result, and the listener to tell.
 */
public class CalendarVersionChecker implements CalendarVersionStore {
    public final String defaultVersion;
    public final Context context;
    public final CalendarVersionListener listener;

    public CalendarVersionChecker(String defaultVersion, Context context, CalendarVersionListener listener) {
        this.defaultVersion = defaultVersion;
        this.context = context;
        this.listener = listener;
    }
}
