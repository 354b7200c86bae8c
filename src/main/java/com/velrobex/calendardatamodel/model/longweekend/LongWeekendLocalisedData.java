package com.velrobex.calendardatamodel.model.longweekend;

import java.util.ArrayList;

/**
 * The long weekends of one year, once per locale.
 */
public class LongWeekendLocalisedData {
    private ArrayList<LongWeekendData> longWeekendData = new ArrayList<>();

    public ArrayList<LongWeekendData> getLongWeekendData() {
        return longWeekendData;
    }
}
