/*
 * Reports an architecture bit string and a version name for the running app, choosing each by
 * package name or ext mode.
 */
package com.selvavia.gamespace.utils

import com.blankj.utilcode.util.AppUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.gamespace.config.GameApplicationHolder

object StaticsUtil {
/**
 * Gives "64" only for the exact addon package name; any other package gets "32".
 */
@JvmStatic
fun getGsArchBit(): String = if ("com.selvavia.gamespace.addon" == AppUtils.getAppPackageName()) "64" else "32"
@JvmStatic
fun getGsVersionName(): String = if (GameApplicationHolder.isExt) {
        VaHelper.getExtPluginVersion()
    } else {
        AppUtils.getAppVersionName()
    }
}
