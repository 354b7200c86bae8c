package app.calendar.util.date;

import android.content.Context;

import app.billing.purchase.CalendarHelper;
import app.shared.utils.date.DateFormatter;

import java.util.Date;

/**
 * Formats dates in the app's chosen language (CalendarHelper.getPreferredLocale).
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    public static String format(Context context, Date date, String pattern) {
        return DateFormatter.formatWithLocale(date, pattern, CalendarHelper.getPreferredLocale(context));
    }

    // --- start (splash progress day, main screen's note dates)
    public static String format(Date date, String pattern) {
        return DateFormatter.format(date, pattern);
    }

    // --- home: the month grid's today mark
    /** Whether both dates fall on the same calendar day in this time zone. */
    public static boolean isSameDay(Date first, Date second) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        a.setTime(first);
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTime(second);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /** The date a pattern gives (e.g. parseDate("20260317", "yyyyMMdd")), null when it does not parse. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    public static java.util.Calendar toCalendar(Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
