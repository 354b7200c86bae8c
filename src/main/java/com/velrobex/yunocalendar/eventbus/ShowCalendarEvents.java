package com.velrobex.yunocalendar.eventbus;

/**
 * The calendar permission was granted: the personal events show in the calendar.
 */
public class ShowCalendarEvents {
}
