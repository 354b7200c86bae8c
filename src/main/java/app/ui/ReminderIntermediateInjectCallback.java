/*
 * Callback that performs dependency injection for the reminder intermediate activity once, guarded
 * by the activity's injected flag.
 */
package app.ui;

import com.velrobex.yunocalendar.activity.Hilt_ReminderIntermediateActivity;
import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity;

public final class ReminderIntermediateInjectCallback implements d.b_2 {
    public final Hilt_ReminderIntermediateActivity activity;

    public ReminderIntermediateInjectCallback(final Hilt_ReminderIntermediateActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies on the first call only.
    @Override
    public final void a() {
        if (!activity.injected) {
            // The flag is set before the injection runs, so a call made during injection, or after
            // a failed one, is skipped rather than repeated.
            activity.injected = true;
            ((ReminderIntermediateInjector) activity.generatedComponent()).injectReminderIntermediateActivity((ReminderIntermediateActivity)activity);
        }
    }
}
