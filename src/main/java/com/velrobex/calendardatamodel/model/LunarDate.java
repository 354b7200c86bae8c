package com.velrobex.calendardatamodel.model;

/**
 * A day of a lunar calendar (Chinese or Islamic) as shown in a cell: its label and its day of the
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
