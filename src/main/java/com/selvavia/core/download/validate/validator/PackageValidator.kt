/*
 * Runs the download checks for one game in order: missing apk, blank package name, no network,
 * then package-name conflict. A failed check hands a PackageUiTask to handleUiTask and stops. The
 * conflict check is a one-value flow run on Dispatchers.IO. If a conflict is found, a task
 * carrying its details and the download entity is shown; if there is none, or anything is thrown,
 * control moves on through next().
 */
package com.selvavia.core.download.validate.validator

import com.lg.common.utils.NetworkUtils
import com.selvavia.App
import com.selvavia.core.common.utils.toDownloadEntity
import com.selvavia.core.download.ApkController
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.ConflictPackageInfo
import com.selvavia.core.download.validate.uitask.PackageUiTask
import com.selvavia.core.extension.apk
import com.selvavia.core.extension.getPackageName
import com.selvavia.shell.data.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** 包名合法性检测 **/
class PackageValidator(_game: Game, _next: DownloadValidator? = null) :
    DownloadValidator(_game, _next) {

    override suspend fun validate() {
        super.validate()
        // 1.游戏版本没有上架、2.游戏版本没有下载链接
        if (game.apk == null) {
            handleUiTask(PackageUiTask(toastType = 0, _validator = this))
            return
        }
        // 3.游戏包名为空白字符
        if (game.getPackageName().isBlank()) {
            handleUiTask(PackageUiTask(toastType = 1, _validator = this))
            return
        }
        // 4.当前没有安装本地化引擎
        if (!NetworkUtils.isNetworkAvailable(App.app)) {
            // toastType 2 is used when NetworkUtils reports no available network for the app
            // context.
            handleUiTask(PackageUiTask(toastType = 2, _validator = this))
            return
        }
        // 5.包名冲突检测
        val downloadEntity = game.toDownloadEntity()
        // Any exception in the flow, such as getPackageInfo failing, is caught and the chain
        // continues through next().
        checkPackageNameConflict(downloadEntity)
            .flowOn(Dispatchers.IO)
            .catch {
                next() }
            .collectLatest {
                if (it.hasConflict) {
                    handleUiTask(PackageUiTask(conflictPackageInfo = it, entity = downloadEntity, _validator = this))
                } else {
                    next()
                }
            }
    }

    /**
     * ApkController decides whether a clash exists; this only fills in the name and icon to show.
     */
    private fun checkPackageNameConflict(entity: DownloadEntity): Flow<ConflictPackageInfo> =
        flow {
            var conflictPackageInfo: ConflictPackageInfo
            var hasConflict = ApkController.isPackageNameConflict(entity)
            if (hasConflict && entity.isVaGame) {
                // 检测到的是自己
                val compareDownloadEntity =
                    DownloadRepository.downloadList.firstOrNull {
                        // The different id excludes the entity's own record, so a match only on
                        // itself emits the default ConflictPackageInfo.
                        it.isVaGame
                                && entity.packageName == it.packageName
                                && entity.id != it.id
                    }
                conflictPackageInfo = if (compareDownloadEntity != null) {
                    ConflictPackageInfo(
                        true,
                        compareDownloadEntity.fullName,
                        iconUrl = compareDownloadEntity.icon
                    )
                } else {
                    ConflictPackageInfo()
                }
            } else if (hasConflict) {
                // Here the clash is an installed app, so its label and icon come from the system
                // package manager.
                val packageManager = App.app.packageManager
                // 检测到的是系统内存在的
                val packageInfo = packageManager.getPackageInfo(entity.packageName, 1)
                // The !! throws when applicationInfo is null, which lands in the catch above.
                val fullName = packageInfo.applicationInfo!!.loadLabel(packageManager).toString()
                val icon = packageInfo.applicationInfo!!.loadIcon(packageManager)
                conflictPackageInfo = ConflictPackageInfo(
                    true,
                    fullName,
                    icon
                )
            } else {
                conflictPackageInfo = ConflictPackageInfo()
            }
            emit(conflictPackageInfo)
        }

}
