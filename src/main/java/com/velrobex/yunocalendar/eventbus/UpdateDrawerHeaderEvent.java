package com.velrobex.yunocalendar.eventbus;

/**
 * Posted sticky when the user's account or birthday changed, so the main screen rebuilds its
 * drawer header when it is next shown.
 */
public class UpdateDrawerHeaderEvent {
}
