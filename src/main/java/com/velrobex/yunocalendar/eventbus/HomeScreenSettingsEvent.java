package com.velrobex.yunocalendar.eventbus;

/**
 * A home screen setting changed: the action names the setting ("<screen> <key>"), the value is its new
 * value as text.
 */
public class HomeScreenSettingsEvent {

    private final String action;
    private final String value;

    public HomeScreenSettingsEvent(String action, String value) {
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
