/*
 * String key-value store over the private SharedPreferences file "share_data"; setToken writes the
 * "token" key.
 */
package com.lormeza.training.tool;

import android.content.Context;

public class SharedTool {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, String value) {
        // apply makes the new value visible to get at once, while the disk write happens later.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setToken(Context context, String token) {
        put(context, "token", token);
    }
}
