/*
 * Reports whether an activity's runtime class name is one of four fixed class names.
 */
package com.belrofen.sdk.utils;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * 对activity的过滤工具类
 */
public class ActivityFilter {

    // 白名单activity
    private static List<String> whitelistActivities = Arrays
            .asList(
                    "com.gametdd.h5game.LogoActivity",
                    "com.vimedia.core.kinetic.ui.PermissionDesActivity",
                    "cn.gundam.sdk.shell.activity.ProxyActivity",
                    "com.x.shell.JPolicyActivity"
            );

    /**
     * 判断当前activity是否为白名单内的activity
     *
     * @param activity activity对象
     * @return 是否为白名单activity
     */
    public static boolean isWhitelistedActivity(Activity activity) {
        // getClass() gives the concrete class, so a subclass of a listed activity does not match;
        // a null activity throws NullPointerException.
        String activityClassName = activity.getClass().getName();
        // Exact, case-sensitive string comparison against the fixed list.
        return whitelistActivities.contains(activityClassName);
    }
}
