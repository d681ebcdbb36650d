package com.selvavia.core.rxbus

/**
 * Both fields are mutable, so a subscriber can change an event that other subscribers still read.
 */
class RxEvent<T>(var type: Type, var data: T) {

    enum class Type {
        ACTION_PACKAGE_ADDED,// 安装成功
        ACTION_PACKAGE_REMOVED,// 卸载
        ACTION_PACKAGE_REPLACED,// 覆盖安装
        ACTION_PACKAGE_INSTALLED_FAILED,// 安装失败
        ACTION_PACKAGE_ADDED_COMPLETED,// 安装完成
        ACTION_DOWNLOAD_LIST_CHANGED,// 下载列表状态改变
        ACTION_DOWNLOAD_LIST_ORDER_CHANGED,// 下载列表顺序改变
        ACTION_DOWNLOAD_LIST_GOT_NEW_DOWNLOADED,// 新增下载
        /**
         * Posted by NetWorkReceiver on connectivity broadcasts with null data.
         */
        ACTION_WIFI_STATUS,// (wifi|wap) 状态更改
        ACTION_READY_TO_LAUNCH_HOME,
        ACTION_AD_COMPLETE,
        ACTION_GAME_SPACE_APP_MANAGER_CONNECTED,
        ACTION_GAME_SPACE_SHELL_MANAGER_CONNECTED,
        ACTION_CHANGE_HOME_INDEX_PAGE,
        ACTION_FEEDBACK_PICK_IMAGE,
        ACTION_HIDE_FLOATING,//隐藏悬浮球
        ACTION_EXIT_SPLASH
    }

    /** The older name of the package actions among the types. */
    object AppAction {
        @JvmField
        val ACTION_PACKAGE_INSTALLED_FAILED = Type.ACTION_PACKAGE_INSTALLED_FAILED
    }
}
