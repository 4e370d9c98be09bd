package com.dalvivel.Utils;

import android.content.Context;

/**
 * Values kept on the device across starts, such as "USER_LOGIN" and the user's "name".
 */
public class CommonUtility {
    private static final String PREFERENCES = "com.dalvivel.global";

    /** Gives "" for a key that was never set. */
    public static String getGlobalString(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setGlobalString(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
