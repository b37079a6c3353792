package com.BrideRix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings such as the language code and name, all kept in one preferences file.
 */
public class SharedPreference {

    private static final String PREFS = "app_settings";
    private final SharedPreferences prefs;

    private SharedPreference(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreference getInstance(Context context) {
        return new SharedPreference(context);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns null for a key that was never stored.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
