/*
 * Handles a dialog click by setting SyncPresenter.finished to true, whichever button was pressed.
 * onSyncFailure attaches it to the error dialog.
 */
package app.calendar.sync;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final SyncPresenter presenter;

    public RetryClickListener(SyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.finished.set(true);
    }
}
