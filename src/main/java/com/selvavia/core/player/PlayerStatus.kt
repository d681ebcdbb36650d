/*
 * Closed set of player states as singleton objects, so a when over PlayerStatus can be exhaustive
 * and compared by identity.
 */
package com.selvavia.core.player

sealed class PlayerStatus {
    /**
     * 初始状态
     */
    object IDLE : PlayerStatus()

    /**
     * 播放器正在加载
     */
    object Buffering : PlayerStatus()

    /**
     * 播放器数据加载好
     */
    object Ready : PlayerStatus()

    /**
     * 播放第一帧回调
     */
    object FirstFrame: PlayerStatus()

    /**
     * 正在播放中
     */
    object Playing : PlayerStatus()

    /**
     * 播放器被暂停
     */
    object Pause : PlayerStatus()

    /**
     * 播放器播放到结束位置
     */
    object Ended: PlayerStatus()

}
