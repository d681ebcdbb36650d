/*
 * Handles the lifecycle of downloaded games: cancelling, installing, uninstalling, removing
 * orphaned virtual-space packages and choosing run types. Most actions take a DownloadEntity from
 * DownloadRepository. Cancelling and both uninstall paths first clear per-game local data (an SP
 * flag and the game extension row) before they touch downloads or installed packages. Uninstalling
 * splits on isVaGame: virtual-space games go through VaHelper, and the rest go through
 * SessionPackageInstaller. VA_PRE_INSTALL_PACKAGE_LIST is read by clearUnUsedPackage, so those
 * packages are never removed there.
 */
package com.selvavia.core.game

import com.lg.common.runOnIoThread
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.FileUtils
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.ApkController
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.id
import com.selvavia.core.extension.runType
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.shell.data.Game
import com.session.installer.SessionPackageInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
object SDGGameController {

    /**
     * 清除游戏的本地数据：SP 和游戏扩展信息
     */
    private fun clearGameLocalData(entity: DownloadEntity) {
        // The key pattern "game-has-detect-<id>" must match wherever the flag is written, or the
        // flag will survive a cancel or an uninstall.
        SPUtils.remove("game-has-detect-${entity.id}")
        App.app.gameExtInfoDao.deleteById(entity.id)
    }

