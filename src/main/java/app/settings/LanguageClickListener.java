package app.settings;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

/**
 * Shows a language picker filled from language_selections.
 */
public class LanguageClickListener implements Preference.d_2{
    public final SettingsFragment host;

    public LanguageClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public boolean a(Preference preference) {
        // Throws ClassCastException unless host.s1() yields a SettingsActivity. Returning true
        // marks the click as handled.
        SettingsActivity activity = (SettingsActivity) LanguageClickListener.this.host.s1();

        String[] languageList = activity.getResources().getStringArray(R.array.language_selections);

        e.b.k.l_2.a builder = new e.b.k.l_2.a(activity.context);
        builder.i(R.string.select_language);
        // The backup LanguageClickListener receives the same array that fills the dialog, so both
        // see identical entries.
        builder.b(languageList, new com.velrobex.yunocalendar.revamp.ui.settings.backup.LanguageClickListener(activity,languageList));

        builder.a().show();
        return true;
    }
}
