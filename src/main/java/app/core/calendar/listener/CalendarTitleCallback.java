package app.core.calendar.listener;

/**
 * A tap on a month grid's title (e.g. "January 2025"); year and month (1-based) as text.
 */
public interface CalendarTitleCallback {
    void onTitleClick(String title, String year, String month);
}
