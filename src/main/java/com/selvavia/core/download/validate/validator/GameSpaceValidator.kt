/*
 * A download validation step that stores the game's extension info when it is not yet installed.
 * It then reads the launch setting and, only for the "launch" run type, checks the extension
 * plugin before continuing through next(). If the plugin is missing, or its one-click plugin needs
 * an update, a GameSpaceUiTask dialog may be queued instead of continuing. The missing-plugin path
 * also clears some downloaded VA games from the database. Other run types go straight to next().
 */
package com.selvavia.core.download.validate.validator

import com.selvavia.App
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.GameExtInfo
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.domain.DownloadValidateUseCase
import com.selvavia.core.download.validate.uitask.GameSpaceUiTask
import com.selvavia.core.extension.getBit
import com.selvavia.core.extension.id
import com.selvavia.core.extension.getJiagu
import com.selvavia.core.extension.getProtect
import com.selvavia.core.extension.runType
import com.lg.common.utils.FileUtils
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GameSpaceValidator(
    _game: Game,
    _next: DownloadValidator? = null
) : DownloadValidator(_game, _next) {

    override suspend fun validate() {
        super.validate()
        val entity = DownloadMessageHandler.findEntity(game.id)
        // A null entity, a status other than DOWNLOADED, or a package the repository does not
        // report as installed all count as not installed.
        val isInstalled = (entity != null && entity.status == ApkStatus.DOWNLOADED && DownloadRepository.isInstalled(entity.isVaGame, entity.packageName))

        val runType = game.runType
        if (!isInstalled) {
            // 将游戏扩展信息转化为本地类型，写入数据库
            val bit = GameExtInfo.arrayListToString(game.getBit())
            val jiagu = GameExtInfo.arrayListToString(game.getJiagu())
            val protect = GameExtInfo.arrayListToString(game.getProtect())
            // Each list is flattened to a string, and the row is keyed by game.id.
            val extInfo = GameExtInfo(game.id, bit, jiagu, protect)
            App.app.gameExtInfoDao.insertGameExtInfo(extInfo)
        }

        // A failing settings flow continues as if no launch setting were present.
        // collectLatest cancels earlier handling when a newer setting arrives.
        SettingsRepository.getSusSetting(listOf("va_launch_setting"))
            .catch {
                if (runType == "launch") {
                    // With no setting there is no oneClickPlugin, so no dialog can be shown here;
                    // only an installed, up-to-date plugin reaches next().
                    checkExtPlugin(null) { next() }
                } else next()
            }
            .collectLatest {
                if (runType == "launch") {
                    val vaLaunchSetting = it.vaLaunchSetting
                    checkExtPlugin(vaLaunchSetting) { next() }
                } else next()
            }
    }

    private suspend fun checkExtPlugin(
        vaLaunchSetting: Settings.VaLaunchSetting?,
        pass: suspend () -> Unit
    ) {
        if (VaHelper.isExtPluginInstalled()) {
            if (VaHelper.isOneClickPluginNeedUpdate()) {
                val oneClickPlugin = vaLaunchSetting?.oneClickPlugin
                // Without a oneClickPlugin entry no dialog is queued and pass() is not called, so
                // the chain does not advance here.
                if (oneClickPlugin != null) {
                    // 1: plugin update dialog
                    handleUiTask(1, oneClickPlugin)
                }
            } else {
                pass()
            }
        } else {
            vaLaunchSetting?.let {
                it.oneClickPlugin?.let { oneClickPlugin ->
                    // 0: install extension plugin dialog
                    handleUiTask(0, oneClickPlugin)
                }
            }
            // Runs whether or not a dialog was queued, and pass() is never called on this path.
            deleteInvalidateGamesInDatabase()
        }

    }

    private suspend fun checkVaConnect() {
        next()
    }

    private suspend fun deleteInvalidateGamesInDatabase() {
        // flowOn(Dispatchers.IO) runs the list scan and deletion off the caller's dispatcher, and
        // collect() suspends until both finish.
        flow<Unit> {
            val list = ArrayList<DownloadEntity>()
            val downloadEntities = DownloadRepository.downloadList
            downloadEntities.forEach { entity ->
                val file = entity.filePath
                // Keeps only VA games marked DOWNLOADED whose filePath passes
                // FileUtils.checkFilePath; all matches are deleted in one call.
                if (entity.isVaGame && entity.status == ApkStatus.DOWNLOADED && FileUtils.checkFilePath(file)) {
                    list.add(entity)
                }
            }
            DownloadRepository.deleteGamesInDatabase(list)
        }.flowOn(Dispatchers.IO).collect()
    }

    private fun handleUiTask(dialogType: Int, oneClickPlugin: Settings.VaLaunchSetting.OneClickPlugin) {
        // The task receives this validator, so any step after the dialog is up to GameSpaceUiTask.
        DownloadValidateUseCase.showUiTaskTask(GameSpaceUiTask(dialogType, oneClickPlugin, this))
    }

}
