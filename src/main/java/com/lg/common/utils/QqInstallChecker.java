/*
 * Scans the installed package list, which the helper rebuilds through the shell command when the
 * normal query fails, and reports whether either of two fixed package names is present, stopping
 * at the first match.
 */
package com.lg.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 检测是否安装了QQ或TIM
 */
public class QqInstallChecker {

    public static boolean isQqOrTimInstalled(Context context) {
        boolean hasTencent = false;
        // Flags 0 are enough because only packageName is read; an empty list from a failed
        // fallback gives false.
        List<PackageInfo> packages = PackageUtils.getInstalledPackagesFallback(context, 0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                String pn = packageInfo.packageName;
                if ("com.tencent.mobileqq".equals(pn)) {
                    hasTencent = true;
                    break;
                } else if ("com.tencent.tim".equals(pn)) {
                    hasTencent = true;
                    break;
                }
            }
        }
        return hasTencent;
    }


}
