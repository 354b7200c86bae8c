/*
 * Shows a RatingDialog configured with a RatingListener bound to the settings activity, then logs
 * the tap to analytics.
 */
package app.settings;

import androidx.preference.Preference;

import app.settings.backup.RatingListener;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;
import com.support.rating.dialog.RatingConfig;
import com.support.rating.dialog.RatingDialog;

public class RateUsClickListener implements Preference.OnPreferenceClickListener{
    public final SettingsFragment owner;

    public RateUsClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        // The dialog is built and shown in one statement. The analytics event is logged only after
        // showDialog returns, so an exception thrown here skips the event.
        new RatingDialog(activity.context, new RatingConfig(5, 8, 5, new RatingListener(activity))).showDialog(activity.context);

        AnalyticsLogger.logEvent(activity, "Settings", "Pressed Rate Us");
        return true;
    }
}
