// Stand-in for VirtualApp's VirtualCore (the real-named entry): the same core as client.e.h_2.
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lody.virtual.client.e.h_2;

public class VirtualCore {
    private static final VirtualCore INSTANCE = new VirtualCore();

    public static VirtualCore get() {
        return INSTANCE;
    }

    public PackageManager getPackageManager() {
        return h_2.h().I();
    }

    public Context getContext() {
        return h_2.h().r();
    }
}
