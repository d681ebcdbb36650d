/*
 * Gives a single listener object that can serve both full-screen video and rewarded video ads.
 * Every callback does nothing, so a subclass overrides only the events it needs. The public flags
 * hold per-show state on the object, and the only flag set here is isRewardArrived.
 */
package com.selvavia.shell.ad

import android.os.Bundle
import com.bykv.vk.openvk.TTFullVideoObject
import com.bykv.vk.openvk.TTRdVideoObject

/**
 * 全屏广告和激励视频广告返回给广告组件的 listener
 */
@Suppress("EmptyFunctionBlock")
open class DefaultAdInteraction : TTFullVideoObject.FullVideoVsInteractionListener,
    TTRdVideoObject.RdVrInteractionListener {

    var isAdCounted = false
    var isDataLog = false
    var adType: String = ""
    var codeId: String = ""
    var isBarClicked = false
    var isRewardArrived = false

    override fun onShow() {}
    override fun onVideoBarClick() {}
    override fun onVideoComplete() {}
    /**
     * Declared open without override, so it belongs to neither listener interface; subclasses can
     * use it as their own error hook.
     */
    open fun onError(code: Int, errMsg: String?) {}
    override fun onClose() {}
    override fun onSkippedVideo() {}
    override fun onVideoError() {}
    override fun onRdVerify(verify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}
    /**
     * Keeps only the validity flag and drops rewardType and extra; an override that skips super
     * leaves isRewardArrived unset.
     */
    override fun onRewardArrived(isValid: Boolean, rewardType: Int, extra: Bundle?) {
        isRewardArrived = isValid
    }
}
