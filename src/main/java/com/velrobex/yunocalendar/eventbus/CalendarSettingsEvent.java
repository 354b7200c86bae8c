package com.velrobex.yunocalendar.eventbus;

/**
 * A calendar display setting changed: the action names the setting ("<screen> <key>"), the value is its new
 * value as text.
 */
public class CalendarSettingsEvent {

    private final String action;
    private final String value;

    public CalendarSettingsEvent(String action, String value) {
        this.action = action;
        this.value = value;
    }

    public String getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
