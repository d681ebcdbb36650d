/*
 * Runs the post-download install step. It stops without a message if an install is already running
 * or if there is no download record. It shows a toast if the file is not under the package's
 * download path. A zipped-format package that is not yet unzipped gets a dialog task and stops
 * there. Other games start the install flow on the IO dispatcher, and a non-Google-app game first
 * gets a dialog task as well.
 */
package com.selvavia.core.download.validate.validator

import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.uitask.InstallVaGameWithDialogUiTask
import com.selvavia.core.extension.id
import com.selvavia.core.extension.getPackageName
import com.selvavia.core.game.SDGGameController
import com.selvavia.shell.data.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * 对下载完成后的操作进行检查
 */
class InstallVaGameWithDialogValidator(
    private val isZipped: Boolean,
    game: Game,
    next: DownloadValidator? = null
) :
    DownloadValidator(game, next) {

    override suspend fun validate() {
        super.validate()
        if (VaHelper.isThisVaGameInstalling(game.id)) {
            return
        }
        val downloadEntity = DownloadRepository.findDownloadEntityById(game.id)
        if (downloadEntity == null) {
            return
        }
        // The stored file path must begin with this package-based path, compared ignoring case.
        val installedGamePath = VaHelper.getDownloadPathByPackageName(downloadEntity.packageName)

        // 下载文件位置不对
        if (!downloadEntity.filePath.startsWith(installedGamePath, ignoreCase = true)) {
            ToastHelper.toastWithMap("文件已损坏，请重新下载", downloadEntity.toGame().toToastMap(
                downloadEntity.pageSource))
            return
        }

        val isCurrentXAPK = SDGGameController.isCurrentXAPK(downloadEntity)
        if (isCurrentXAPK && !isZipped) {
            // The true flag marks the unzip case, and returning here keeps the install flow from
            // starting.
            handleUiTask(InstallVaGameWithDialogUiTask(this, true))
            return
        }
        if (!SettingsRepository.isGoogleApp(game.getPackageName())) {
            // Unlike the branch above, this dialog does not return, so installation still goes
            // ahead.
            handleUiTask(InstallVaGameWithDialogUiTask(this, false))
        }
        val flow = VaHelper.installGameWithFlow(downloadEntity, isCurrentXAPK)
        // An empty collect() only drives the flow, and validate suspends until the install flow
        // completes.
        flow.flowOn(Dispatchers.IO).collect()

    }
}
