package com.velrobex.yunocalendar.eventbus;

/**
 * Asks the month views to load the cells of a month again (month is 1-based), e.g. after a note
 * of that month changed.
 */
public class LoadCalendarCell {

    private final int year;
    private final int month;
    private final boolean reload;

    public LoadCalendarCell(int year, int month, boolean reload) {
        this.year = year;
        this.month = month;
        this.reload = reload;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public boolean isReload() {
        return reload;
    }
}
