/*
 * Holds shared ad-layer constants: the SDK app id and name, string keys for ad records and
 * launch-count rules, slot code ids, ad type labels and a minute length. JvmName fixes the
 * Java-facing class as TTAdKt.
 */
@file:JvmName("TTAdKt")

package com.selvavia.shell.ad

const val TT_APP_ID = "YOUR_TT_APP_ID"
const val TT_APP_NAME = "示例APP"

const val GAME_AD_RECORDS = "game_ad_records"
const val AD_PLAY_COUNT_DATE = "ad_play_count_date"
const val APP_FIRST_INSTALL = "app_first_install"
const val APP_SPLASH_PROTECT_TIME = "app_splash_protect_time"
const val RULE_START_APP_DAY_COUNT = "rule_start_app_day_count"
const val RULE_DOWNLOAD_UPDATE_DAY_COUNT = "rule_download_update_day_count"
const val RULE_LAUNCH_DAY_COUNT = "rule_launch_day_count"

// 激励视频广告
// 游戏、视频播放页 ID：
const val REWARD_CODE_ID = "YOUR_REWARD_CODE_ID"
// 开屏 ID
const val SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID"
// 半屏广告
const val HALF_SCREEN_CODE_ID = "YOUR_REWARD_CODE_ID"
// 全屏广告
const val FULL_INTER_CODE_ID = "YOUR_FULL_INTER_CODE_ID"

const val AD_TYPE_REWARD = "Reward"
const val AD_TYPE_INTER = "Inter"

/**
 * This is an Int of 60000, and products with it stay Int unless a factor is a Long.
 */
const val MILLISECONS_IN_MINUTE = 1000 * 60
