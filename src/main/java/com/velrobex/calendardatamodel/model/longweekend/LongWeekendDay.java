package com.velrobex.calendardatamodel.model.longweekend;

/**
 * One day of a long weekend; holiday is true for the public holiday itself, false for a weekend day.
 */
public class LongWeekendDay {
    public int year;
    public int month;
    public int day;
    public boolean holiday;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isHoliday() {
        return holiday;
    }

    // --- for the long-weekend year view (compose area)

    /** The day's kind for its colour: 0 public holiday, 1 weekend day, 2 day of leave. */
    public int getType() {
        if (holiday) return 0;
        int dayOfWeek = getDayOfWeek();
        return dayOfWeek == java.util.Calendar.SATURDAY || dayOfWeek == java.util.Calendar.SUNDAY ? 1 : 2;
    }

    /** java.util.Calendar's day of the week (Sunday = 1). */
    public int getDayOfWeek() {
        return new java.util.GregorianCalendar(year, month - 1, day).get(java.util.Calendar.DAY_OF_WEEK);
    }
}
