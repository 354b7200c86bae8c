package com.velrobex.yunocalendar.model;

import android.content.Context;

import app.billing.purchase.CalendarHelper;

import java.text.DateFormatSymbols;

/**
 * One tile of the year screen's actions: a month of the year (type 1, month 0-11, shown by its
 * name in the app's language) or another action such as the long weekends (type 2) with its own
 * text.
 */
public class MainScreenActionItem {

    private final int type;
    private final String displayText;
    private final int month;
    private final int year;

    public MainScreenActionItem(int type, String displayText, int year) {
        this.type = type;
        this.displayText = displayText;
        this.month = -1;
        this.year = year;
    }

    public MainScreenActionItem(Context context, int month, int year) {
        this.type = 1;
        this.displayText = new DateFormatSymbols(CalendarHelper.getPreferredLocale(context)).getMonths()[month];
        this.month = month;
        this.year = year;
    }

    public int getType() {
        return type;
    }

    public String getDisplayText() {
        return displayText;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
