package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.activity.HomeScreenSettingsActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

/**
 * Opens HomeScreenSettingsActivity when the home-screen preference is clicked.
 */
public class HomeScreenClickListener implements Preference.d_2{

    public final SettingsFragment host;

    public HomeScreenClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean a(Preference preference) {
        // Throws ClassCastException unless host.s1() yields a SettingsActivity; returning true
        // marks the click as handled.
        SettingsActivity activity = (SettingsActivity) HomeScreenClickListener.this.host.s1();
        b.l.b.b.f.k.o_2.E(activity,"Settings","Home Screen Settings");
        activity.startActivity(new Intent(activity.context, HomeScreenSettingsActivity.class));
        return true;
    }
}
