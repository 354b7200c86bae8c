/*
 * Holds a current and an available calendar-data version together with a last-check time as one
 * mutable object, with public fields that the constructor fills and that the getters and setters
 * read or replace.
 */
package com.velrobex.yunocalendar.eventbus;

public class UpdateSettingsScreenCalendarDataLabelEvent {
    public String currentCalendarDataVersion;
    public String availableCalendarDataVersion;
    public long lastCheckDataDateTime;

    /**
     * Stores all three values exactly as passed, so either version string may be null and readers
     * must handle that.
     */
    public UpdateSettingsScreenCalendarDataLabelEvent(String currentCalendarDataVersion, String availableCalendarDataVersion, long lastCheckDataDateTime) {
        this.currentCalendarDataVersion = currentCalendarDataVersion;
        this.availableCalendarDataVersion = availableCalendarDataVersion;
        this.lastCheckDataDateTime = lastCheckDataDateTime;
    }

    public String getAvailableCalendarDataVersion() {
        return availableCalendarDataVersion;
    }

    public String getCurrentCalendarDataVersion() {
        return currentCalendarDataVersion;
    }

    public long getLastCheckDataDateTime() {
        return lastCheckDataDateTime;
    }

    public void setAvailableCalendarDataVersion(String availableCalendarDataVersion) {
        this.availableCalendarDataVersion = availableCalendarDataVersion;
    }

    public void setCurrentCalendarDataVersion(String currentCalendarDataVersion) {
        this.currentCalendarDataVersion = currentCalendarDataVersion;
    }

    public void setLastCheckDataDateTime(long lastCheckDataDateTime) {
        this.lastCheckDataDateTime = lastCheckDataDateTime;
    }
}
