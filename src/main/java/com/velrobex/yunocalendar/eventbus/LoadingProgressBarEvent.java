package com.velrobex.yunocalendar.eventbus;

import java.util.Calendar;

/**
 * Progress of a calendar-data load: the day reached, the progress out of its maximum, and whether
 * the progress bar shows.
 */
public class LoadingProgressBarEvent {

    private final Calendar calendar;
    private final int progressValue;
    private final int maxValue;
    private final boolean displayProgressBar;

    public LoadingProgressBarEvent(Calendar calendar, int progressValue, int maxValue, boolean displayProgressBar) {
        this.calendar = calendar;
        this.progressValue = progressValue;
        this.maxValue = maxValue;
        this.displayProgressBar = displayProgressBar;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public boolean isDisplayProgressBar() {
        return displayProgressBar;
    }

    // --- rest: the loading dialog
    /** The calendar being loaded: the day reached lies in its year and month. */
    public Calendar getTargetCalendar() {
        return calendar;
    }
}
