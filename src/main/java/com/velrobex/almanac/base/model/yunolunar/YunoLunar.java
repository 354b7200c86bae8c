package com.velrobex.almanac.base.model.yunolunar;

/**
 * A day of the Chinese lunar calendar: the year (the Gregorian year in which that lunar year
 * begins), the month (1-12), whether the month is a leap month, and the day (1-30).
 */
public class YunoLunar {

    public final int year;
    public final int month;
    public final boolean leapMonth;
    public final int day;

    public YunoLunar(int year, int month, boolean leapMonth, int day) {
        this.year = year;
        this.month = month;
        this.leapMonth = leapMonth;
        this.day = day;
    }
}
