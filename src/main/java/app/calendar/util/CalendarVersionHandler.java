package app.calendar.util;

import android.content.Context;

import calendar.util.DataUpdateCallback;

/**
 * Hands the outcome of a data version fetch to the caller's DataUpdateCallback: the version
 * listeners compare the fetched version and report through callback.
 */
public class CalendarVersionHandler implements CalendarVersionListener {
    public final Context context;
    public final DataUpdateCallback callback;

    public CalendarVersionHandler(Context context, DataUpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
