/*
 * Wraps the application's PackageManager to read version codes and install times, turning
 * missing-package errors into null or zero results. A lazily created shared instance takes its
 * manager from App.app, which must be set before first use. Version codes use the long form on
 * Android P and later and the int field otherwise.
 */
package com.selvavia.core.common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selvavia.App;

public class PackageHelper {

    private static PackageHelper instance;

    private PackageManager packageManager;

    /**
     * The constructor is public, so instances other than the shared one can be created.
     */
    public PackageHelper(){
        packageManager = App.app.getPackageManager();
    }

    public static PackageHelper getInstance(){
        if(instance == null){
            synchronized (PackageHelper.class){
                instance = new PackageHelper();
            }
        }
        return instance;
    }

    /**
     * Returns null instead of throwing when the package is not installed.
     */
    private PackageInfo getPackageInfoOrNull(String packageName, int flags) {
        try {
            return packageManager.getPackageInfo(packageName,flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Parses an APK file on disk rather than an installed package; returns 0 when the file cannot
     * be parsed.
     */
    public long getArchiveVersionCode(String filePath){
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if(packageInfo != null){
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        }else {
            return 0;
        }
    }

    /**
     * Returns 0 for a package that is not installed, the same value getArchiveVersionCode gives
     * for an unreadable file.
     */
    public long getInstalledVersionCode(String pkgName){
        long versionCode;
        try{
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName ,0 );
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() :packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e){
            e.getMessage();
            versionCode = 0;
        }
        return versionCode;

    }

    public PackageInfo getPackageInfo(String packageName) {
        return getPackageInfoOrNull(packageName, 0);
    }

    /**
     * True only when the first-install and last-update times are equal; a missing package also
     * gives false.
     */
    public boolean isNeverUpdated(String packageName) {
        PackageInfo packageInfo = getPackageInfo(packageName);
        if (packageInfo == null) {
            return false;
        }
        return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
    }

}
