/*
 * Preference click handler that logs the press and opens the system notification settings for this
 * app, picking the screen by the device's API level.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import common.analytics.AnalyticsLogger;

/**
 * Opens the system settings of the app's notifications (the reminder and birthday channels).
 */
public class AppNotificationSettingsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public AppNotificationSettingsClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed App Notification Settings");
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 and takes the package as an extra.
        // Older devices get the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
