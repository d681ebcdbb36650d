/*
 * Stops the download chain with a SystemVersionUiTask when the game requires a newer system
 * version than the device runs; otherwise it passes control on via next().
 */
package com.selvavia.core.download.validate.validator

import com.selvavia.core.common.utils.SystemHelper
import com.selvavia.core.download.validate.uitask.SystemVersionUiTask
import com.selvavia.shell.data.Game

class SystemVersionValidator(_game: Game, _next: DownloadValidator? = null) : DownloadValidator(_game, _next) {
    override suspend fun validate() {
        super.validate()
        if (SystemHelper.isRequireHigherThanSystemRequirement(game)) {
            // 要求的系统版本比当前设备的高，弹框提示
            handleUiTask(SystemVersionUiTask(this))
        } else {
            // ok
            next()
        }
    }
}
