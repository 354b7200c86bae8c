package com.velrobex.calendardatamodel.model.longweekend;

/**
 * The long weekends of one year in one locale.
 */
public class LongWeekendData {
    private String localeName;
    private LongWeekendYear data;

    public String getLocaleName() {
        return localeName;
    }

    public LongWeekendYear getData() {
        return data;
    }
}
