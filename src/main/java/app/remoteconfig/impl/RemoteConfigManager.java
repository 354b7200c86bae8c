/*
 * Wraps the Firebase Remote Config singleton. The constructor sets the minimum fetch interval and
 * registers defaults read from an XML resource. fetchConfig fetches, activates, and then reports
 * back on the main thread. The firebaseConfig field is shared with the listener classes, which
 * read values from it by key once a fetch ends.
 */
package app.remoteconfig.impl;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.XmlRes;

import app.remoteconfig.RemoteConfigProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import timber.log.Timber;

/**
 * Remote Config provider backed by Firebase Remote Config
 */
public class RemoteConfigManager
        implements RemoteConfigProvider {

    public FirebaseRemoteConfig firebaseConfig;

    public RemoteConfigManager(@XmlRes int defaultValues,
                               boolean isDebugMode) {

        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        this.firebaseConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        // Debug mode passes 0. Otherwise it passes 1,200. fetchConfig uses this setting on
        // every fetch.
        if (isDebugMode) {
            settings.setMinimumFetchIntervalInSeconds(0L);
        } else {
            // 1,200 seconds is 20 minutes; a fetch made within that window is served from cached
            // values.
            settings.setMinimumFetchIntervalInSeconds(1_200L);
        }

        FirebaseRemoteConfigSettings configSettings = settings.build();
        firebaseConfig.setConfigSettingsAsync(configSettings);

        /* Reads the key/value entries of the default XML resource */
        Context context = firebaseApp.getApplicationContext();
        // Holds the defaults as strings; a duplicate key keeps the last value read.
        HashMap<String, String> map = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                xml = resources.getXml(defaultValues);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Tracks the open tag so each piece of text is routed by its context. For example,
                // with <entry><key>a</key><value>b</value></entry>, the text under key sets key to
                // a, the text under value sets value to b, and the closing entry tag stores a with
                // value b.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing either its key or its value is dropped, and both are
                        // reset so nothing carries over into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag at every end tag means whitespace between tags is
                        // ignored; text under any other tag matches no case.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            /* parsing errors are ignored; entries read so far are kept */
        } finally {
            // Whenever a parser was opened, it is closed here, even after a parse error.
            if (xml != null) {
                xml.close();
            }
        }

        // The map is copied into the String-to-Object type that setDefaultsAsync takes; an empty
        // map registers no defaults.
        firebaseConfig.setDefaultsAsync(new HashMap<String, Object>(map));
    }

    /**
     * Start fetching the remote configuration
     *
     * @param successListener notified with the task after a successful fetch and activation
     * @param failureListener notified when fetching fails
     */
    public final void fetchConfig(OnCompleteListener successListener, OnFailureListener failureListener) {
        Task<Void> fetchTask = firebaseConfig.fetch();
        // Runs on the main thread after the fetch ends either way; only a successful fetch goes on
        // to activation.
        OnCompleteListener<Void> activateListener = new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    RemoteConfigManager.this.firebaseConfig.activate().addOnCompleteListener(
                            TaskExecutors.MAIN_THREAD, new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> activateTask) {
                                    // successListener receives the fetch task, not the activation
                                    // task, and it runs whatever the activation result.
                                    successListener.onComplete(task);
                                }
                            });
                } else {
                    Object[] args = new Object[0];
                    // A failed fetch is logged here and also reaches failureListener, because both
                    // listeners are attached to the same task.
                    Timber.e("Failed fetching remote config", args);
                }
            }
        };
        Task<Void> taskImpl = fetchTask;
        taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, activateListener);
        taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
