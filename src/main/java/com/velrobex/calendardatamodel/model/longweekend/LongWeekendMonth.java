package com.velrobex.calendardatamodel.model.longweekend;

import java.util.ArrayList;

/**
 * The long weekends starting in one month (month is 1-based in the data files).
 */
public class LongWeekendMonth {
    private int month;
    private String monthTitle = "";
    private ArrayList<LongWeekend> longWeekends = new ArrayList<>();

    public int getMonth() {
        return month;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public ArrayList<LongWeekend> getLongWeekends() {
        return longWeekends;
    }
}
