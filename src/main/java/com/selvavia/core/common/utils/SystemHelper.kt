/*
 * Decides whether a game's system requirement rules it out on this device.
 */
package com.selvavia.core.common.utils

import android.os.Build
import com.selvavia.core.extension.tag_info
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.TagInfo
import com.selvavia.shell.gamedetail.domain.WrongSystemUseCase

object SystemHelper {
    /**
     * Returns true when any wrongSystem entry reports meetSystemRequire. Otherwise it checks
     * whether androidSdkVersion is positive and above the device SDK. For example, version 30 on
     * SDK 29 gives true, while version 0 is ignored.
     */
    fun isRequireHigherThanSystemRequirement(game: Game): Boolean {
        /**
         * 当前系统版本低于要求时
         */
        val systemVersion = game.tag_info.androidSdkVersion
        var isMeetSystemRequirement = game.tag_info.wrongSystem?.any {
            WrongSystemUseCase(it).meetSystemRequire()
        } ?: false
        if (!isMeetSystemRequirement && isValidSystemVersion(systemVersion)) {
            isMeetSystemRequirement =
                isLowerThanSystemVersion(systemVersion)
        }

        return isMeetSystemRequirement
    }
    fun isLowerThanSystemVersion(targetVersion: Int): Boolean {
        return Build.VERSION.SDK_INT < targetVersion
    }

    /**
     * 有效的系统版本
     */
    fun isValidSystemVersion(targetVersion: Int): Boolean {
        return targetVersion > 0
    }
}
