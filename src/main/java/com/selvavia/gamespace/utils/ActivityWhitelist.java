/*
 * Keeps a fixed list of activity class names and reports whether a given activity is one of them.
 */
package com.selvavia.gamespace.utils;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * Activity 的白名单
 */
public class ActivityWhitelist {

    private static List<String> activityWhitelist = Arrays.asList(
            "com.gametdd.h5game.LogoActivity",
            "com.vimedia.core.kinetic.ui.PermissionDesActivity",
            "cn.gundam.sdk.shell.activity.ProxyActivity",
            "com.x.shell.JPolicyActivity"
    );

    public static boolean isWhitelistedActivity(Activity activity) {
        // Uses the runtime class's fully qualified name with an exact match, so a subclass of a
        // listed activity does not count.
        String name = activity.getClass().getName();
        return activityWhitelist.contains(name);
    }

}
