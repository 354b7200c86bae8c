package com.velrobex.yunocalendar.eventbus;

/**
 * Asks the screen whose class name it carries to finish.
 */
public class FinishActivityEvent {

    private final String activityName;

    public FinishActivityEvent(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
