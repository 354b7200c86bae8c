package com.velrobex.yunocalendar.eventbus;

/**
 * The calendar permission was refused: the personal events switch goes off.
 */
public class UncheckShowPersonalEventsIconPreferenceEvent {
}
