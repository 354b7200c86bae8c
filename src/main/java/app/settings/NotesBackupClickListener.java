/*
 * Preference click handler that logs the press and shows a two-choice dialog for where the notes
 * backup goes; the chosen option goes to a StorageOptionClickListener.
 */
package app.settings;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import app.settings.backup.StorageOptionClickListener;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import common.analytics.AnalyticsLogger;

/**
 * Asks where the notes backup goes: a folder the user picks (option 0) or the app's own storage
 * (option 1); StorageOptionClickListener does the backup.
 */
public class NotesBackupClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public NotesBackupClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed Notes Backup");
        // The array order sets the index the listener receives, so reordering these strings swaps
        // what each choice does.
        String[] options = {activity.getString(R.string.notes_backup_choose_folder), activity.getString(R.string.notes_backup_app_storage)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notes_backup)
                .setItems(options, new StorageOptionClickListener(activity))
                .show();
        // Returning true marks the click as handled, so no further handling follows.
        return true;
    }
}
