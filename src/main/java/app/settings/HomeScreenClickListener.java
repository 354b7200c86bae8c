/*
 * Opens the home-screen settings screen when its entry in the main settings list is tapped, after
 * calling b.l.b.b.f.k.o_2.E with the activity and two labels.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.activity.HomeScreenSettingsActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class HomeScreenClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment host;

    public HomeScreenClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Throws ClassCastException unless host.getActivity() yields a SettingsActivity; returning true
        // marks the click as handled.
        SettingsActivity activity = (SettingsActivity) HomeScreenClickListener.this.host.getActivity();
        b.l.b.b.f.k.o_2.E(activity,"Settings","Home Screen Settings");
        // Uses an explicit intent built on the activity's context field and sets no flags, so the
        // settings screen stays beneath the new one on the back stack.
        activity.startActivity(new Intent(activity.context, HomeScreenSettingsActivity.class));
        return true;
    }
}
