/*
 * Stores strings and booleans in one private SharedPreferences file named by PREFERENCE_NAME,
 * reopened through prefs on each call. Writes use commit, so they block until written and report
 * success; reads fall back to null or false when the key is absent.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, in one SharedPreferences file.
 */
public final class BLPreferencesUtils {
    public static final String PREFERENCE_NAME = "BLAppPreferences";

    private BLPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit rather than apply, so the caller learns from the result whether the value reached
        // storage before going on.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
