package com.velrobex.calendardatamodel.model;

/**
 * A day of the Islamic lunar calendar as shown in a cell: its label and its day of the
 * lunar month.
 */
public class LunarDate {
    private String displayText = "";
    private int intLunarDayOfMonth;

    public String getDisplayText() {
        return displayText;
    }

    public int getIntLunarDayOfMonth() {
        return intLunarDayOfMonth;
    }
}
