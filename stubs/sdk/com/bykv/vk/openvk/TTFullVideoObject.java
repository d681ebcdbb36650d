// Stand-in for the ad SDK's full-screen video ad (com.bykv.vk.openvk.TTFullVideoObject); the stand-in never makes one.
package com.bykv.vk.openvk;

import android.app.Activity;

public interface TTFullVideoObject {
    interface FullVideoVsInteractionListener {
        void onShow();
        void onVideoBarClick();
        void onVideoComplete();
        void onClose();
        void onSkippedVideo();
        void onVideoError();
    }

    void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener);
    void showFullVideoVs(Activity activity);
    long getExpirationTimestamp();
}
