package com.velrobex.yunocalendar.calendar;

/**
 * Calendar settings shared between screens while the app runs.
 */
public class CalendarSettings {

    /**
     * The search text of the calendar events screen. It lives as long as the process, so the
     * screens that open the events list clear it first.
     */
    public static String eventsSearchText = "";

    // --- home

    /** Whether the screens are drawn in the dark theme (night mode); the home tab redraws its month when it changes. */
    public static boolean isDarkMode(android.content.Context context) {
        return b.l.b.b.f.k.o_2.B(context);
    }
}
