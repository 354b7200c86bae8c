package app.calendar.util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.remoteconfig.RemoteConfigCallback;
import app.remoteconfig.impl.FetchCompleteListener;
import app.remoteconfig.impl.FetchFailureListener;
import app.remoteconfig.impl.RemoteConfigManager;

import com.velrobex.irelandcalendar.R;

/**
 * Compares this build's version code with the latest one Remote Config names (key
 * "latest_app_version_code"); the fetch listeners report to the Listener.
 */
public final class AppVersionChecker {

    public static final String KEY = "latest_app_version_code";

    private AppVersionChecker() {
    }

    public interface Listener {
        void onRemoteVersionUnavailable();

        /** isLatest: this build is at least the remote version. */
        void onVersionChecked(boolean isLatest);
    }

    /** What the fetch listeners are handed: this build's version and whom to tell. */
    public static class RemoteVersionCallback implements RemoteConfigCallback {
        public final int currentVersion;
        public final Listener listener;

        public RemoteVersionCallback(int currentVersion, Listener listener) {
            this.currentVersion = currentVersion;
            this.listener = listener;
        }
    }

    public static void check(Context context, Listener listener) {
        RemoteConfigManager manager = new RemoteConfigManager(R.xml.remote_config_defaults, false);
        RemoteVersionCallback callback = new RemoteVersionCallback(versionCode(context), listener);
        manager.fetchConfig(new FetchCompleteListener(manager, callback, KEY), new FetchFailureListener(manager, callback, KEY));
    }

    /** This build's version code, -1 when the package cannot be read. */
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
