/*
 * Screen callbacks BackupPresenter drives: backup, restore and calendar data results, errors,
 * progress and closing, plus plain and confirmation dialogs. showProgress, dismissProgress,
 * showError and showMessage are called on this view but declared in BaseView.
 */
package app.settings.backup;

import app.ui.base.BaseView;

import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent;

public interface BackupView extends BaseView {

    void showBackupComplete();

    void showRestoreResult();

    void showCalendarDataInfo(UpdateSettingsScreenCalendarDataLabelEvent labelEvent);

    void showBackupFile(String s);

    void showBackupError();

    void closeSettingsDialog();

    void showLoading();

    // --- settings: the dialogs the settings screen opens through the presenter's view

    void showDialog(String title, String message);

    /**
     * Both listeners are DialogInterface click listeners, such as BackupClickListener.
     */
    void showConfirmDialog(String title, String message, String yesText, String noText,
                           android.content.DialogInterface.OnClickListener yesListener,
                           android.content.DialogInterface.OnClickListener noListener);
}
