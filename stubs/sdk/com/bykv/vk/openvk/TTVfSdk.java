// Stand-in for the Pangle/CSJ ad SDK entry (com.bykv.vk.openvk.TTVfSdk): init succeeds, and every ad
// load made through it answers "no ad" (see TTVfNative).
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfSdk {

    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    private static final TTVfManager MANAGER = new TTVfManager();

    public static void init(Context context, TTVfConfig config, InitCallback callback) {
        MANAGER.config = config;
        callback.success();
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }
}
