package com.selvavia.core.download

/**
 * Declaration order fixes each constant's ordinal, so append new constants at the end.
 */
enum class ActionStatus {
    /**
     * 下载
     */
    download,

    /**
     * 暂停
     */
    pause,

    /**
     * 取消
     */
    cancel,

    /**
     * 重新下载
     */
    resume,

    /**
     * 等待wifi
     */
    waitWiFi,

    /**
     * 继续下载
     */
    resumeWaiting,

    /**
     * 重新下载
     */
    restart
}
