package com.velrobex.calendardatamodel.model;

/**
 * A day of the Hindu calendar as shown in a cell: its label and its day of the month.
 */
public class HindiDate {
    private String displayText = "";
    private int intHindiDayOfMonth;

    public String getDisplayText() {
        return displayText;
    }

    public int getIntHindiDayOfMonth() {
        return intHindiDayOfMonth;
    }
}
