/*
 * Holds one month's data for reading through getters: year, 1-based month, titles per locale and
 * grid cells.
 */
package com.velrobex.calendardatamodel.model;

import java.util.ArrayList;

/**
 * One month of calendar data; month is 1-based.
 */
public class CalMonth {
    private int year;
    private int month;
    private ArrayList<LocaleTitle> monthTitles = new ArrayList<>();
    /**
     * The getters return these live lists, so a caller's changes show in the month.
     */
    private ArrayList<CalCell> calCells = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public ArrayList<LocaleTitle> getMonthTitles() {
        return monthTitles;
    }

    public ArrayList<CalCell> getCalCells() {
        return calCells;
    }
}
