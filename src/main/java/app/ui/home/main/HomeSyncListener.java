/*
 * Turns DataUpdateCallback events into the CalendarViewModel's syncing flag: onStart and
 * onUpdateAvailable set it true, while onUpToDate and onError set it false. All callback arguments
 * are ignored.
 */
package app.ui.home.main;

import calendar.util.DataUpdateCallback;

public class HomeSyncListener implements DataUpdateCallback {
    public final CalendarViewModel presenter;

    /**
     * Keeps the view model whose syncing flag each callback sets.
     */
    public HomeSyncListener(CalendarViewModel presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onUpToDate(String s, long l) {
        this.presenter.syncing.set(false);
    }

    @Override
    public void onError(String s) {
        this.presenter.syncing.set(false);
    }

    @Override
    public void onUpdateAvailable(String s, String s1, long l) {
        this.presenter.syncing.set(true);
    }

    @Override
    public void onStart() {
        this.presenter.syncing.set(true);
    }
}