    private fun deleteGamesInDatabase(entity: DownloadEntity) {
        // The row is deleted upstream on the IO dispatcher. The id is emitted only afterwards, so
        // DownloadHelper.cancel runs once the deletion has finished.
        App.app.mainScope.launch {
            flow {
                App.app.downloadDao.deleteById(entity.id)
                emit(entity.id)
            }
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    DownloadHelper.cancel(it)
                }
        }
    }

    /**
     * Returns the first entity whose id matches, or null if none matches. A DOWNLOADED entity
     * whose file is missing counts as invalid. For example, with a DOWNLOADED status, a missing
     * file and the flag false, the result is null and nothing else happens. With the flag true, a
     * toast is also shown and the download restarts.
     */
    private fun getValidDownloadEntityById(id: String, reDownloadIfFileNotExist: Boolean = false): DownloadEntity? {
        DownloadRepository.getDownloadList().forEach {
            if (it.id == id) {
                if (it.status == ApkStatus.DOWNLOADED && !FileUtils.exists(it.filePath)) {
                    if (reDownloadIfFileNotExist) {
                        // 自动重新下载anyway
                        if (it.fileType == ".xapk") {
                            ToastHelper.toastWithMap("解析包出错（可能被误删了），请重新下载", it.toGame().toToastMap(it.pageSource))
                            DownloadHelper.restartDownload(it.id, false)
                        } else {
                            ToastHelper.toastWithMap("安装包已被删除", it.toGame().toToastMap(it.pageSource))
                            DownloadHelper.restartDownload(it.id, false)
                        }
                    }
                    // Null is returned even after a restart, so callers never treat a file that is
                    // being re-fetched as ready.
                    return null
                } else {
                    return it
                }
            }
        }
        return null
    }

    /**
     * 取消下载或安装等各种过程
     */
    fun cancelTask(entity: DownloadEntity) {
        // 0. 清除相关数据
        clearGameLocalData(entity)
        // 1. 取消下载任务
        DownloadHelper.cancel(entity.id)
    }

    /**
     * 清理快爬槽中没有下载记录的安装包（预装包除外）。
     */
    fun clearUnUsedPackage() {
        runOnIoThread {
            val allInstalledGameList = VaHelper.getInstalledGameList()
            val allDownloadEntity = DownloadRepository.getDownloadList()
            // Holds the package names of every download record and acts as the keep list below.
            val shellInstalledList = allDownloadEntity.map { it.packageName }.toList()

            // 遍历包名，
            allInstalledGameList
                .asSequence()
                .map {
                    it.packageName
                }
                .filter {
                    // 过滤出安装包名没有下载记录的快爬槽安装包
                    !VA_PRE_INSTALL_PACKAGE_LIST.contains(it) && !shellInstalledList.contains(it)
                }.toList().forEach { packageName ->
                    VaHelper.uninstallGame(packageName)
                }
        }
    }

    /**
     * 查获一个 Game 对应的目前 runType 对应的显示文字
     */
    @Suppress("unused")
    fun getRealGameRunTypeText(gameId: String): String {
        // An unknown id, or an entity whose file is missing, gives an empty string.
        val game = getGameById(gameId) ?: return ""
        return getRealGameRunTypeText(game)
    }

    /**
     * 查获一个 Game 对应的目前 runType 对应的显示文字
     */
    fun getRealGameRunTypeText(game: Game): String {
        return if (game.isVaGame()) {
            "启动"
        } else {
            "下载"
        }
    }

    /**
     * 安装已下载完成的安装包
     */
    fun installDownloadGame(entity: DownloadEntity) {
        GlobalActivityLifecycleObserver.safeShowDialogFragment {
            ApkController.installBySession(entity)
        }

    }

    /**
     * 获取对应ID的游戏
     */
    fun getGameById(id: String): Game? {
        // No re-download flag is passed, so a missing file just gives null, with no toast and no
        // restart.
        val entity = getValidDownloadEntityById(id) ?: return null
        return entity.toGame()
    }

    /**
     * 游戏运行方式是否是XAPK解析包
     */
    fun isCurrentXAPK(entity: DownloadEntity): Boolean {
        return entity.fileType == ".xapk"
    }

    /**
     * 如果用户有这个游戏的下载实体，同步下载实体的数据到新的runType
     */
    fun maybeOverrideRunTypeByPhoneEnviBeforeDownloadGame(game: Game): Game {
        // A game with no download entity is returned unchanged.
        val entity = DownloadRepository.findDownloadEntityById(game.id)
        if (entity != null) {
            // 是VA安装游戏，需要重置runType
            if (entity.isVaGame) {
                game.runType = entity.gameRunType
                // 检验是否过时
                val convertNewRunType = VaHelper.convertAutoMatchToNewRunType(game.runType)
                // A "download" result from the conversion is ignored, so the game keeps the run
                // type stored on the entity.
                if (convertNewRunType != "download") {
                    game.runType = convertNewRunType
                }
            } else {
                // Non-VA entities are always forced to "download".
                game.runType = "download"
            }
        }
        return game
    }

    /**
     * 卸载已安装的游戏；未安装时删除对应的游戏下载数据
     */
    fun uninstallGame(entity: DownloadEntity) {
        clearGameLocalData(entity)
        val downloadEntityPackageName = entity.packageName
        val isVaGame = entity.isVaGame
        // If the package is not installed, the record is deleted and its download cancelled. If it
        // is installed, only the package is uninstalled and the record stays.
        if (!DownloadRepository.isInstalled(isVaGame, entity.packageName)) {
            // 若安装包不存在，删除游戏下载信息
            deleteGamesInDatabase(entity)
        } else {
            if (isVaGame) {
                VaHelper.uninstallGame(downloadEntityPackageName)
            } else {
                SessionPackageInstaller.uninstall(App.app, downloadEntityPackageName)
            }
        }
    }

    /**
     * These packages are never uninstalled by clearUnUsedPackage, even when they have no download
     * record.
     */
    val VA_PRE_INSTALL_PACKAGE_LIST =
        listOf("com.vivo.sdkplugin", "com.xiaomi.gamecenter.sdk.service", "com.selvavia.gamespace.media.module")

    /**
     * Clears local data for every record with this package name but deletes no records. The
     * uninstall only happens if the check with isVaGame set to false reports the package as
     * installed.
     */
    fun uninstallLocalGames(packageName: String) {
        DownloadRepository.getDownloadList()
            .filter { it.packageName == packageName }
            .forEach {
                clearGameLocalData(it)
            }
        if (DownloadRepository.isInstalled(false, packageName)) {
            SessionPackageInstaller.uninstall(App.app, packageName)
        }
    }
}
