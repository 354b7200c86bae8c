package com.velrobex.yunocalendar.eventbus;

/**
 * The user signed out: the settings screen hides the birthday and logout entries.
 */
public class UpdateSettingsScreenBirthdayLogoutEvent {
}
