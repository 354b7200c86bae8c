package app.remoteconfig.impl;

import androidx.annotation.NonNull;

import app.calendar.util.AppVersionChecker;
import app.remoteconfig.RemoteConfigCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reads the remote version after the fetch and notifies the caller
 * whether its intended version is the same as or newer than the remote one
 */
public class FetchCompleteListener implements OnCompleteListener {

    /**
     * The listener must be an AppVersionChecker.RemoteVersionCallback, since it is cast without a
     * check.
     */
    public final RemoteConfigManager owner;
    public final RemoteConfigCallback listener;
    public final String key;

    public FetchCompleteListener(RemoteConfigManager owner, RemoteConfigCallback listener, String key) {
        super();

        this.owner = owner;
        this.listener = listener;
        this.key = key;
    }

    /**
     * Fetching the config data completed
     */
    @Override
    public void onComplete(@NonNull Task task) {
        final RemoteConfigCallback listener = this.listener;
        final long version = owner.firebaseConfig.getLong(key);
        final AppVersionChecker.RemoteVersionCallback callback =
                (AppVersionChecker.RemoteVersionCallback) listener;
        // -1 is read as "no remote version" and reported as unavailable instead of compared.
        if (version == -1L) {
            callback.listener.onRemoteVersionUnavailable();
        } else {
            // True when the current version is at least the remote one, e.g. 12 against 12 gives
            // true, 12 against 13 gives false.
            callback.listener.onVersionChecked(callback.currentVersion >= (int) version);
        }
    }
}
