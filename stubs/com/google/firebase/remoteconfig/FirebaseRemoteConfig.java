// Stand-in for Firebase Remote Config: defaults, values fetched from an in-process "server", and activation.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    // The server side: values published by publish().
    private static final Map<String, Object> PUBLISHED = new HashMap<>();

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();
    // Fetched and not yet activated; null when there is nothing new.
    private Map<String, Object> fetched;
    // Kept only: every fetch reads the server, whatever the minimum interval.
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    // Server side: publishes a value for later fetches; a null value withdraws the key.
    public static void publish(String key, Object value) {
        // Only this stub has publish; the real class cannot set server values from the app.
        synchronized (PUBLISHED) {
            if (value == null) {
                PUBLISHED.remove(key);
            } else {
                PUBLISHED.put(key, value);
            }
        }
    }

    // Replaces the in-app defaults.
    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
    }

    // Takes the published values; they apply after activation.
    public Task<Void> fetch() {
        synchronized (PUBLISHED) {
            Map<String, Object> copy = new HashMap<>(PUBLISHED);
            synchronized (this) {
                fetched = copy;
            }
        }
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    // activate: makes the fetched values the active ones; false when nothing was fetched.
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    // The active value, else the default, else 0.
    public synchronized long getLong(String key) {
        Object value = value(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    // The active value, else the default, else "".
    public synchronized String getString(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }

    private Object value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }
}
