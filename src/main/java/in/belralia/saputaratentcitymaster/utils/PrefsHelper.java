/*
 * Static wrapper over one private preferences file; every accessor goes through the field that
 * init sets.
 */
package in.belralia.saputaratentcitymaster.utils;

import android.content.Context;
import android.content.SharedPreferences;

import in.belralia.saputaratentcitymaster.application.TentCityApplication;

/**
 * The app's shared preferences (signed-in user's flags and number). init runs from the
 * application's onCreate, before any screen reads a value.
 */
public final class PrefsHelper {

    /**
     * Null until init runs; any get, put or clear before that throws NullPointerException.
     */
    private static SharedPreferences preferences;

    private PrefsHelper() {
    }

    public static void init() {
        preferences = TentCityApplication.getAppContext().getSharedPreferences("TentCityPrefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the next get sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Forgets the stored user on log-out.
     */
    public static void clear() {
        // Removes every key in the file, not only the user's.
        preferences.edit().clear().apply();
    }
}
