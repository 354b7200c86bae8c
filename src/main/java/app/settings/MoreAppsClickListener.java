/*
 * On tap, logs an analytics event and starts PromoAppActivity from the settings activity, building
 * the intent with the activity's context.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import com.velrobex.promoapp.PromoAppActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;

public class MoreAppsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public MoreAppsClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed More Apps");
        // Starting from the activity itself, rather than an application context, needs no new-task
        // flag on the intent.
        activity.startActivity(new Intent(activity.context, PromoAppActivity.class));
        return true;
    }
}
