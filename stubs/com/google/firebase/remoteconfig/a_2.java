// Stand-in for Firebase Remote Config: defaults, values fetched from an in-process "server", and activation.
package com.google.firebase.remoteconfig;

import d.c.b.a.h.k;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    // The server side: values published by publish().
    private static final Map<String, Object> PUBLISHED = new HashMap<>();

    private static a_2 instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();
    // Fetched and not yet activated; null when there is nothing new.
    private Map<String, Object> fetched;
    // Kept only: every fetch reads the server, whatever the minimum interval.
    private g settings;

    private a_2() {
    }

    // getInstance
    public static synchronized a_2 c() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    // Server side: publishes a value for later fetches; a null value withdraws the key.
    public static void publish(String key, Object value) {
        synchronized (PUBLISHED) {
            if (value == null) {
                PUBLISHED.remove(key);
            } else {
                PUBLISHED.put(key, value);
            }
        }
    }

    // setDefaults: replaces the in-app defaults.
    public synchronized void a(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    // setConfigSettings
    public synchronized void a(g configSettings) {
        settings = configSettings;
    }

    // fetch: takes the published values; they apply after activation.
    public k<Void> b() {
        synchronized (PUBLISHED) {
            Map<String, Object> copy = new HashMap<>(PUBLISHED);
            synchronized (this) {
                fetched = copy;
            }
        }
        k<Void> task = new k<>();
        task.setResult(null);
        return task;
    }

    // activate: makes the fetched values the active ones; false when nothing was fetched.
    public synchronized boolean a() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    // getLong: the active value, else the default, else 0.
    public synchronized long a(String key) {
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

    // getString: the active value, else the default, else "".
    public synchronized String b(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }

    private Object value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }
}
