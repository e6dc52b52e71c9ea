/*
 * Reads and writes boolean flags in the private preferences file "sp" through one shared instance.
 */
package com.draviren.diary.lten.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.draviren.diary.lten.App;

/**
 * The app's flags, kept in one preferences file.
 */
public class SPUtils {

    private static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        // The preferences are fetched from the app context on each call instead of being held, so
        // the instance needs no setup. App.getContext must be ready before the first call.
        return App.getContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        // apply saves to disk in the background, but a read right afterward already sees the new
        // value.
        preferences().edit().putBoolean(key, value).apply();
    }
}
