/*
 * Supplies a full-screen video load listener that does nothing, for subclasses to extend. Both
 * onFullVideoCached overloads must be overridden because the interface declares both.
 */
package com.selvavia.shell.ad

import com.bykv.vk.openvk.TTFullVideoObject
import com.bykv.vk.openvk.TTVfNative

/**
 * 全屏广告返回给广告组件的 listener
 */
@Suppress("EmptyFunctionBlock")
open class DefaultFullScreenVideoAd : TTVfNative.FullScreenVideoAdListener {
    override fun onError(code: Int, errMsg: String?) {}
    override fun onFullVideoVsLoad(ad: TTFullVideoObject?) {}
    override fun onFullVideoCached(ad: TTFullVideoObject?) {}
    override fun onFullVideoCached() {}
}
