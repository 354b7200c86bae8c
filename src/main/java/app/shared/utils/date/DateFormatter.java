package app.shared.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates with SimpleDateFormat patterns.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** Formats in the default locale, e.g. format(date, "yyyyMMdd"). */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatWithLocale(Date date, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }
}
