package com.belrofen.sdk.hook;

import android.app.Application;

/**
 * Per-game compatibility fix that GuardCallbacks installs once a matching game's Application is
 * made. No method-hooking engine runs in this process, so install records the game it was asked for.
 */
public final class UnityStartHook {
    public static void install(String packageName, String processName, Application application) {
        HookLog.installed("UnityStartHook", packageName, processName);
    }
}
