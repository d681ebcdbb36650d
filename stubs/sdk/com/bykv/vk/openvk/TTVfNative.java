// Stand-in for the ad SDK's loader (com.bykv.vk.openvk.TTVfNative): there are no ads, so every load
// answers through the listener's error callback.
package com.bykv.vk.openvk;

public class TTVfNative {
    public static final int ERROR_NO_AD = 20001;
    public static final String MSG_NO_AD = "no ad";

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullVideoVsLoad(TTFullVideoObject ad);
        void onFullVideoCached();
        void onFullVideoCached(TTFullVideoObject ad);
    }

    public interface RdVideoVfListener {
        void onError(int code, String msg);
        void onRdVideoVrLoad(TTRdVideoObject ad);
        void onRdVideoCached();
        void onRdVideoCached(TTRdVideoObject ad);
    }

    /**
     * The slot and timeout are ignored, and the failure arrives before the call returns. The SDK
     * loads in the background and calls back afterwards.
     */
    public void loadSphVs(VfSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, MSG_NO_AD));
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        listener.onError(ERROR_NO_AD, MSG_NO_AD);
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        listener.onError(ERROR_NO_AD, MSG_NO_AD);
    }
}
