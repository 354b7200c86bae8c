/*
 * Opens a theme picker when the settings entry is tapped. It reads the theme_selections array,
 * creates an e.b.k.l_2.a on the activity's context, and passes i the title resource. It passes b
 * the array with app.settings.backup.ThemeClickListener, which gets both the activity and the
 * array, then calls show on what a() returns.
 */
package app.settings;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class ThemeClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment host;

    public ThemeClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Throws ClassCastException unless host.getActivity() yields a SettingsActivity. Returning true
        // marks the click as handled.
        SettingsActivity activity = (SettingsActivity) ThemeClickListener.this.host.getActivity();
        // The same array goes to b and to the backup listener, so both see the same entries in the
        // same order.
        String[] themeList = activity.getResources().getStringArray(R.array.theme_selections);
        e.b.k.l_2.a builder = new e.b.k.l_2.a(activity.context);
        builder.i(R.string.select_theme);
        builder.b(themeList, new app.settings.backup.ThemeClickListener(activity, themeList));

        builder.a().show();
        return true;
    }
}
