package app.settings.backup;

import android.content.DialogInterface;

import app.calendar.repository.CalendarSettings;
import app.calendar.core.settings.loader.CalYearLoader;

/**
 * The calendar data download prompt's confirm: downloads the newer data when the stored version
 * is not the newest; both outcomes dismiss the progress shown first.
 */
public class BackupClickListener implements DialogInterface.OnClickListener {

    public final BackupPresenter presenter;

    public BackupClickListener(BackupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.view.showProgress();
        presenter.disposables.add(
                ((CalendarSettings) presenter.repository).updateCalendarDataIfNeeded()
                        .h(presenter.schedulerProvider.io())
                        .c(presenter.schedulerProvider.ui())
                        .f(this::onBackupSucceeded, this::onBackupFailed));
    }

    public void onBackupSucceeded() throws Exception {
        presenter.view.dismissProgress();
        // Reset only after a successful restore, before the result is shown.
        CalYearLoader.clearCache();
        presenter.view.showRestoreResult();
    }

    public void onBackupFailed(Throwable e) throws Exception {
        presenter.view.dismissProgress();
        presenter.view.showError(e);
    }
}
