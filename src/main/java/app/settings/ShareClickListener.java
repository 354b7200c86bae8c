/*
 * After logging the tap, opens a share chooser with plain text built from the share_message
 * resource, with the dynamic_link string formatted into it.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;

public class ShareClickListener implements Preference.OnPreferenceClickListener{
    public final SettingsFragment owner;

    public ShareClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed Share");
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets any app that accepts shared text appear in the chooser, whose
        // title comes from share_dialog_title.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_message, activity.getString(R.string.dynamic_link)));
        activity.context.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_dialog_title)));
        return true;
    }
}
