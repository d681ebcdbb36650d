// Stand-in for VirtualApp's client of the running package (com.lody.virtual.client.c_2, VClient-like).
package com.lody.virtual.client;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lody.virtual.client.e.h_2;
import com.lody.virtual.remote.InstalledAppInfo;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 get() {
        return INSTANCE;
    }

    /** The package launched last and not killed since, or null. */
    public String getCurrentPackage() {
        return h_2.h().currentPackage();
    }

    public ApplicationInfo getCurrentApplicationInfo() {
        String pkg = getCurrentPackage();
        PackageInfo info = pkg == null ? null : h_2.h().packageInfo(pkg);
        return info == null ? null : info.applicationInfo;
    }

    public InstalledAppInfo getAppInfo() {
        String pkg = getCurrentPackage();
        return pkg == null ? null : h_2.h().installedInfo(pkg);
    }
}
