/*
 * After a successful fetch, stores the remote calendar data version locally, lets the version
 * handler compare it, and records when the check ran. The store must be a CalendarVersionChecker,
 * and its listener, if present, must be a CalendarVersionHandler.
 */
package app.remoteconfig.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import calendar.util.CalendarUtil;
import app.calendar.util.CalendarVersionChecker;
import app.calendar.util.CalendarVersionHandler;
import app.calendar.util.CalendarVersionListener;
import app.core.prefs.PreferenceUtil;
import app.remoteconfig.CalendarVersionStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class VersionSuccessListener implements OnCompleteListener {

    public final RemoteConfigManager owner;

    public final CalendarVersionStore store;

    public final String key;

    public VersionSuccessListener(RemoteConfigManager owner, CalendarVersionStore store, String key) {
        super();

        this.owner = owner;
        this.store = store;
        this.key = key;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        /*
         Save the calendar data version from remote into local preference
         This is the version of the calendar app data, not the app version
         */
        String version = owner.firebaseConfig.getString(key);
        CalendarVersionChecker checker = (CalendarVersionChecker) store;
        // An empty or missing remote value falls back to the checker's default version.
        if (TextUtils.isEmpty(version)) {
            version = checker.defaultVersion;
        }
        // The version is saved before the handler runs, so checkRemoteVersion sees the new value
        // if it reads this preference.
        PreferenceUtil.saveString(checker.context, "CLOUD_CALENDAR_DATA_VERSION_KEY", version);
        CalendarVersionListener versionListener = checker.listener;
        if (versionListener != null) {
            CalendarVersionHandler handler = (CalendarVersionHandler) versionListener;
            CalendarUtil.checkRemoteVersion(version, handler.context, handler.callback);
        }
        // The check time is written even when no listener is set, and commit writes it
        // synchronously before returning.
        Context context = checker.context;
        long currentTimeMillis = System.currentTimeMillis();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putLong("LAST_CHECK_CALENDAR_DATA_VERSION_KEY", currentTimeMillis).commit();
    }
}
