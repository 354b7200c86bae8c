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
}
