/*
 * Injection entry point that the callback reaches by casting the activity's generated component to
 * this type.
 */
package app.ui;

import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity;

public interface ReminderIntermediateInjector {
    void injectReminderIntermediateActivity(final ReminderIntermediateActivity reminderIntermediateActivity);
}
