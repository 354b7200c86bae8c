/*
 * Holds a long weekend's holiday name, remarks and its days. The two texts start empty and the
 * list starts empty, so a new object returns no null from its getters.
 */
package com.velrobex.calendardatamodel.model.longweekend;

import java.util.ArrayList;

/**
 * A run of days off around a holiday.
 */
public class LongWeekend {
    private String holidayName = "";
    private String remarks = "";
    private ArrayList<LongWeekendDay> longWeekendDayArrayList = new ArrayList<>();

    public String getHolidayName() {
        return holidayName;
    }

    public String getRemarks() {
        return remarks;
    }

    public ArrayList<LongWeekendDay> getLongWeekendDayArrayList() {
        return longWeekendDayArrayList;
    }
}
