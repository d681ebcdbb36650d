/*
 * Stops the download chain with a StorageUiTask when the device lacks room for the game's APK;
 * otherwise it continues via next().
 */
package com.selvavia.core.download.validate.validator

import com.lg.common.utils.FileUtils
import com.selvavia.App
import com.selvavia.core.download.validate.uitask.StorageUiTask
import com.selvavia.core.extension.apk
import com.selvavia.shell.data.Game

class StorageValidator(_game: Game, _next: DownloadValidator? = null) : DownloadValidator(_game, _next) {
    override suspend fun validate() {
        super.validate()
        // game.apk must be non-null here or the !! throws; a non-null result from
        // checkStorageSpace means there is too little space.
        val ret = FileUtils.checkStorageSpace(App.app, game.apk!!.size)
        if (ret != null) {
            // 存储空间不足
            handleUiTask(StorageUiTask(this))
        } else {
            // ok
            next()
        }
    }
}
