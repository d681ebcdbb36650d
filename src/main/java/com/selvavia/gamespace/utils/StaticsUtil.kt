@file:JvmName("StaticsUtil")

package com.selvavia.gamespace.utils

import com.blankj.utilcode.util.AppUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.gamespace.config.GameApplicationHolder

/**
 * Only the addon package reports "64"; any other package reports "32".
 */
val gsArchBit: String
    get() = if ("com.selvavia.gamespace.addon" == AppUtils.getAppPackageName()) "64" else "32"
val gsVersionName: String
    get() = if (GameApplicationHolder.isExt) {
        VaHelper.getExtPluginVersion()
    } else {
        AppUtils.getAppVersionName()
    }
