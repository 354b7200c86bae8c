package app.settings;

import androidx.preference.Preference;

import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import common.analytics.AnalyticsLogger;

import java.io.File;

/**
 * Restores the notes of the newest backup in the folder notes are backed up to (the app's own
 * storage, or the folder picked for the last backup).
 */
public class NotesRestoreClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public NotesRestoreClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed Notes Restore");
        activity.getBackupPresenter().restoreNotes(newestBackup(activity.getBackupFolder()));
        return true;
    }

    /** The newest "calendar_notes_backup_*" file of the folder, or its name pattern when it has none. */
    public static String newestBackup(String folder) {
        File newest = null;
        File[] files = new File(folder).listFiles((dir, name) -> name.startsWith("calendar_notes_backup_"));
        if (files != null) {
            for (File file : files) {
                // the name carries the backup's time (yyyy_MM_dd_HH_mm_ss), so the greatest is the newest
                if (newest == null || file.getName().compareTo(newest.getName()) > 0) {
                    newest = file;
                }
            }
        }
        return newest != null ? newest.getAbsolutePath() : new File(folder, "calendar_notes_backup_").getAbsolutePath();
    }
}
