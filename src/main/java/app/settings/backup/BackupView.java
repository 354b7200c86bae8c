package app.settings.backup;

import app.ui.base.BaseView;

import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent;

/**
 * Callbacks the backup presenter drives after backup, restore, export and data-info loads finish.
 */
public interface BackupView extends BaseView {

    void showBackupComplete();

    void showRestoreResult();

    void showCalendarDataInfo(UpdateSettingsScreenCalendarDataLabelEvent labelEvent);

    void showBackupFile(String s);

    void showBackupError();

    void closeSettingsDialog();

    void showLoading();
}
