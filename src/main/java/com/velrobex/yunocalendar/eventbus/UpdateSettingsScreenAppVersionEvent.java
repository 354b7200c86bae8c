package com.velrobex.yunocalendar.eventbus;

/**
 * The app version label of the settings screen, after an update check.
 */
public class UpdateSettingsScreenAppVersionEvent {

    private final String appVersion;

    public UpdateSettingsScreenAppVersionEvent(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
