// Stand-in for VirtualApp's activity manager (com.lody.virtual.client.j.f_2).
package com.lody.virtual.client.j;

import android.content.Intent;

import com.lody.virtual.client.e.h_2;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 j() {
        return INSTANCE;
    }

    /** Starts the package the intent names: 0 started, -1 not installed, -100001 its ext package is absent. */
    public int d0(Intent intent, int userId) {
        return h_2.h().start(intent, userId);
    }
}
