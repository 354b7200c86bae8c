/*
 * Answers a failed Remote Config fetch during an app version check. The listener must be an
 * AppVersionChecker.RemoteVersionCallback. Its inner listener is first told that the remote
 * version is unavailable, and then gets onVersionChecked, which compares the current version with
 * the value already held under key.
 */
package app.remoteconfig.impl;

import androidx.annotation.NonNull;

import app.calendar.util.AppVersionChecker;
import app.remoteconfig.RemoteConfigCallback;

import com.google.android.gms.tasks.OnFailureListener;

import com.velrobex.remoteconfig.RemoteConfigException;

/**
 * Class that listens to the failure of a fetch
 */
public class FetchFailureListener implements OnFailureListener {

    public final RemoteConfigManager owner;

    public final RemoteConfigCallback listener;

    public final String key;

    public FetchFailureListener(RemoteConfigManager owner,
                                RemoteConfigCallback listener, String key) {
        super();

        this.owner = owner;
        this.listener = listener;
        this.key = key;
    }

    /**
     * Fetching the config data failed
     */
    @Override
    public void onFailure(@NonNull Exception e) {
        final RemoteConfigCallback listener = this.listener;
        final RemoteConfigException exception =
                new RemoteConfigException(e.getMessage(), e.getCause());
        final long version =
                owner.firebaseConfig.getLong(key);

        final AppVersionChecker.RemoteVersionCallback callback =
                (AppVersionChecker.RemoteVersionCallback) listener;
        final AppVersionChecker.Listener innerListener =
                callback.listener;
        // With no inner listener, the failure is dropped silently.
        if (innerListener != null) {
            innerListener.onRemoteVersionUnavailable();
            // The long version is narrowed to int before the >= test; for example, a current
            // version of 12 against a held 10 reports true, and against 15 it reports false.
            callback.listener.onVersionChecked(callback.currentVersion >= (int) version);
        }
    }
}
