package com.velrobex.yunocalendar.model;

import com.velrobex.calendardatamodel.model.CalCell;

/**
 * View types of the month grid's cells. A CalCell's own type is one of the first three (a day, a
 * weekday label, an empty cell); the month grid then draws a day by its weekday and festivals.
 */
public class CalendarCell {
    public static final int VIEW_TYPE_WEEKDAY_LABEL = CalCell.VIEW_TYPE_WEEKDAY_LABEL;
    public static final int VIEW_TYPE_EMPTY = CalCell.VIEW_TYPE_EMPTY;
    public static final int VIEW_TYPE_NORMAL_DAY = CalCell.VIEW_TYPE_DAY;
    public static final int VIEW_TYPE_SUNDAY = 3;
    public static final int VIEW_TYPE_SATURDAY = 4;
    public static final int VIEW_TYPE_SINGLE_FESTIVE_DAY = 5;
    public static final int VIEW_TYPE_DOUBLE_FESTIVE_DAY = 6;
}
