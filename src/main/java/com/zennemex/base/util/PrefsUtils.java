/*
 * Both getters open the default SharedPreferences of the given Context and return defValue when
 * the key is absent; a key stored with another type makes the read throw ClassCastException.
 */
package com.zennemex.base.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default shared preferences.
 */
public class PrefsUtils {
    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
