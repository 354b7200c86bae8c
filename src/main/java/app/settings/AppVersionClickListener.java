/*
 * Handles a tap on the app version setting. It logs an analytics event, shows the settings
 * activity's progress dialog, and then asks VersionChecker to check for an update, passing an
 * UpdateCheckCallback bound to the same activity.
 */
package app.settings;

import androidx.preference.Preference;

import app.settings.backup.UpdateCheckCallback;
import app.core.calendar.util.VersionChecker;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;

public class AppVersionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public AppVersionClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The cast requires the owner fragment's activity to be a SettingsActivity; any other
        // activity type throws ClassCastException.
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed App Version");
        activity.showProgressDialog();
        VersionChecker.checkVersion(activity.context, true, new UpdateCheckCallback(activity));
        return true;
    }
}
