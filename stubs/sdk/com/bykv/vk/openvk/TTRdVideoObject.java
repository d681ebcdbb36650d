// Stand-in for the ad SDK's rewarded video ad (com.bykv.vk.openvk.TTRdVideoObject); the stand-in never makes one.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRdVideoObject {
    interface RdVrInteractionListener {
        void onShow();
        void onVideoBarClick();
        void onVideoComplete();
        void onClose();
        void onSkippedVideo();
        void onVideoError();
        void onRdVerify(boolean verify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isValid, int rewardType, Bundle extra);
    }

    void setRdVrInteractionListener(RdVrInteractionListener listener);
    void showRdVideoVr(Activity activity);
    long getExpirationTimestamp();
}
