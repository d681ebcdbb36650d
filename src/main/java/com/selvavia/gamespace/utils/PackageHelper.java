/*
 * Answers package questions for the game space and its addon through a PackageManager taken from
 * the Context given at construction. getPackageInfoWithFlags turns a missing package into null,
 * and the install checks build on that. getInstalledVersionCode and getArchiveVersionCode report 0
 * when nothing is found. isVersionCompatible combines these to compare the installed versions of
 * PACKAGE_NAME and ADDON_PACKAGE_NAME.
 */
package com.selvavia.gamespace.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selvavia.gamespace.constants.GameConstants;

public class PackageHelper {

    private PackageManager packageManager;

    private static PackageHelper instance;

    public boolean isAvailable() {
        return true;
    }

    public PackageHelper(Context context) {
        packageManager = context.getPackageManager();
    }

    /**
     * The cached instance keeps the PackageManager from whichever context created it; once set,
     * later calls return it and ignore their argument.
     */
    public static PackageHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageHelper.class) {
                instance = new PackageHelper(context);
            }
        }
        return instance;
    }

    /**
     * 游戏空间插件是否安装了
     */
    public boolean isAddonInstalled() {
        if (getPackageInfo(GameConstants.ADDON_PACKAGE_NAME) == null) return false;
        return true;
    }

    /**
     * 游戏空间是否安装了
     */
    public boolean isGameSpaceInstalled() {
        return getPackageInfo(GameConstants.PACKAGE_NAME) != null;
    }

    /**
     * 版本号是否一致（任一版本号为 0 时也视为一致）
     */
    public boolean isVersionCompatible() {
        long spaceVersion = 0;
        if (isGameSpaceInstalled()) {
            spaceVersion = getInstalledVersionCode(GameConstants.PACKAGE_NAME);
        }
        long addonVersion = 0;
        if (isAddonInstalled()) {
            addonVersion = getInstalledVersionCode(GameConstants.ADDON_PACKAGE_NAME);
        }
        // Zero stands for a package that is not installed, so a missing side counts as compatible:
        // 120 and 0 gives true, 120 and 121 gives false.
        return spaceVersion == 0
                || addonVersion == 0
                || spaceVersion == addonVersion;
    }

    /**
     * 获取apk包的信息：版本号
     *
     * @param archiveFilePath apk 文件地址
     * @return 版本号
     */
    public long getArchiveVersionCode(String archiveFilePath) {
        PackageInfo packageInfo = packageManager.
                getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
        long versionCode = 0;
        if (packageInfo != null) {
            // From Android P the long code, which carries versionCodeMajor in its upper 32 bits,
            // is read; earlier releases only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        }
        // 0 when the archive cannot be parsed, since getPackageArchiveInfo returns null then.
        return versionCode;
    }

    /**
     * 获取已安装app的版本号
     */
    public long getInstalledVersionCode(String packageName) {
        long versionCode = 0;
        try {
            PackageInfo pi = packageManager.getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Stays 0 when the package is not installed, because NameNotFoundException is caught and
        // ignored.
        return versionCode;
    }

    public PackageInfo getPackageInfo(String packageName) {
        return getPackageInfoWithFlags(packageName, 0);
    }

    public PackageInfo getPackageInfoWithFlags(String packageName, int flag) {
        PackageInfo packageInfo = null;
        try {
            // flag goes straight to PackageManager, for example GET_ACTIVITIES to fill in the
            // activities array.
            packageInfo = packageManager.getPackageInfo(packageName, flag);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return packageInfo;
    }


}
