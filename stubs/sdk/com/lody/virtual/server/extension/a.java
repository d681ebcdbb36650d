// Stand-in for VirtualApp's ext-addon bridge (com.lody.virtual.server.extension.a).
// In one process the ext side shares the core's installed list, so there is nothing to sync.
package com.lody.virtual.server.extension;

import android.content.pm.PackageManager;

import com.lody.virtual.client.e.h_2;

public class a {
    /** Whether the ext addon package is on the device. */
    public static boolean m() {
        try {
            h_2.h().I().getPackageInfo(h_2.h().policy().d(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** Size of the package as the ext side sees it: the same installed APK. */
    public static long i(String pkg) {
        return h_2.h().J(pkg);
    }

    public static void p() {}
}
