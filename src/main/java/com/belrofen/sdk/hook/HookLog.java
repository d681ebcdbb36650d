package com.belrofen.sdk.hook;

import android.util.Log;

/**
 * The record the hooks keep of what they were installed for.
 */
final class HookLog {
    static void installed(String hook, String packageName, String processName) {
        Log.i("GameHook", hook + " installed for " + packageName + " (" + processName + ")");
    }
}
