package com.belrofen.sdk.hook;

import android.app.Application;

/**
 * Installed in a game's main process while one of the two protections (location, info) is off and
 * the user has not asked not to be reminded. No method-hooking engine runs in this process, so
 * install records the game it was asked for.
 */
public class PermissionHook {
    public void install(String packageName, String processName, Application application) {
        HookLog.installed("PermissionHook", packageName, processName);
    }
}
