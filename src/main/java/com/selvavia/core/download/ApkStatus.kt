package com.selvavia.core.download

/**
 * 游戏状态
 */
enum class ApkStatus {
    /**
     * 未知
     */
    UNKNOWN,

    /**
     * 已安装
     */
    INSTALLED,

    /**
     * 待安装
     */
    DOWNLOADED,

    /**
     * 有新版本
     */
    UPDATABLE,

    /**
     * 可静默更新
     */
    SILENTLY_UPDATABLE,

    /**
     * 下载暂停
     */
    PAUSED,

    /**
     * 下载中
     */
    DOWNLOADING,

    /**
     * 等待Wifi下载
     */
    WAITINGWIFI,

    /**
     * 排队中
     */
    QUEUED,

    /**
     * 游戏下载隐藏
     */
    HIDDEN,

    /**
     * 解压中
     */
    UNZIPPING,
    /**
     * 还未安装，根据动作变更
     */
    UNINSTALLED,

    /**
     * 复制中
     */
    Copying,

    /**
     * 查看
     */
    VIEW,

    /**
     * 查看-下载
     */
    VIEW_DOWNLOAD_ENABLE,

    /**
     * 安装中
     */
    INSTALLING
}
