/*
 * For games where isVaGame holds, blocks the chain with a CPU compatibility dialog when runType
 * conflicts with the device CPU; every other case passes to the next validator.
 */
package com.selvavia.core.download.validate.validator

import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.validate.uitask.CpuArchitectureUiTask
import com.selvavia.core.extension.runType
import com.selvavia.shell.data.Game
import com.selvavia.shell.dialog.DialogCpuCompatibility

class CpuArchitectureValidator(
    _game: Game,
    _next: DownloadValidator? = null
) : DownloadValidator(_game, _next) {

    override suspend fun validate() {
        super.validate()
        if (game.isVaGame()) {
            // runType "launch" on a device where isCpu64Only is true shows TYPE_CPU_64_GAME_32.
            if (MetaUtil.isCpu64Only() && game.runType == "launch") {
                handleUiTask(
                    CpuArchitectureUiTask(
                        contentType = DialogCpuCompatibility.TYPE_CPU_64_GAME_32,
                        _validator = this
                    )
                )
                // Skips next(); the UI task holds this validator so it can resume the chain.
                return
            } else if (MetaUtil.isCpu32() && game.runType == "64bit_launch") {
                handleUiTask(
                    CpuArchitectureUiTask(
                        contentType = DialogCpuCompatibility.TYPE_CPU_32_GAME_64,
                        _validator = this
                    )
                )
                return
            }
        }
        // Also reached for "launch" when isCpu64Only is false.
        next()
    }
}
