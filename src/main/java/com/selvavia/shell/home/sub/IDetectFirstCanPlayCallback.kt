package com.selvavia.shell.home.sub

/**
 * 作用：实现该接口才能接收到发现第一个可以播放的视频
 */
interface IDetectFirstCanPlayCallback {

    /**
     * 发现第一个可以播放的视频
     */
    fun detectFirstItemToPlay()
}
