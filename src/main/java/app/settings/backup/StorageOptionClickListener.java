/*
 * Starts a notes backup from the storage dialog. Option 0 asks for storage permission and, once
 * granted, opens a directory chooser whose selection handler backs up to the chosen path; option 1
 * backs up straight to a CalendarNotes folder in the app's internal files directory. Either way
 * the activity's backup path mode is updated first, and the backup goes through the legacy or Room
 * method depending on whether the notes have migrated. Any other index does nothing.
 */
package app.settings.backup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;

import app.billing.purchase.CalendarHelper;

import b.f.a.c;
import b.f.a.i_2;
import b.f.a.j_2;
import b.f.a.k_2;
import b.f.a.l_2;
import b.f.a.m_2;
import b.f.a.r.a;
import calendar.util.AppUtils;

import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import lib.permission.PermissionCallback;

public class StorageOptionClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity settingsActivity;

    public StorageOptionClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // If permission is denied, onDenied does nothing, so no chooser opens and no
                // backup starts.
                AppUtils.requestStoragePermission(settingsActivity, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Configure the directory chooser
                        a options = new a();
                        options.a = settingsActivity.getFragmentManager();
                        options.b = false;
                        options.c = false;
                        options.e = false;
                        options.f = true;
                        options.g = true;
                        options.h = false;
                        options.i = false;
                        options.j = false;
                        options.k = false;
                        options.p = null;
                        options.r = null;
                        options.d = 2.0f;
                        options.l = false;
                        options.m = false;
                        options.o = "dir";
                        options.q = settingsActivity.getResources().getIntArray(c.default_light);

                        m_2 storageChooser = new m_2(settingsActivity, options);

                        // Show the chooser
                        Activity chooserActivity = storageChooser.b;
                        // These chooser fields are static, so a listener stored by an earlier
                        // chooser is kept rather than replaced, until SettingsActivity.onDestroy
                        // lets them go with the screen.
                        m_2.c = new Dialog(chooserActivity, i_2.DialogTheme);
                        if (m_2.e == null) {
                            m_2.e = new j_2(storageChooser);
                        }
                        if (m_2.f == null) {
                            m_2.f = new k_2(storageChooser);
                        }
                        if (m_2.g == null) {
                            m_2.g = new l_2(storageChooser);
                        }
                        a chooserConfig = m_2.d;
                        String predefinedPath;
                        // The chooser opens one of three ways, checked in order: with the
                        // predefined path in m_2.h when m_2.d.k is set and that path is non-null,
                        // else with the external storage root when m_2.d.i is set, else through a
                        // new b_2 dialog tagged storagechooser_dialog.
                        if (chooserConfig.k && (predefinedPath = m_2.h) != null) {
                            b.f.a.s.a.b(predefinedPath, chooserConfig);
                        } else if (m_2.d.i) {
                            b.f.a.s.a.b(Environment.getExternalStorageDirectory().getAbsolutePath(), m_2.d);
                        } else {
                            new b.f.a.q.b_2().show(m_2.d.a, "storagechooser_dialog");
                        }

                        // Back up to the selected directory
                        m_2.e = new m_2.d_2() {
                            @Override
                            public void a(String path) {
                                // A chosen path turns the default path mode off before the backup,
                                // the reverse of option 1.
                                settingsActivity.useDefaultBackupPath = false;
                                settingsActivity.updateBackupPathMode();

                                if(!CalendarHelper.hasMigratedToRoom(settingsActivity)) {
                                    settingsActivity.getViewModel().backupNotesLegacy(path);
                                }else{
                                    settingsActivity.getViewModel().backupNotes(path);
                                }
                            }

                        };

                    }

                    @Override
                    public void onDenied() {
                    }

                });

                break;
            case 1:
                // Backup
                settingsActivity.useDefaultBackupPath = true;
                settingsActivity.updateBackupPathMode();

                //Default backup path is <files dir>/CalendarNotes
                String backupPath = settingsActivity.context.getFilesDir().getAbsolutePath() + "/CalendarNotes";
                // Notes not yet migrated to Room go through the legacy backup; the path is the
                // same either way.
                if(!CalendarHelper.hasMigratedToRoom(settingsActivity)) {
                    settingsActivity.getViewModel().backupNotesLegacy(backupPath);
                }else{
                    settingsActivity.getViewModel().backupNotes(backupPath);
                }

                break;
        }
    }

}
