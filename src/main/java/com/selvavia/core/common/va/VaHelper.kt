/*
 * Installs and launches games inside a virtual-app environment through VirtualAppUtils, then
 * reports each outcome to logs, toasts, RxBus events and the stored download record. installGame
 * and launchGame block the calling thread, and installGameWithFlow and launchGameWithFlow wrap
 * them in flows that emit a single Boolean. Failures save the game id in launchFailedGameId, and
 * successful launches save a timestamped id. The two feedback-dialog methods read these values
 * later and clear them once a dialog is shown. While an install runs, its APK path sits in
 * mInstallingVaPathSet so isThisVaGameInstalling can answer. Session ids and pending-dialog ids
 * are also kept in SharedPreferences.
 */
package com.selvavia.core.common.va

import android.content.pm.PackageInstaller
import android.os.DeadObjectException
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import com.lg.common.runOnIoThread
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.FileUtils
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.SensorsDataLog
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.GameExceptionHandler
import com.selvavia.core.common.utils.PackageHelper
import com.selvavia.core.common.utils.SentryHelper
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.RDownloadManager
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.*
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxDataPackageInfo
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.ApiService
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.dialog.FeedbackDialogFragment
import com.selvavia.shell.flashplay.FlashPlayProtectionFragment
import com.selvavia.shell.flashplay.GameSpaceFabHelper
import com.selvavia.shell.flashplay.helper.FlashPlayProtectionHelper
import com.selvavia.shell.gamecenter.fragment.LoadingFragment
import com.selvavia.shell.main.CommonActivity
import com.selvavia.shell.main.SplashActivity
import com.selvavia.shell.datatrack.DataTrackProvider
import com.session.installer.SessionPackageInstaller
import com.belrofen.sdk.bridge.remote.AppInstalledInfo
import com.belrofen.sdk.client.ClientStartParams
import com.belrofen.sdk.utils.VirtualAppUtils
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object VaHelper {
    /**
     * These run types are compared against DownloadEntity.gameRunType. installGame maps
     * RUN_TYPE_32_LAUNCH to 1, RUN_TYPE_64_LAUNCH to 2 and every other value to 0 before passing
     * it to the installer.
     */
    const val RUN_TYPE_AUTO_MATCH = "auto_match"
    const val RUN_TYPE_DOWNLOAD = "download"
    const val RUN_TYPE_64_LAUNCH = "64bit_launch"
    const val RUN_TYPE_32_LAUNCH = "launch"

    /**
     * An in-memory map from game id to session id. generateNewSessionIdForLaunch writes it, and
     * getVAGameSessionId reads it before falling back to SharedPreferences. Being a
     * ConcurrentHashMap, it can be read and written from different threads without outside
     * locking.
     */
    val sessionIdMap = ConcurrentHashMap<String, String>()

    /**
     * Turns an installer return code into a reason string for the completion logs. -1 and the
     * framework PackageInstaller failure constants are matched first, then the literal codes 8 to
     * 17. Any other code falls back to the prefixed text, so 42 becomes "未知加载失败-42". installGame
     * only calls this for positive codes, or for -1 when the package turns out not to be
     * installed.
     */
    private fun convertInstallRetToFailedReason(ret: Int): String {
        return when (ret) {
            -1 -> "STATUS_INSTALL_RETURN_NULL"
            PackageInstaller.STATUS_FAILURE_BLOCKED -> "STATUS_FAILURE_BLOCKED" // 用户安装被阻止
            PackageInstaller.STATUS_FAILURE_ABORTED -> "STATUS_FAILURE_ABORTED" // 用户中止安装
            PackageInstaller.STATUS_FAILURE_INVALID -> "STATUS_FAILURE_INVALID" // 文件无效
            PackageInstaller.STATUS_FAILURE_CONFLICT -> "STATUS_FAILURE_CONFLICT" // 安装冲突
            PackageInstaller.STATUS_FAILURE_STORAGE -> "STATUS_FAILURE_STORAGE" // 存储空间不足
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> "STATUS_FAILURE_INCOMPATIBLE" // 安装包不兼容
            8 -> "STATUS_FAILURE_NO_BASE_APK" // 基础安装包不存在
            9 -> "STATUS_FAILURE_APKS_APKPATH_ERROR"
            10 -> "STATUS_FAILURE_XAPK_OBBPATH_ERROR"
            11 -> "STATUS_FAILURE_INVALID_SCHEME_NULL"
            12 -> "STATUS_FAILURE_INVALID_NO_PACKAGE_OR_FILE"
            13 -> "STATUS_FAILURE_INVALID_PACKAGE_ERROR"
            14 -> "STATUS_FAILURE_INVALID_FILE_ERROR"
            15 -> "STATUS_FAILURE_INVALID_PACKAGEFILE_ERROR"
            16 -> "STATUS_FAILURE_INVALID_PARSEAPK_ERROR"
            17 -> "STATUS_FAILURE_CREATE_ERROR"
            else -> "未知加载失败-$ret"
        }
    }

    /**
     * 安装游戏
     */
    private fun installGame(
        downloadEntity: DownloadEntity,
        isXapk: Boolean = false,
        isNeedGameLaunchReport: Boolean = false
    ): Boolean {
        // Stays empty on success. It is filled only on the failure branches, so a thrown exception
        // leaves it empty and the failure log records "[]".
        var abortReason = ""
        val apkPath = downloadEntity.filePath
        // A filePath of "unknown" returns false at once. This happens before the path is tracked,
        // so no failure toast, event or log is produced.
        if (apkPath == "unknown") {
            return false
        }
        // The path is added before installing so isThisVaGameInstalling reports true during the
        // install. It is removed again just before the method returns.
        mInstallingVaPathSet.add(apkPath)
        // For example, "launch" gives 1, "64bit_launch" gives 2, and "download" or "auto_match"
        // gives 0.
        val runNotArm: Int = when (downloadEntity.gameRunType) {
            RUN_TYPE_32_LAUNCH -> {
                1
            }

            RUN_TYPE_64_LAUNCH -> {
                2
            }

            else -> 0
        }
        // Stays 0 if an exception is thrown before the installer returns.
        var ret = 0
        var result = true
        // Marks that the catch block already reported the failure to GameExceptionHandler, so the
        // check further down does not report it a second time.
        var isThrownInstallError = false
        try {
            val game = DataTrackProvider.getGame(downloadEntity.id)

            // Start-of-install log. The source comes from the game's localVar map only when that
            // map is non-empty; otherwise an empty string is sent.
            LogUtils.logVaInstall(
                if (game?.localVar.isNullOrEmpty()) "" else game?.localVar?.get("source") ?: "",
                downloadEntity.id,
                downloadEntity.displayName,
                downloadEntity.gameType,
                game?.getTagNameList() ?: "",
                if (game == null) 0L else game.getApkSize(),
                game?.nameSuffix ?: "",
                game?.nameTag ?: "",
            )

            // XAPK installs pass the unzipped OBB and APK paths. hasObb is derived from the OBB
            // path, so an empty OBB path installs the bundle without OBB data.
            ret = if (isXapk) {
                val obbPath = downloadEntity.xApkUnZippedObbPath
                val apkDppath = downloadEntity.xApkUnZippedApkPath
                val obbPkgName = downloadEntity.packageName
                val hasObb = obbPath.isNotEmpty()
                Timber.d("haha hasObb = $hasObb obbPath = $obbPath apkPath = $apkDppath packageName = $obbPkgName")
                VirtualAppUtils.installBundle(
                    hasObb,
                    obbPath,
                    apkDppath,
                    obbPkgName,
                    runNotArm
                )
            } else {
                VirtualAppUtils.installApk(apkPath, runNotArm)
            }
            Timber.d("haha 安装结果 ret = $ret")
            // Any positive code is a failure. Zero and negative codes other than -1 leave result
            // true.
            if (ret > 0) {
                result = false
                abortReason = convertInstallRetToFailedReason(ret)
            }
            // -1 is treated as ambiguous, so the package's presence decides the result. For
            // example, ret -1 with the package now present gives success, and the success log
            // records "STATUS_INSTALL_RETURN_NULL" as its reason.
            if (ret == -1) {
                result = VirtualAppUtils.isPackageInstalled(downloadEntity.packageName)
                if (!result) {
                    abortReason = convertInstallRetToFailedReason(ret)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A DeadObjectException means the remote binder process is gone. It is reported as an
            // AIDL disconnect in addition to the generic install failure.
            if (e is DeadObjectException) {
                GameExceptionHandler.handleAIDLDisconnectError(
                    "AppManager->installPackage",
                    e
                )
            }
            GameExceptionHandler.handleGameInstallFailed(e, downloadEntity)
            // Lets showFeedbackDialogIfExitUnexpectedlyBeforeLaunch offer a feedback dialog for
            // this game later.
            launchFailedGameId = downloadEntity.id
            val desc = "V模块安装时闪退了，${e.localizedMessage} (这个 toast 只会在测试包显示，别慌)"
            LogUtils.logError(desc)
            isThrownInstallError = true
            result = false
        }
        // The failure path runs in this order: an optional launch report, the failure exception if
        // not already sent, a toast, the ACTION_PACKAGE_INSTALLED_FAILED event, the completion
        // log, and a one-time plugin-failure log.
        if (!result) {
            if (isNeedGameLaunchReport) {
                // If either protection flag cannot be read, both fall back to false so the launch
                // report is still sent.
                val flashPlayProtectionMap = try {
                    Pair(
                        FlashPlayProtectionHelper.getFlashPlayProtectionValue("locationProtect"),
                        FlashPlayProtectionHelper.getFlashPlayProtectionValue("infoProtect")
                    )
                } catch (e: Exception) {
                    Pair(false, false)
                }
                val game = downloadEntity.toGame()
                val location = flashPlayProtectionMap.first
                val info = flashPlayProtectionMap.second
                val personalCertStatus = PersonalCertificationRepository.personalCertificationStatus
                LogUtils.logLaunchGame(
                    id = game.id,
                    name = game.name,
                    category = game.category,
                    action = if (game.isVaGame()) "启动" else "下载",
                    location = downloadEntity.pageSource,
                    tagNameList = DataTrackProvider.getGame(game.id)?.getTagNameList() ?: "",
                    pcs = personalCertStatus,
                    runType = game.runType,
                    adSdkVersion = downloadEntity.adSdkVersion,
                    isSpeed = DownloadRepository.findGameById(downloadEntity.id)?.va?.speed ?: false,
                    nameSuffix = game.nameSuffix,
                    nameTag = game.nameTag,
                    personalInfoProtection = info,
                    locationProtection = location,
                    gameSpaceTagJson = game.getGameSpaceTagJson()
                )
            }
            // Together with the catch block, this sends exactly one handleGameInstallFailed per
            // failed install. When no exception was thrown, a synthetic exception carrying the
            // return code is sent instead.
            if(!isThrownInstallError){
                GameExceptionHandler.handleGameInstallFailed(IllegalStateException("install fail, result.status = ${ret}"), downloadEntity)
            }
            ToastHelper.toastWithMap(
                "游戏加载失败", downloadEntity.toGame().toToastMap(
                    downloadEntity.pageSource
                )
            )
            RxBus.post(
                RxEvent.Type.ACTION_PACKAGE_INSTALLED_FAILED, downloadEntity.packageName
            )

            val game = DataTrackProvider.getGame(downloadEntity.id)

            LogUtils.logVaInstallComplete(
                if (game?.localVar.isNullOrEmpty()) "" else game?.localVar?.get("source") ?: "",
                downloadEntity.id,
                downloadEntity.displayName,
                downloadEntity.gameType,
                game?.getTagNameList() ?: "",
                if (game == null) 0L else game.getApkSize(),
                result,
                "[$abortReason]",
                downloadEntity.gameRunType,
                game?.nameSuffix ?: "",
                game?.nameTag ?: "",
            )

            // Runs only for packages in the Google frames set, and only while the
            // "google_app_install_failed" flag is unset. It logs the game details stored under the
            // google_app_install_* keys, then sets the flag and blanks those keys so later
            // failures do not log again.
            if (SettingsRepository.getGoogleFramesSet().contains(downloadEntity.packageName) && !SPUtils.getBoolean(
                    "google_app_install_failed", false
                )
            ) {
                LogUtils.logInstallPlugin(
                    action = "gamespace_install_plugin_fail",
                    game_id = SPUtils.getString("google_app_install_game_id"),
                    name = SPUtils.getString("google_app_install_game_name"),
                    reason = abortReason,
                    nameSuffix = SPUtils.getString("google_app_install_name_suffix"),
                    nameTag = SPUtils.getString("google_app_install_name_tag")
                )
                SPUtils.setBoolean("google_app_install_failed", true)
                SPUtils.setString("google_app_install_game_id", "")
                SPUtils.setString("google_app_install_game_name", "")
                SPUtils.setString("google_app_install_name_suffix", "")
                SPUtils.setString("google_app_install_name_tag", "")
            }
        } else {
            // On success the download is marked DOWNLOADED, the session installer deletes its
            // stored package for this id, and ACTION_PACKAGE_ADDED is posted.
            DownloadMessageHandler.updateAndNotifyStatusChanged(downloadEntity, ApkStatus.DOWNLOADED)
            SessionPackageInstaller.deletePackageWhenInstallSuccess(downloadEntity.id)
            RxBus.post(
                RxEvent.Type.ACTION_PACKAGE_ADDED,
                RxDataPackageInfo(true, downloadEntity.packageName)
            )

            val game = DataTrackProvider.getGame(downloadEntity.id)

            LogUtils.logVaInstallComplete(
                if (game?.localVar.isNullOrEmpty()) "" else game?.localVar?.get("source") ?: "",
                downloadEntity.id,
                downloadEntity.displayName,
                downloadEntity.gameType,
                game?.getTagNameList() ?: "",
                if (game == null) 0L else game.getApkSize(),
                true,
                if (ret == -1) "STATUS_INSTALL_RETURN_NULL" else abortReason,
                downloadEntity.gameRunType,
                downloadEntity.nameSuffix,
                downloadEntity.nameTag,
            )
        }
        // This removal undoes the add made before the install. An exception caught inside the try
        // still reaches this line.
        mInstallingVaPathSet.remove(apkPath)
        return result
    }

    /**
     * 安装游戏
     */
    suspend fun installGameWithFlow(
        entity: DownloadEntity,
        isXApk: Boolean,
        isNeedGameLaunchReport: Boolean = false
    ) = flow {
        // Each collection of the flow runs the install again. This catch also turns exceptions
        // thrown from installGame's reporting code, outside its own try, into an emitted false.
        val result = try {
            installGame(entity, isXApk, isNeedGameLaunchReport)
        } catch (e: Exception) {
            val desc = "V模块安装时闪退了，${e.localizedMessage} (这个 toast 只会在测试包显示，别慌)"
            LogUtils.logError(desc)
            false
        }
        emit(result)
    }

    /**
     * Makes blocking calls to the virtual-app service and the repositories, so it is meant to run
     * off the main thread.
     */
    @WorkerThread
    fun launchGame(downloadEntity: DownloadEntity): Boolean {
        // Unused packages are cleared before every launch attempt, including attempts that later
        // fail.
        SDGGameController.clearUnUsedPackage()
        var result = true
        try {
            SensorsDataLog.logFirstPlay(downloadEntity.toGame())
            TokenRepository.isUserLogin()
            val token = TokenRepository.getLocalToken()
            val appKey = downloadEntity.id
            val appName = downloadEntity.displayName
            val nameSuffix = downloadEntity.nameSuffix
            val nameTag = downloadEntity.nameTag
            val appIcon = downloadEntity.icon
            val game = DownloadRepository.findGameById(downloadEntity.id)
            val isOpenDistanceSpeedOptim =
                game?.va?.speed ?: false
            var isGameMirrored = downloadEntity.isGameMirrored()
            var runType = downloadEntity.gameRunType
            // With no top activity, or a cleared reference, result becomes false and the app is
            // not started. return@let leaves only the lambda, so the timestamp and failure
            // reporting below still run.
            GlobalActivityLifecycleObserver.getTopActivity().let { reference ->
                if (reference == null || reference.get() == null) {
                    result = false
                    return@let
                }

                GameSpaceFabHelper.showFloating(null)

                val packageName = downloadEntity.packageName
                val deviceId = App.deviceID
                val channel = App.channel
                val versionName = App.appVersion
                val isDirectToSuperSpace = true
                // The id is read here, not generated. If generateNewSessionIdForLaunch was never
                // called for this game and nothing is stored, an empty string is passed.
                val sessionId = getVAGameSessionId(appKey)
                // Missing tag_info gives SDK version 0 and a null wrongSystem. When present,
                // wrongSystem is passed as JSON.
                val androidSdkVersion = game?.tag_info?.androidSdkVersion ?: 0
                val wrongSystem = game?.tag_info?.wrongSystem?.let { GsonUtils.toJson(it) }
                // The arguments are positional, so their order must match the ClientStartParams
                // constructor.
                val clientStartParams = ClientStartParams(
                    appKey,
                    appIcon,
                    appName,
                    nameSuffix,
                    nameTag,
                    runType,
                    deviceId,
                    token,
                    channel,
                    versionName,
                    isOpenDistanceSpeedOptim,
                    isDirectToSuperSpace,
                    isGameMirrored,
                    sessionId,
                    androidSdkVersion,
                    wrongSystem
                )
                // The whole parameter object is sent to the virtual app as one JSON string, and
                // the call's Boolean becomes the launch result.
                result = VirtualAppUtils.startAppWithParams(
                    packageName, 0, GsonUtils.toJson(clientStartParams)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is DeadObjectException) {
                GameExceptionHandler.handleAIDLDisconnectError(
                    "AppManager->startApp",
                    e
                )
            }
            GameExceptionHandler.handleGameActivityLaunchFailed(e, downloadEntity)
            // Same hand-off as for install failures, so the before-launch feedback dialog can pick
            // this game up.
            launchFailedGameId = downloadEntity.id
            result = false
        }
        // The last-played time is updated and persisted whether the launch succeeded or not. The
        // database write is queued on the IO thread, so this method can return before it finishes.
        downloadEntity.lastPlayedTime = System.currentTimeMillis()
        runOnIoThread {
            DownloadMessageHandler.updateDownloadToDatabase(downloadEntity, true, true)
        }
        // On failure a Sentry event is sent that includes the current download-list size, followed
        // by a toast and a failed-launch log.
        if (!result) {
            SentryHelper.onEvent(
                "launch_failed",
                "game_id",
                downloadEntity.id,
                "package_name",
                downloadEntity.packageName,
                "download_list_size",
                DownloadRepository.getDownloadList().size.toString()
            )

            ToastHelper.toastWithMap(
                "游戏加载失败", downloadEntity.toGame().toToastMap(
                    downloadEntity.pageSource
                )
            )

            LogUtils.logLaunchVAGameFailed(
                downloadEntity.id, downloadEntity.displayName, downloadEntity.gameType
            )

        } else {
            // 记录最后一次加载成功的游戏：用于加载中关掉而引起的反馈弹窗加载
            mLastSuccessfullyLaunchedGame = System.currentTimeMillis() to downloadEntity.id

            LogUtils.logGameLaunchComplete(
                downloadEntity.pageSource,
                downloadEntity.id,
                downloadEntity.displayName,
                downloadEntity.gameType,
                DataTrackProvider.getGame(downloadEntity.id)?.getTagNameList() ?: "",
                if (downloadEntity.isVaGame) "启动" else "下载",
                downloadEntity.nameSuffix,
                downloadEntity.nameTag,
                gameRunType = downloadEntity.gameRunType
            )

            // The server is told about launches only on success. The request is not awaited.
            postVaLaunches(downloadEntity.id, downloadEntity.version)
        }
        // The pending-dialog entry is removed whether or not the launch succeeded.
        VaHelper.removePendingDialog(downloadEntity.id)
        return result
    }

    /**
     * Fire-and-forget: every observer callback is empty, so server errors are dropped and the
     * Disposable is not kept.
     */
    private fun postVaLaunches(id: String, version: String) {
        apiService.postVaLaunches(
            mapOf(
                "game_id" to id,
                "game_version" to version
            ).toRequestBody()
        ).compose(applySingleSchedulers())
            .subscribe(object : SingleObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: ResponseBody) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Unlike installGameWithFlow, this has no catch. Anything launchGame throws outside its own
     * try reaches the collector.
     */
    suspend fun launchGameWithFlow(entity: DownloadEntity) = flow {
        emit(launchGame(entity))
    }

    /**
     * Resolved from the Hilt singleton entry point on first access, which requires App.app to be
     * initialized by then.
     */
    val apiService: ApiService by lazy {
        EntryPointAccessors.fromApplication(
            App.app, SingletonEntryPoint::class.java
        ).apiService()
    }

    /**
     * Cache for getExtPluginVersion. It stays empty while the add-on package is not found.
     */
    var extVersion = ""

    /**
     * Set by failed installs and launches. It is cleared only after
     * showFeedbackDialogIfExitUnexpectedlyBeforeLaunch shows its dialog.
     */
    var launchFailedGameId = ""
    /**
     * Holds the launch time in epoch milliseconds and the game id of the last successful launch.
     */
    private var mLastSuccessfullyLaunchedGame: Pair<Long, String>? = null

    /**
     * Created on first use. The synchronized wrapper serializes each individual add, remove and
     * contains call.
     */
    private val mInstallingVaPathSet by lazy {
        Collections.synchronizedSet(HashSet<String>())
    }

    /**
     * Shows a feedback dialog when called within 5 seconds of the last successful launch. The
     * record is cleared only when the dialog is shown, or when the flash-play protection fragment
     * is on screen.
     */
    fun showFeedbackDialogIfLastSuccessfulLaunchedGameExitUnexpectedly(activity: AppCompatActivity) {
        val loadSeconds = mLastSuccessfullyLaunchedGame?.first
        val loadGameId = mLastSuccessfullyLaunchedGame?.second

        if (activity is CommonActivity && activity.getContentFragment() is FlashPlayProtectionFragment) {
            mLastSuccessfullyLaunchedGame = null
            return
        }
        // A splash activity returns without clearing the record, so a later call inside the window
        // can still show the dialog.
        if (activity is SplashActivity) {
            return
        }

        Timber.d("距离游戏打开时间（毫秒）: ${System.currentTimeMillis() - (loadSeconds ?: 0L)}")
        // For example, a launch at 10,000 ms and a call at 13,500 ms gives 3,500, which is under
        // 5,000, so the dialog is shown. A call at 15,000 ms shows nothing and leaves the record
        // in place.
        if (loadSeconds != null && loadGameId != null && System.currentTimeMillis() - loadSeconds < 5 * 1000L) {
            // The ignore list is one stored string checked with String.contains. Any stored text
            // that contains the id therefore suppresses the dialog.
            if (SPUtils.getString("ignored_feedback_game_id_list").contains(loadGameId)) {
                return
            }
            val downloadEntity = DownloadMessageHandler.findEntity(loadGameId)
            if (downloadEntity == null) {
                return
            }
            // Returning here or above leaves the record set, so a later call inside the window may
            // try again.
            val game = downloadEntity.toGame() ?: return
            FeedbackDialogFragment.show(activity, game)
            mLastSuccessfullyLaunchedGame = null
        }
    }

    /**
     * Offers feedback for the last game that threw during install or launch. This happens only
     * when the top activity is a CommonActivity not showing LoadingFragment, and the id is cleared
     * once the dialog is shown.
     */
    fun showFeedbackDialogIfExitUnexpectedlyBeforeLaunch() {
        if (launchFailedGameId.isNotEmpty() &&
            !SPUtils.getString("ignored_feedback_game_id_list")
                .contains(launchFailedGameId)
        ) {
            val topActivity = GlobalActivityLifecycleObserver.getTopActivity()?.get() ?: return
            if (topActivity !is CommonActivity) {
                return
            }
            if (topActivity.contentFragmentSimpleName == LoadingFragment::class.java.simpleName) {
                return
            }
            val downloadEntity = DownloadMessageHandler.findEntity(launchFailedGameId) ?: return
            val game = downloadEntity.toGame() ?: return
            FeedbackDialogFragment.show(topActivity, game)
            launchFailedGameId = ""
        }
    }

    /**
     * Looks up the entity by id and checks whether its file path is currently being installed. An
     * unknown id gives a null path, which is never in the set, so the result is false.
     */
    fun isThisVaGameInstalling(id: String): Boolean {
        val downloadEntity = DownloadMessageHandler.findEntity(id)
        return mInstallingVaPathSet.contains(downloadEntity?.filePath)
    }

    /**
     * The version is cached after the first non-empty read. While the add-on is missing, every
     * call repeats the package lookup and returns "".
     */
    fun getExtPluginVersion(): String {
        if (extVersion.isEmpty()) {
            val info = PackageHelper.getInstance().getPackageInfo("com.selvavia.shell.addon")
            extVersion = info?.versionName ?: ""
        }
        return extVersion
    }

    /**
     * Not cached, so the package manager is queried on every call.
     */
    fun isExtPluginInstalled(): Boolean {
        return PackageHelper.getInstance().getPackageInfo(
            "com.selvavia.shell.addon"
        ) != null
    }

    /**
     * Returns true only when the add-on is installed and its local version is lower than the
     * online version from the settings.
     */
    fun isOneClickPluginNeedUpdate(): Boolean {
        if (isExtPluginInstalled()) {
            val currentVersion =
                Version(getExtPluginVersion())
            val onlineVersion =
                SettingsRepository.getSettingsValue()?.vaLaunchSetting?.oneClickPlugin?.version

            if (currentVersion.isLowerThan(onlineVersion)) {
                return true
            }
        }
        return false
    }

    /**
     * Checks the memory map first, then SharedPreferences under "va_game_session_id-<gameId>", and
     * returns "" if neither has a value. A value found in preferences is not copied into the map.
     */
    fun getVAGameSessionId(gameId: String): String {
        var sessionId = sessionIdMap[gameId] ?: ""
        if (sessionId.isEmpty()) {
            sessionId = SPUtils.getString("va_game_session_id-${gameId}", "") ?: ""
        }
        return sessionId
    }

    /**
     * Each call creates a fresh UUID and writes it to both SharedPreferences and the map.
     * launchGame sends whatever value is stored at launch time.
     */
    fun generateNewSessionIdForLaunch(gameId: String): String {
        val sessionId = UUID.randomUUID().toString()
        SPUtils.setString("va_game_session_id-${gameId}", sessionId)
        sessionIdMap[gameId] = sessionId
        return sessionId
    }

    // region 待弹窗
    fun addPendingDialog(id: String) {
        // Pending-dialog ids are stored in one SharedPreferences string, with the most recently
        // added id first.
        VaPendingDialogDao.add(id)
    }

    fun removePendingDialog(id: String) {
        VaPendingDialogDao.remove(id)
    }

    fun clearAllPendingDialog() {
        VaPendingDialogDao.deleteAll()
    }

    fun getAllPendingDialog(): java.util.ArrayList<String> {
        return VaPendingDialogDao.getAll()
    }

    /**
     * One-time cleanup guarded by "clear_old_Va_data", which defaults to true. The flag is read on
     * the caller's thread and the work runs on the IO thread. The flag is cleared even when the
     * directory does not exist. When it does exist, the directory is deleted, paused VA downloads
     * are removed from the database, and the list is reloaded.
     */
    fun clearOldData() {
        val needClear = SPUtils.getBoolean("clear_old_Va_data", true)
        runOnIoThread {
            if (needClear) {
                val file = File("data/data/com.selvavia.shell/virtual/")
                val exist = file.exists()
                if (exist) {
                    FileUtils.deleteFile(file)
                    val downloadList = DownloadRepository.getDownloadList()
                    for (entity in downloadList) {
                        if (entity.isVaGame && entity.status == ApkStatus.PAUSED) {
                            App.app.downloadDao.deleteDownloadEntity(entity)
                        }
                    }
                    DownloadRepository.updateDownloadList()
                }
                SPUtils.setBoolean("clear_old_Va_data", false)
            }
        }
    }

    /**
     * For example, "auto_match" becomes "download", and "launch" is returned unchanged.
     */
    fun convertAutoMatchToNewRunType(runType: String): String {
        if (runType == VaHelper.RUN_TYPE_AUTO_MATCH) {
            return VaHelper.RUN_TYPE_DOWNLOAD
        }
        return runType
    }

    /**
     * Creates the per-package directory under the download root if it is missing. The result
     * always ends with a separator, such as PATH_TO_STORE + "/pkg/".
     */
    fun getDownloadPathByPackageName(packageName: String): String {
        val baseFile =
            File(RDownloadManager.PATH_TO_STORE + File.separator + packageName + File.separator)
        if (!baseFile.exists()) {
            baseFile.mkdirs()
        }
        return baseFile.absolutePath + File.separator
    }

    /**
     * Keeps an ordered list of game ids as one SharedPreferences string, joined with
     * SEARCH_KEY_DIVIDER.
     */
    private object VaPendingDialogDao {
        private const val SEARCH_KEY_DIVIDER = "<-||->"
        private const val SP_KEY = "va_pending_dialog_dao"

        /**
         * An empty store just saves the bare id. Otherwise any existing copy is removed and the id
         * goes to the front, so adding "b" to "a<-||->b" gives "b<-||->a".
         */
        fun add(gameId: String) {
            if (SPUtils.getString(SP_KEY).isEmpty()) {
                SPUtils.setString(SP_KEY, gameId)
                return
            }
            val list = getAll()
            if (list.contains(gameId)) {
                list.remove(gameId)
            }
            list.add(0, gameId)
            // Joins the ids with the divider, putting none after the last one.
            val sb = StringBuilder()
            list.forEachIndexed { index, s ->
                sb.append(s)
                if (index != list.size - 1) {
                    sb.append(SEARCH_KEY_DIVIDER)
                }
            }
            SPUtils.setString(SP_KEY, sb.toString())
        }

        /**
         * Removing the only id writes "", which getAll reads back as an empty list.
         */
        fun remove(gameId: String) {
            if (SPUtils.getString(SP_KEY).isEmpty()) {
                return
            }
            val list = getAll()
            if (list.contains(gameId)) {
                list.remove(gameId)
            }
            val sb = StringBuilder()
            list.forEachIndexed { index, s ->
                sb.append(s)
                if (index != list.size - 1) {
                    sb.append(SEARCH_KEY_DIVIDER)
                }
            }
            SPUtils.setString(SP_KEY, sb.toString())
        }

        fun deleteAll() {
            SPUtils.setString(SP_KEY, "")
        }

        /**
         * Splitting an empty string yields one empty element, which is why that case returns an
         * empty list.
         */
        fun getAll(): ArrayList<String> {
            val list = SPUtils.getString(SP_KEY).split(SEARCH_KEY_DIVIDER)
            if (list.size == 1 && list[0].isEmpty()) {
                return arrayListOf()
            }
            return ArrayList(list)
        }
    }
    // endregion

    fun uninstallAllPackage() {
        // Only calls areExtAppsInstalledForUser(0) and ignores its result. Any exception is
        // reported as an AIDL disconnect.
        try {
            VirtualAppUtils.areExtAppsInstalledForUser(0)
        } catch (e: Exception) {
            GameExceptionHandler.handleAIDLDisconnectError(
                "AppManager->uninstallAllPackages",
                e
            )
        }
    }

    /**
     * Checks whether the package is installed in the virtual app. If it is not, an "uninstall
     * failed" toast is shown when an entity is given; if it is, ACTION_PACKAGE_REMOVED is posted.
     */
    fun uninstallGame(packageName: String, downloadEntity: DownloadEntity? = null) {
        val result = VirtualAppUtils.isInstalled(packageName)
        if (!result) {
            if (downloadEntity != null) {
                val game = downloadEntity.toGame()
                if (game != null) {
                    val map = game.toToastMap(downloadEntity.pageSource)
                    if (map != null) {
                        ToastHelper.toastWithMap(
                            "游戏卸载失败", map
                        )
                    }
                }
            }
        } else {
            RxBus.post(
                RxEvent.Type.ACTION_PACKAGE_REMOVED,
                RxDataPackageInfo(true, packageName)
            )
        }
    }

    /**
     * Any exception is logged and an empty list is returned, so callers cannot tell an error from
     * having no games.
     */
    fun getInstalledGameList(): List<AppInstalledInfo> {
        try {
            return VirtualAppUtils.getInstalledApps()
        } catch (e: Exception) {
            e.printStackTrace()
            val desc = "V模块获取游戏列表时闪退了，${e.localizedMessage} (这个 toast 只会在测试包显示，别慌)"
            LogUtils.logError(desc)
        }
        return listOf()
    }

    /**
     * The 64-bit run type reports the host app's version, and every other run type reports the
     * add-on's version.
     */
    fun getGameSpaceVersionWithTunType(runType: String): String {
        return if (runType == VaHelper.RUN_TYPE_64_LAUNCH) {
            App.appVersion
        } else {
            getExtPluginVersion()
        }
    }

    fun getObbFilePath(): String {
        return "/data/user/0/com.selvavia.gamespace/virtual/storage/emulated/0"
    }
}
