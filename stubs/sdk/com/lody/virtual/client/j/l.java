// Stand-in for VirtualApp's package manager (com.lody.virtual.client.j.l): answers from the core's installed list.
package com.lody.virtual.client.j;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lody.virtual.client.e.h_2;

public class l {
    private static final l INSTANCE = new l();

    public static l d() {
        return INSTANCE;
    }

    public ApplicationInfo g(String pkg, int flags, int userId) {
        PackageInfo info = m(pkg, flags, userId);
        return info == null ? null : info.applicationInfo;
    }

    /**
     * Ignores flags and userId, which VirtualApp's package manager honors.
     */
    public PackageInfo m(String pkg, int flags, int userId) {
        return h_2.h().packageInfo(pkg);
    }
}
