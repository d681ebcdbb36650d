/*
 * Supplies a rewarded video load listener that does nothing, so a subclass overrides only the
 * load, cache or error callbacks it uses.
 */
package com.selvavia.shell.ad

import com.bykv.vk.openvk.TTRdVideoObject
import com.bykv.vk.openvk.TTVfNative

/**
 * 激励广告返回给广告组件的 listener
 */
@Suppress("EmptyFunctionBlock")
open class DefaultRewardVideoAd : TTVfNative.RdVideoVfListener {
    override fun onError(code: Int, errMsg: String?) {}
    override fun onRdVideoVrLoad(ad: TTRdVideoObject?) {}
    override fun onRdVideoCached() {}
    override fun onRdVideoCached(ad: TTRdVideoObject?) {}
}
