/*
 * A click listener that only returns true, so the tap counts as handled; the fragment argument is
 * ignored.
 */
package app.settings;

import androidx.preference.Preference;

public class NoOpClickListener implements Preference.OnPreferenceClickListener{
    public NoOpClickListener(SettingsFragment fragment) {
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return true;
    }
}
