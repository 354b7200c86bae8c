/*
 * checkVersion compares the current time with the time of the last completed check, stored through
 * AppUtils. It then either reports a skip or asks AppVersionChecker. Only a completed check writes
 * a new time; an unavailable remote version leaves the old time, so the next call tries again.
 */
package app.core.calendar.util;

import android.content.Context;

import app.calendar.util.AppVersionChecker;

/**
 * The main screen's app-update check: at most once a day unless forced, through
 * AppVersionChecker (Remote Config).
 */
public final class VersionChecker {

    static final String LAST_CHECK_KEY = "LastAppVersionCheckTime";
    /**
     * One day in milliseconds: 86,400,000.
     */
    static final long INTERVAL = 24 * 60 * 60 * 1000L;

    private VersionChecker() {
    }

    public interface Callback {
        void onError();

        /** isUpdated: this build is the latest. */
        void onCheckCompleted(boolean isUpdated);

        void onSkipCheck();
    }

    public static void checkVersion(Context context, boolean force, Callback callback) {
        long lastCheck = calendar.util.AppUtils.getLong(context, LAST_CHECK_KEY);
        // A check made 10 hours ago gives 36,000,000 ms, which is less than INTERVAL, so the check
        // is skipped.
        if (!force && System.currentTimeMillis() - lastCheck < INTERVAL) {
            callback.onSkipCheck();
            return;
        }
        AppVersionChecker.check(context, new AppVersionChecker.Listener() {
            @Override
            public void onRemoteVersionUnavailable() {
                callback.onError();
            }

            @Override
            public void onVersionChecked(boolean isLatest) {
                calendar.util.AppUtils.putLong(context, LAST_CHECK_KEY, System.currentTimeMillis());
                callback.onCheckCompleted(isLatest);
            }
        });
    }
}
