package com.velrobex.yunocalendar.eventbus;

/**
 * Asks the open day-details dialog to add its day to the device calendar.
 */
public class AddEventToCalendar {
}
