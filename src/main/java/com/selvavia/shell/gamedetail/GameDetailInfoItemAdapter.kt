package com.selvavia.shell.gamedetail

/**
 * These literals are the text the UI shows, so editing one changes every label or action that uses
 * it.
 */
private const val ACTION_COPY = "已复制"
private const val ACTION_JOIN = "加入"
private const val ACTION_MORE = "更多"
private const val ACTION_QUERY = "咨询"
private const val INFO_VIEW = "查看"
private const val TITLE_ICP = "ICP备案号"
private const val TITLE_DEVELOPER = "开发者"
private const val TITLE_AGE_REQUIRED = "适龄"
private const val TITLE_CURRENT_VERSION = "当前版本"
private const val TITLE_SYSTEM_VERSION_REQUIRED = "系统版本要求"
private const val TITLE_UPDATE_TIME = "更新时间"
private const val TITLE_GAME_SIZE = "游戏大小"
private const val TITLE_PERMISSIONS = "权限及用途"
private const val TITLE_PRIVACY = "隐私政策"
private const val MEGABYTE = "MB"
