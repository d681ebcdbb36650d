// Stand-in for the ad SDK's manager (com.bykv.vk.openvk.TTVfManager): makes ad loaders.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfManager {
    TTVfConfig config;

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative();
    }
}
