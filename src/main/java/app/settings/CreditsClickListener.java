/*
 * On a tap on the credits entry, shows a message dialog through AppUtils, then calls
 * b.l.b.b.f.k.o_2.E with the activity and two labels.
 */
package app.settings;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class CreditsClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment host;

    public CreditsClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Throws ClassCastException unless the host's activity is a SettingsActivity.
        SettingsActivity activity = (SettingsActivity) CreditsClickListener.this.host.getActivity();
        // The title comes from a string resource, but the message is a fixed English literal and
        // is not localized.
        calendar.util.AppUtils.showMessageDialog(activity.context, activity.getString(R.string.credits),"Credits to Jane D. for images.");
        b.l.b.b.f.k.o_2.E(activity,"Settings","View Credits");
        return true;
    }
}
