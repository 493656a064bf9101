package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings in the app's default preferences, such as the ad IDs that the splash stores.
 */
public class PrefsUtil {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
