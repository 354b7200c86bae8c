package com.velrobex.calendardatamodel.model;

import java.util.ArrayList;

/**
 * One year of calendar data: its twelve months in order.
 */
public class CalYear {
    private int year;
    private ArrayList<CalMonth> calMonths = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public ArrayList<CalMonth> getCalMonths() {
        return calMonths;
    }
}
