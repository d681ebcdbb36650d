// Stand-in for Tencent QQ connect's activity-result hand-off (com.tencent.tauth.d_2).
// The stand-in's login answers at once, so no request of its own is ever pending: G() handles nothing.
package com.tencent.tauth;

import android.content.Intent;

public class d_2 {
    public static boolean G(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
