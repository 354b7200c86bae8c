/*
 * Opens a language picker when the settings entry is tapped. It reads the language_selections
 * array, creates an e.b.k.l_2.a on the activity's context, and passes i the title resource. It
 * passes b the array together with app.settings.backup.LanguageClickListener, then calls show on
 * what a() returns.
 */
package app.settings;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class LanguageClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment host;

    public LanguageClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Throws ClassCastException unless host.getActivity() yields a SettingsActivity. Returning true
        // marks the click as handled.
        SettingsActivity activity = (SettingsActivity) LanguageClickListener.this.host.getActivity();

        // The same array goes to b and to the backup listener, so both see the same entries in the
        // same order.
        String[] languageList = activity.getResources().getStringArray(R.array.language_selections);

        e.b.k.l_2.a builder = new e.b.k.l_2.a(activity.context);
        builder.i(R.string.select_language);
        builder.b(languageList, new app.settings.backup.LanguageClickListener(activity,languageList));

        builder.a().show();
        return true;
    }
}
