package com.velrobex.yunocalendar.model;

import com.velrobex.calendardatamodel.model.CalCell;

/**
 * View types of the month grid's cells (the same values as CalCell's).
 */
public class CalendarCell {
    public static final int VIEW_TYPE_WEEKDAY_LABEL = CalCell.VIEW_TYPE_WEEKDAY_LABEL;
    public static final int VIEW_TYPE_EMPTY = CalCell.VIEW_TYPE_EMPTY;
}
