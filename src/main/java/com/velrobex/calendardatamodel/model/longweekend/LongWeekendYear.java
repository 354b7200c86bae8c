/*
 * Holds one year's long weekends grouped by month, with a title. The title starts empty and the
 * month list starts empty, so a new object returns no null from its getters.
 */
package com.velrobex.calendardatamodel.model.longweekend;

import java.util.ArrayList;

public class LongWeekendYear {
    private int year;
    private String title = "";
    private ArrayList<LongWeekendMonth> longWeekendMonths = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }

    public ArrayList<LongWeekendMonth> getLongWeekendMonths() {
        return longWeekendMonths;
    }
}
