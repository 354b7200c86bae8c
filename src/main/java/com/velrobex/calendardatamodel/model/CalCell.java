package com.velrobex.calendardatamodel.model;

import java.util.ArrayList;

/**
 * One cell of the month grid: a day (with its festivals and holidays), a weekday label heading a
 * column, or an empty cell.
 */
public class CalCell {
    public static final int VIEW_TYPE_DAY = 0;
    public static final int VIEW_TYPE_WEEKDAY_LABEL = 1;
    public static final int VIEW_TYPE_EMPTY = 2;

    private int type = VIEW_TYPE_DAY;
    private int year;
    private int month;
    private int day;
    private int dayOfWeek;
    private boolean schoolHoliday;
    private boolean longWeekend;
    private LunarDate chineseLunarDate;
    private LunarDate hijriDate;
    private HindiDate hindiDate;
    private ArrayList<FestDay> festDays = new ArrayList<>();

    public CalCell() {
    }

    /** A weekday label cell; dayOfWeek is a Calendar.SUNDAY..SATURDAY value. */
    public CalCell(int dayOfWeek) {
        this.type = VIEW_TYPE_WEEKDAY_LABEL;
        this.dayOfWeek = dayOfWeek;
    }

    /** An empty cell standing for a day outside the month. */
    public CalCell(boolean empty) {
        this.type = empty ? VIEW_TYPE_EMPTY : VIEW_TYPE_DAY;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isSchoolHoliday() {
        return schoolHoliday;
    }

    public boolean isLongWeekend() {
        return longWeekend;
    }

    public LunarDate getChineseLunarDate() {
        return chineseLunarDate;
    }

    public LunarDate getHijriDate() {
        return hijriDate;
    }

    public HindiDate getHindiDate() {
        return hindiDate;
    }

    public ArrayList<FestDay> getFestDays() {
        return festDays;
    }

    /** The yyyyMMdd key of the day. */
    public String getDateKey() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    // --- home: the cell travels to the day-details dialog as JSON
    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }

    public static CalCell fromJson(String json) {
        return new com.google.gson.Gson().fromJson(json, CalCell.class);
    }
}
