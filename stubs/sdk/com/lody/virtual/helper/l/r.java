// Stand-in for VirtualApp's permission request helper (com.lody.virtual.helper.l.r): shows no dialog,
// reports the permissions' current grant state to the callback at once.
package com.lody.virtual.helper.l;

import android.content.Context;

public class r {

    public interface a {
        boolean a(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void f(Context context, boolean ext, String[] permissions, a callback) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = context.checkSelfPermission(permissions[i]);
        }
        callback.a(0, permissions, results);
    }
}
