package com.velrobex.yunocalendar.eventbus;

/**
 * Posted by a zoomable page when it switches to its touch view, so the screen's zoom menu follows.
 */
public class ChangeToTouchMode {
}
