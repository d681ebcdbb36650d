/*
 * Asks whether the item at a given position can play video.
 */
package com.selvavia.shell.home.sub

interface ICanPlayVideoListener {

    /**
     * 判断具体位置元素是否可以播放视频
     */
    fun isItemCanPlayVideo(pos: Int): Boolean
}
