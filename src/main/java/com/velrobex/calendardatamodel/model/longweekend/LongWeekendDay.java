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
}
