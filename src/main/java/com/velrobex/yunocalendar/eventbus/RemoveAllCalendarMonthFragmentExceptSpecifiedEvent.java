package com.velrobex.yunocalendar.eventbus;

/**
 * Asks the month pagers to drop their cached month pages except the given month (1-based), which
 * stays and reloads.
 */
public class RemoveAllCalendarMonthFragmentExceptSpecifiedEvent {

    private final int year;
    private final int month;

    public RemoveAllCalendarMonthFragmentExceptSpecifiedEvent(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
