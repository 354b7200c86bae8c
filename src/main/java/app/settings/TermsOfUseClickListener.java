/*
 * Logs an analytics event for the terms item and passes the activity's context to
 * CalendarUtil.openTermsOfUse.
 */
package app.settings;

import androidx.preference.Preference;

import app.ui.base.BaseActivity;
import calendar.util.CalendarUtil;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;

public class TermsOfUseClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public TermsOfUseClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the context is used after the cast, yet the owner's activity must still be a
        // SettingsActivity or the cast throws.
        BaseActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed Terms Of Use");
        CalendarUtil.openTermsOfUse(activity.context);
        return true;
    }
}
