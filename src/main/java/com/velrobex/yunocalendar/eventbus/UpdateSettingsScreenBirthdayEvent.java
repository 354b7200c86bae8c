package com.velrobex.yunocalendar.eventbus;

/**
 * The birthday changed: the settings screen shows it again.
 */
public class UpdateSettingsScreenBirthdayEvent {
}
