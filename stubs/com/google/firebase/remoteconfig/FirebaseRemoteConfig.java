package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (the service is not run here). The values a fetch brings are
 * the stand-in's own settings: {@link #setRemoteValues} holds them, and {@link #setFetchFailure}
 * makes every fetch fail until it is cleared. Activated values win over the defaults; a key with
 * neither gives "" and 0, as the real client does.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private static final Map<String, String> remoteValues = new HashMap<>();
    private static Exception fetchFailure;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The values the next fetches bring (the stand-in's settings). */
    public static synchronized void setRemoteValues(Map<String, String> values) {
        remoteValues.clear();
        remoteValues.putAll(values);
    }

    /** Makes every fetch fail with this exception; null lets fetches succeed again. */
    public static synchronized void setFetchFailure(Exception failure) {
        fetchFailure = failure;
    }

    /** Forgets the instance with its defaults and activated values, and the stand-in settings. */
    public static synchronized void reset() {
        instance = null;
        remoteValues.clear();
        fetchFailure = null;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (FirebaseRemoteConfig.class) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (FirebaseRemoteConfig.class) {
            if (fetchFailure != null) {
                return Tasks.forException(fetchFailure);
            }
            fetched.clear();
            fetched.putAll(remoteValues);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    public Task<Boolean> activate() {
        synchronized (FirebaseRemoteConfig.class) {
            boolean changed = !active.equals(fetched);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        return fetch.isSuccessful() ? activate() : Tasks.forException(fetch.getException());
    }

    public String getString(String key) {
        synchronized (FirebaseRemoteConfig.class) {
            String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
            return value == null ? "" : value;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
