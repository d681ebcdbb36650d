package com.gh.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The id kept in the app's own preferences, beside the id files; charSet is the one encoding of
 * those files.
 */
final class IdStore {

    static final Charset charSet = StandardCharsets.UTF_8;

    private static final String PREFS_NAME = "gh_device_id";

    private IdStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
