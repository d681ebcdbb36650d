/*
 * Groups the install, package-conflict and launch helpers for downloaded games. installBySession
 * runs isSafeGetFile before it hands the file to SessionPackageInstaller. isPackageNameConflict
 * checks DownloadRepository's full list and its installed state for a package-name clash. launch
 * starts the package and then stores lastPlayedTime through DownloadMessageHandler on an IO
 * thread.
 */
package com.selvavia.core.download

import android.os.Build
import androidx.core.content.FileProvider
import com.lg.common.extensions.ApplicationHolder
import com.lg.common.runOnIoThread
import com.lg.common.utils.PackageUtils
import com.selvavia.App
import com.selvavia.core.common.SensorsDataLog
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.floatingWindow
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.getPackageName
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.shell.data.Game
import com.session.installer.SessionPackageInstaller
import java.io.File

object ApkController {

    fun installBySession(entity: DownloadEntity) {
        GlobalActivityLifecycleObserver.safeShowDialogFragment {
            // The file is checked inside the callback, so a package removed before the dialog host
            // is ready is skipped silently.
            if (isSafeGetFile(entity)) {
                SessionPackageInstaller.install(it,entity.id,entity.filePath)
            }
        }
    }


    /**
     * 检查是否存在信息包名与跟安装游戏冲突的游戏信息
     * 假如:a.apk下载至本地.未安装
     *     b.apk已安装
     *
     * 此时a.apk安装.a.apk的包名与b.apk包名冲突,那么就会发生替换安装.
     * 即a.apk会替换b.apk,所以b.apk在下载列表需要被归类到 包被替换后new 的游戏详情收下/未安装都需要被隐藏,所以返回true
     */
    fun isPackageNameConflict(incomingDownloadEntity: DownloadEntity): Boolean {
        val data            = DownloadRepository.allDownloadList
        val installed       = DownloadRepository.isInstalled(incomingDownloadEntity.isVaGame,incomingDownloadEntity.packageName)
        // For a VA entity, a downloaded VA entry with the same id and package counts as itself and
        // gives false; otherwise a conflict needs a downloaded VA entry with the same package and
        // a different id. Example: incoming id a, package p, with only a downloaded VA entry b/p:
        // neither check matches, so the method returns true.
        if (incomingDownloadEntity.isVaGame) {
            //虚拟游戏被设置虚拟途径安装
            if (data.any { entity -> entity.isVaGame && entity.status == ApkStatus.DOWNLOADED && entity.id == incomingDownloadEntity.id && entity.packageName == incomingDownloadEntity.packageName}) {
                return false
            }else if (!data.any { entity -> entity.isVaGame && entity.status == ApkStatus.DOWNLOADED && incomingDownloadEntity.packageName == entity.packageName && incomingDownloadEntity.id  != entity.id}) {
                return false
            }
        }else {
            //游戏被设置为真实途径安装
            if (!installed) {
                //原本是没有安装过的.
                return false
            }else if (data.any { entity -> !entity.isVaGame && incomingDownloadEntity.id == entity.id && incomingDownloadEntity.packageName == entity.packageName}) {
                //如果下载至本地的包名和改id的游戏包对应且包名与传入包相同,那么他们是同一个但是安装未检测到?
                return false
            }
        }
        // Also reached when a non-VA package is installed and no non-VA entry has both its id and
        // its package.
        return true
    }

    /**
     * 是否能安全的获取应用安装包.
     * 原理:根据安装包路径获取FileProvider(核实安装包存在与否)
     */
    fun isSafeGetFile(entity: DownloadEntity): Boolean {
        // On Android 7.0 and later, FileProvider.getUriForFile with the app's package name as
        // authority throws if the path is outside the provider's configured roots; the catch turns
        // that into false even for a file that exists.
        return try {
            val filePath = entity.filePath
            if (File(filePath).exists()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 检查在安卓7.0上，是否能获取准确的content://路径
                    val contentUri = FileProvider.getUriForFile(
                        ApplicationHolder.app,
                        ApplicationHolder.app.packageName,
                        File(filePath)
                    )
                    contentUri.toString().isNotEmpty()
                }
                true
            }else{
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    fun launch(game: Game) {
        SensorsDataLog.logFirstPlay(game)
        // A local record adds a toast map built from it and its pageSource to the launch-failure
        // toast.
        val localEntity = DownloadMessageHandler.findEntity(game.id)
        if (localEntity != null){
            PackageUtils.launchAppWithRawToastMap(
                App.app,
                game.getPackageName(),
                "无法启动游戏",
                localEntity.toGame().toToastMap(localEntity.pageSource)
            )

        }else{
            PackageUtils.launchAppWithToast(
                App.app,
                game.getPackageName(),
                "无法启动游戏"
            )
        }

        localEntity?.also { entity ->
            entity.lastPlayedTime = System.currentTimeMillis()
            runOnIoThread {
                DownloadMessageHandler.updateDownloadToDatabase(entity)
            }
        }
        // The floating-window flag comes from the repository's game record; no record logs false.
        val floatingWindow = DownloadRepository.findGameById(game.id)?.floatingWindow
        LogUtils.logDownloadGameLaunch(
            game.id, game.name, game.localVar["source"] ?: "",
            floatingWindow?.active == true
        )
    }

}
