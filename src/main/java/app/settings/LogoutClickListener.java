/*
 * Asks the user to confirm logging out with a yes/no dialog. Only the positive button gets a
 * handler, a RestorePurchasesClickListener built on the settings activity; the negative button
 * gets null.
 */
package app.settings;

import androidx.preference.Preference;

import app.settings.backup.RestorePurchasesClickListener;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.ui.UiHelper;

public class LogoutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public LogoutClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        UiHelper.showConfirmDialog(activity.context, R.string.logout, R.string.logout_dialog_message, R.string.yes, R.string.no, new RestorePurchasesClickListener(activity), null);
        return true;
    }
}
