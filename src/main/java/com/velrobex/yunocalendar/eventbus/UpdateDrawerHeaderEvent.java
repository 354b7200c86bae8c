package com.velrobex.yunocalendar.eventbus;

/**
 * The signed-in user's details (e.g. the birthday) changed: the drawer header shows them again.
 */
public class UpdateDrawerHeaderEvent {
}
