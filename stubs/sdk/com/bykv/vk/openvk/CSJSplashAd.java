// Stand-in for the ad SDK's splash ad (com.bykv.vk.openvk.CSJSplashAd); the stand-in never makes one.
package com.bykv.vk.openvk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void hideSkipButton();
    void showSplashView(ViewGroup container);
    void setSplashAdListener(SplashAdListener listener);
}
