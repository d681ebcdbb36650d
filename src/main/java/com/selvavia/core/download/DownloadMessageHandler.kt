/*
 * Receives download engine callbacks as a DownloadListener and turns them into changes on stored
 * DownloadEntity rows, notifications, toasts, dialogs and analytics logs. The progress, size,
 * redirect and speed callbacks look up the entity through DownloadRepository, change it and write
 * it back through updateDownloadToDatabase, which samples speed and elapsed time before saving.
 * Engine statuses are mapped to ApkStatus and passed to onStatusChanged(gameId, ApkStatus), which
 * saves on a background executor and may start installation through installApp. init must run
 * first: it migrates the database, refreshes installed state and subscribes to package add and
 * remove events.
 */
package com.selvavia.core.download

import android.annotation.SuppressLint
import com.lg.common.extensions.isAppOnForeground
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.FileUtils
import com.lg.common.utils.SPUtils
import com.lg.download.DownloadError
import com.lg.download.DownloadStatus
import com.lg.download.TaskExecutor
import com.lg.download.listener.DownloadListener
import com.selvavia.App
import com.selvavia.core.common.ApkUtils
import com.selvavia.core.common.UpdateHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.*
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxDataPackageInfo
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.data.Game
import com.selvavia.shell.datatrack.DataTrackProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToLong

object DownloadMessageHandler : DownloadListener {

    /**
     * Written into download logs in place of game.localVar entries that are absent.
     */
    private const val LOG_FIELD_DEFAULT_VALUE = "-1"

    /**
     * Set when an installed-list refresh emits false, so that refreshInstalledListIfNeeded runs
     * the refresh again later.
     */
    internal var mShouldRefreshInstalledList = false

    var downloadGameAfterPluginInstalled: Game? = null
    /**
     * Resolved on first use, so App.app must already be set up before any method here touches the
     * DAO.
     */
    private val mDownloadDao by lazy { App.app.downloadDao }

    private fun deleteDownloadOfDatabase(downloadEntity: DownloadEntity) {
        mDownloadDao.deleteDownloadEntity(downloadEntity)
    }

    @SuppressLint("CheckResult")
    fun init() {
        // Order matters: the database is migrated before installed state is refreshed, and both
        // happen before the package subscriptions below can fire.
        modifyDownloadDbIfNeed()
        refreshDownloadListStatus()
        VaHelper.clearOldData()
        RxBus.toSimpleObservable(RxEvent.Type.ACTION_PACKAGE_ADDED)
            .subscribe {
                // Unchecked cast: the payload on this event type is taken to be RxDataPackageInfo.
                val event = it as RxEvent<RxDataPackageInfo>
                refreshDownloadListStatus()
                // The repository and DAO work runs on the background executor, not on the RxBus
                // delivery thread.
                TaskExecutor.getInstance().getBackgroundExecutor().execute {
                    DownloadRepository.getDownloadList().forEach {
                        // A task matches an installed app only when both the package name and the
                        // VA flag agree. A VA install therefore never touches a normal download
                        // with the same package, and the reverse also holds.
                        if (it.packageName != event.data.packageName || event.data.isVaGame != it.isVaGame) {
                            return@forEach
                        }
                        if (!it.isVaGame) {
                            // For a normal install, the downloaded package file is removed once
                            // the app is on the device. VA games keep their file.
                            FileUtils.deleteFile(it.filePath)
                        }
                        if (it.hasNewerApk()) {
                            it.isImportedFromLocal = false
                        }
                        updateDownloadToDatabase(it)
                    }
                    // Posted once, after every matching entity has been saved, so listeners see
                    // the finished state.
                    RxBus.post(RxEvent.Type.ACTION_PACKAGE_ADDED_COMPLETED)
                }
            }
        RxBus.toSimpleObservable(RxEvent.Type.ACTION_PACKAGE_REMOVED)
            .subscribe {
                refreshDownloadListStatus()
                if (it is RxEvent<*>) {
                    val data = it.data
                    if (data is RxDataPackageInfo) {
                        // Runs on the background executor because the filter and the DAO lookups
                        // hit the database.
                        TaskExecutor.getInstance().getBackgroundExecutor().execute {
                            // 卸载时同步删除对应任务
                            val entityList = DownloadRepository.getDownloadList().filter { downloadEntity ->
                                downloadEntity.packageName == data.packageName &&
                                        downloadEntity.isVaGame == data.isVaGame
                            }
                            // For each removed task, its copy row is deleted first, then the task
                            // itself is cancelled. This way no copy is left behind to replace it
                            // when the CANCELLED status arrives.
                            entityList.forEach { item ->
                                val copyItem = App.app.downloadDao.getDownloadEntityById(item.copyId)
                                if (copyItem != null) {
                                    App.app.downloadDao.deleteDownloadEntity(copyItem)
                                }
                                DownloadHelper.cancel(item.id)
                            }
                            // Refreshed once after all cancellations instead of once per entity.
                            updateDownloadList()
                        }
                    }
                }
            }
    }

    private fun cancelOnError(
        entity: DownloadEntity
    ) {
        DownloadHelper.cancel(entity.id)
    }

    /**
     * Stamps the modified time (unless told not to), updates the speed and time sampling fields,
     * then saves. A failure in the DAO update is caught and dropped, so the callers below go on to
     * refresh the list anyway.
     */
    fun updateDownloadToDatabase(
        downloadEntity: DownloadEntity,
        updateModifiedTime: Boolean = true,
        updateDownloadList: Boolean = false
    ) {
        if (updateModifiedTime) {
            downloadEntity.lastModifiedTime = System.currentTimeMillis()
        }
        // Sampling must come before the DAO write so the new sampling fields are saved in the same
        // update.
        samplingDownloadSpeedAndTime(downloadEntity)
        try {
            mDownloadDao.updateDownloadEntity(downloadEntity)
        } catch (e: Exception) {
        }
        if (updateDownloadList) {
            updateDownloadList()
        }
    }

    /**
     * Tracks actualDownloadTime and a list of speed samples in KB/s, each taken over a window of
     * at least 5 s, with at most 60 samples. Example: bytes 0 at t=0, 6 MB at t=6000, paused at
     * t=8000 gives one sample, and actualDownloadTime goes 6000 then 8000.
     */
    private fun samplingDownloadSpeedAndTime(downloadEntity: DownloadEntity) {
        // An entity that already has bytes but never began sampling is skipped entirely. So
        // sampling only covers downloads first seen from zero bytes.
        if (downloadEntity.lastSamplingTime == 0L && downloadEntity.downloadedBytes != 0L) {
            return
        }
        // First save of a fresh download: this opens the first sampling window. The DOWNLOADING
        // branch below then finds lastStatus equal to DOWNLOADING with an elapsed time near 0, so
        // it takes no sample yet.
        if (downloadEntity.downloadedBytes == 0L && downloadEntity.status == ApkStatus.DOWNLOADING && downloadEntity.lastSamplingTime == 0L) {
            // 其实就是downloadedBytes为0，直接开始采样
            downloadEntity.lastSamplingTime = System.currentTimeMillis()
            downloadEntity.lastStatus = ApkStatus.DOWNLOADING
            downloadEntity.actualDownloadTime = 0
            downloadEntity.lastSamplingBytes = 0
        }
        when (downloadEntity.status) {
            ApkStatus.DOWNLOADING -> {
                // Entering DOWNLOADING from another state, such as resuming from PAUSED, starts a
                // new window at the current byte count. Bytes fetched before the pause never count
                // toward the new window's speed.
                if (downloadEntity.lastStatus != ApkStatus.DOWNLOADING) {
                    // 第一次或者从其它状态转为下载，回到这个状态，要重新开算
                    downloadEntity.lastStatus = ApkStatus.DOWNLOADING
                    downloadEntity.lastSamplingTime = System.currentTimeMillis()
                    downloadEntity.lastSamplingBytes = downloadEntity.downloadedBytes
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    val samplingTime = currentTimeMillis - downloadEntity.lastSamplingTime
                    // Once 60 samples exist, lastSamplingTime stops moving. The time spent
                    // downloading is still counted, because leaving DOWNLOADING adds everything
                    // since the last sample.
                    if (samplingTime >= 5000L && downloadEntity.samplingSpeedList.size < 60) {
                        downloadEntity.actualDownloadTime += samplingTime
                        samplingSpeed(downloadEntity, samplingTime)
                        downloadEntity.lastSamplingTime = currentTimeMillis
                        downloadEntity.lastSamplingBytes = downloadEntity.downloadedBytes
                    }
                }
            }

            else -> {
                // Leaving DOWNLOADING closes the open window. Its time is always added, but a
                // partial speed sample is added only when the download finished.
                if (downloadEntity.lastStatus == ApkStatus.DOWNLOADING) {
                    // lastSamplingTime代表上一次记录的时间
                    val samplingTime = System.currentTimeMillis() - downloadEntity.lastSamplingTime
                    // 从下载状态退出，把这段时间加到已用下载时间中
                    downloadEntity.actualDownloadTime += samplingTime
                    if (downloadEntity.status == ApkStatus.DOWNLOADED && downloadEntity.samplingSpeedList.size < 60) {
                        // 下载完成的时候判断，采样时间的最后一段可能已经小于5秒
                        samplingSpeed(downloadEntity, samplingTime)
                    }
                }
                // Remembered so that the next DOWNLOADING save can tell a resume from a continuing
                // download.
                downloadEntity.lastStatus = downloadEntity.status
            }
        }
    }

    /**
     * Speed in KB/s with two decimals, taken from the bytes gained in this window. Example:
     * 5,242,880 bytes over 5000 ms gives 5120 KB / 5 s, stored as "1024.00".
     */
    private fun samplingSpeed(downloadEntity: DownloadEntity, samplingTime: Long) {
        val samplingBytes = downloadEntity.downloadedBytes - downloadEntity.lastSamplingBytes
        val speed = "%.2f".format(samplingBytes.toDouble() / 1024 / (samplingTime / 1000.toDouble()))
        downloadEntity.samplingSpeedList.add(speed)
    }

    override fun onError(
        id: String,
        error: DownloadError?,
        e: Exception?
    ) {
        // A callback with no error type is ignored entirely, with no notification, toast or log.
        if (error == null) {
            return
        }
        val downloadEntity = mDownloadDao.getDownloadEntityById(id)
        downloadEntity?.let {
            // Runs before the switch, so the notification reflects the entity as stored when the
            // error came in. Any failure here is printed and does not stop the error handling.
            runCatching { DownloadNotificationHelper.addOrUpdateDownloadNotification(it) }.onFailure { throwable ->
                throwable.printStackTrace()
            }
        }
        // Only the invalid-link errors and FILE_CORRUPTED cancel the task here. Network, disk and
        // other errors only show a toast and leave the task in place.
        when (error) {
            DownloadError.EMPTY_URL,
            DownloadError.HTTP_NOT_FOUND,
            DownloadError.CONTENT_LENGTH_IS_ZERO -> {
                downloadEntity?.let {
                    LogUtils.logDownloadLinkInvalidPop(
                        it.id,
                        it.displayName,
                        it.gameType,
                        it.nameSuffix,
                        it.nameTag
                    )
                }
                // Cancelled before the dialog so the dead link is not retried while the dialog is
                // open.
                DownloadHelper.cancel(id)
                GlobalActivityLifecycleObserver.safeShowDialogFragment { activity ->
                    DialogHelper.showDialog(activity, "温馨提示：", "游戏资源链接已失效，我们正在火速处理，请稍后再来", "确定", "")
                }
                downloadEntity?.let {
                    logDownloadStatusChanged(it, "下载失败")
                }
            }
            DownloadError.FILE_CORRUPTED -> {
                DownloadHelper.cancel(id)
                downloadEntity
                    ?.toGame()
                    ?.toToastMap(downloadEntity.pageSource)
                    ?.let { ToastHelper.toastWithMap("文件已损坏，请重新下载", it) }
            }
            // log 字段都填下载中断
            DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR,
            DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR,
            DownloadError.DOWNLOAD_CONNECTION_ERROR -> {
                ToastHelper.toast("网络连接失败，请检查后再试")
            }
            DownloadError.DISK_IS_FULL -> {
                ToastHelper.toast("磁盘已满，请预留充足空间供青柠盒子使用")
            }
            DownloadError.HIJACKED -> {
                ToastHelper.toast("链接被劫持了")
            }
            DownloadError.DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH -> {
                ToastHelper.toast("下载的文件长度与预期的不一致")
            }
            DownloadError.PREVIOUS_DOWNLOAD_IS_DELETED -> {
                ToastHelper.toast("旧任务已被删除")
            }
            else -> {}
        }
        // Adds a status log whose label depends on which group the error falls into; see
        // logDownloadError.
        downloadEntity?.let {
            logDownloadError(it, error)
        }

        val personalizationStatus = PersonalCertificationRepository.personalCertificationStatus
        val dataTrack = DataTrackProvider.getGame(id)
        // The app's own self-update is downloaded under its package name as the id. In that case
        // the update entity info is refreshed before logging.
        if (downloadEntity?.id == App.app.packageName) {
            UpdateHelper.modifyUpdateEntityInfo(downloadEntity)
        }

        // Failure record sent as a download-complete log with success false. Each missing entity
        // or tracking field falls back to "", 0 or "-1", so the log is sent even when the entity
        // row is gone.
        LogUtils.logDownloadComplete(
            downloadEntity?.id ?: "",
            downloadEntity?.displayName ?: "",
            downloadEntity?.gameType ?: "",
            dataTrack?.getTagNameList() ?: "",
            dataTrack?.getSize().orEmpty(),
            false,
            error.name,
            e?.localizedMessage.orEmpty(),
            e?.stackTraceToString().orEmpty(),
            if (downloadEntity?.isVaGame == true) "启动" else "下载",
            SDGGameController.getRealGameRunTypeText(downloadEntity?.id ?: ""),
            if (downloadEntity?.update == true) "更新" else "下载",
            downloadEntity?.pageSource ?: "",
            downloadEntity?.moduleId ?: "",
            downloadEntity?.moduleName ?: "",
            dataTrack?.localVar?.get("module_style") ?: "",
            (downloadEntity?.moduleSequence ?: "-1").toInt(),
            downloadEntity?.sequence ?: "-1",
            personalizationStatus,
            RDownloadManager.getDownloadThreadSize(),
            downloadEntity?.totalBytes ?: 0,
            downloadEntity?.taskId ?: "",
            RDownloadManager.isDownloadingExclude(downloadEntity?.id ?: ""),
            if (downloadEntity?.actualDownloadTime ?: 0 > 0) {
                "%.2f".format(downloadEntity?.actualDownloadTime!! / 1000.toDouble())
            } else {
                ""
            },
            downloadEntity?.samplingSpeedList.toString(),
            downloadEntity?.apkSource ?: "",
            downloadEntity?.nameSuffix ?: "",
            downloadEntity?.nameTag ?: "",
            downloadEntity?.version ?: "",
            downloadEntity?.gameSpaceTagList ?: ""
        )
    }

    /**
     * Inserts the row, then refreshes the in-memory list so that observers see the new task.
     */
    fun insertDownloadToDatabase(downloadEntity: DownloadEntity) {
        mDownloadDao.insertDownloadEntity(downloadEntity)
        updateDownloadList()
    }

    override fun onProgress(id: String, progress: Float) {
        val downloadEntity = findEntity(id) ?: return
        // The engine reports progress from 0 to 1, and the entity stores it from 0 to 100.
        // Example: 0.5 with totalBytes 1000 gives progress 50 and downloadedBytes 500.
        downloadEntity.progress = progress * 100
        // A progress of exactly 1.0 copies totalBytes directly, so a finished download matches its
        // total without float rounding.
        downloadEntity.downloadedBytes = if (progress != 1.0f) {
            (downloadEntity.totalBytes * progress).roundToLong()
        } else {
            downloadEntity.totalBytes
        }
        updateDownloadToDatabase(downloadEntity)
        updateDownloadList()
    }

    override fun onStatusChanged(id: String, status: DownloadStatus) {
        // Read straight from the DAO, while the ApkStatus overload below works on the repository's
        // entity found through findEntity.
        val entity = mDownloadDao.getDownloadEntityById(id)
        val appStatus = when (status) {
            DownloadStatus.COMPLETED -> ApkStatus.DOWNLOADED
            DownloadStatus.DOWNLOADING -> ApkStatus.DOWNLOADING
            DownloadStatus.PAUSED -> ApkStatus.PAUSED
            DownloadStatus.WAITINGWIFI -> ApkStatus.WAITINGWIFI
            DownloadStatus.QUEUED -> ApkStatus.QUEUED
            // Auto-paused tasks are shown the same way as those waiting for Wi-Fi.
            DownloadStatus.AUTOPAUSED -> ApkStatus.WAITINGWIFI
            DownloadStatus.CANCELLED -> ApkStatus.UNKNOWN
            else -> ApkStatus.UNKNOWN
        }

        // On completion, the extension is appended to the stored file name (.xapk or .apk) to
        // match the file type. installApp renames in the same way.
        if (appStatus == ApkStatus.DOWNLOADED && entity != null) {
            if (entity.fileType == ".xapk") {
                FileUtils.renameFile(
                    entity.dirPath + entity.fileName,
                    entity.dirPath + entity.fileName + ".xapk"
                )
            } else {
                FileUtils.renameFile(
                    entity.dirPath + entity.fileName,
                    entity.dirPath + entity.fileName + ".apk"

                )
            }
        }

        // On cancel, a copy entity pointed to by copyId takes over the cancelled task's id and
        // becomes a normal entry again. With no copy, the row is simply deleted. The early return
        // skips the queue resume and the status pipeline below.
        if (status == DownloadStatus.CANCELLED && entity != null) {
            val copyItem = mDownloadDao.getDownloadEntityById(entity.copyId)
            if (copyItem != null) {
                mDownloadDao.deleteDownloadEntity(copyItem)
                copyItem.id = entity.id
                copyItem.isCopy = false
                mDownloadDao.insertDownloadEntity(copyItem)
            } else {
                deleteDownloadOfDatabase(entity)
            }
            updateDownloadList()

            // Set only on the in-memory object so that the notification shows the task as gone.
            // The row has already been deleted or replaced.
            entity.status = ApkStatus.UNKNOWN
            DownloadNotificationHelper.addOrUpdateDownloadNotification(entity)
            return
        }

        if (status == DownloadStatus.COMPLETED || status == DownloadStatus.PAUSED) {
            // A completed or paused task frees a download slot, so queued tasks are given a chance
            // to start.
            DownloadHelper.resumeWaitingTask()
        }
        if (status == DownloadStatus.COMPLETED && entity != null) {
            entity.downloadedBytes = entity.totalBytes
        }

        // The lambda passed as block runs on the background executor after the database write, so
        // the logs see the saved status.
        onStatusChanged(id, appStatus) {
            logStatusChanged(it, status)
        }
    }

    /**
     * Sends the success log on COMPLETED and a status log on PAUSED. For CANCELLED it logs only
     * when the download had not reached totalBytes.
     */
    internal fun logStatusChanged(entity: DownloadEntity, status: DownloadStatus) {
        if (status == DownloadStatus.COMPLETED) {
            val personalizationStatus =
                PersonalCertificationRepository.personalCertificationStatus
            if (entity.id == App.app.packageName) {
                UpdateHelper.modifyUpdateEntityInfo(entity)
            }
            // 下载完成 log
            LogUtils.logDownloadComplete(
                id = entity.id,
                name = entity.displayName,
                extraTagName = entity.gameType,
                tagList = entity.tagNameList,
                size = entity.totalBytes.toString(),
                isSuccess = true,
                errorName = "",
                errorMsg = "",
                errorInfo = "",
                actionType = if (entity.isVaGame) "启动" else "下载",
                gameRunType = SDGGameController.getRealGameRunTypeText(entity.id),
                jumpType = if (entity.update) "更新" else "下载",
                pageSource = entity.pageSource,
                moduleId = entity.moduleId,
                moduleName = entity.moduleName,
                moduleType = entity.moduleStyle,
                moduleOrder = entity.moduleSequence.toInt(),
                gamePosition = entity.sequence,
                personalizationStatus = personalizationStatus,
                multiThreadingType = RDownloadManager.getDownloadThreadSize(),
                packageSize = entity.totalBytes,
                taskId = entity.taskId,
                isSignificantUntil = RDownloadManager.isDownloadingExclude(entity.id),
                actualDownloadTime = if (entity.actualDownloadTime > 0) {
                    "%.2f".format(entity.actualDownloadTime / 1000.toDouble())
                } else {
                    ""
                },
                downloadSpeedList = entity.samplingSpeedList.toString(),
                apkSource = entity.apkSource,
                gameNameSuffix = entity.nameSuffix,
                gameNameTag = entity.nameTag,
                versionName = entity.version,
                gameSpaceTagList = entity.gameSpaceTagList
            )
        }
        when (status) {
            DownloadStatus.PAUSED -> {
                logDownloadStatusChanged(entity, "暂停下载")
            }

            DownloadStatus.CANCELLED -> {
                if (entity.downloadedBytes != entity.totalBytes) {
                    logDownloadStatusChanged(entity, "未下载完成时删除下载任务")
                }
            }

            else -> {}
        }
    }

    /**
     * Size may arrive after a redirect, so the redirected URL is checked again for .xapk before
     * totalBytes is set and the start of the download is logged.
     */
    override fun onSizeReceived(id: String, fileSize: Long) {
        val downloadEntity = findEntity(id) ?: return
        downloadEntity.redirectedUrl?.let {
            if (it.contains(".xapk")) {
                downloadEntity.putFileType(".xapk")
            }
        }
        downloadEntity.totalBytes = fileSize
        updateDownloadToDatabase(downloadEntity, updateDownloadList = true)
        logDownloadStatusChanged(downloadEntity, "开始下载")
        updateDownloadList()
    }

    /**
     * Stores the final URL and detects the .xapk type from it, because the original URL may not
     * reveal the package type.
     */
    override fun onRedirectedUrl(id: String, redirectedUrl: String) {
        val downloadEntity = findEntity(id) ?: return
        downloadEntity.setRedirectedUrl(redirectedUrl)
        if (redirectedUrl.contains(".xapk")) {
            downloadEntity.putFileType(".xapk")
        }
        updateDownloadToDatabase(downloadEntity, updateDownloadList = true)
    }

    /**
     * The notification is updated before the database write, so the shown speed does not wait on
     * the DAO.
     */
    override fun onSpeedChanged(id: String, speed: Float) {
        val downloadEntity = findEntity(id) ?: return
        downloadEntity.speed = speed
        DownloadNotificationHelper.addOrUpdateDownloadNotification(downloadEntity)
        updateDownloadToDatabase(downloadEntity)
        updateDownloadList()
    }

    /**
     * Sends the download-start analytics event at most once per entity, guarded by the string flag
     * triggeredDownloadLog equal to "true". It does nothing when no tracked game exists for the
     * id.
     */
    private fun logDownload(downloadEntity: DownloadEntity) {
        val game = DataTrackProvider.getGame(downloadEntity.id)
        if (downloadEntity.triggeredDownloadLog == "true" || game == null) {
            return
        }
        val personalizationStatus = PersonalCertificationRepository.personalCertificationStatus
        DataTrackProvider.putGame(game)
        LogUtils.logDownloadGame(
            gameSize = game.getApkSize(),
            taskId = downloadEntity.taskId,
            recommendType = game.localVar["module_style"] ?: "",
            gameId = game.id,
            gameTag = game.getTagNameList(),
            gameName = game.name,
            gameCategory = game.category,
            gameRunType = game.runType,
            action = if (game.isUpdate) "更新" else "下载",
            downloadSource = downloadEntity.pageSource,
            moduleId = downloadEntity.moduleId,
            moduleName = downloadEntity.moduleName,
            positionInModule = downloadEntity.moduleSequence.toInt(),
            positionInGameList = downloadEntity.sequence,
            gameRealSpeed = game.localVar["progress"] ?: LOG_FIELD_DEFAULT_VALUE,
            characterStatus = game.localVar["play_ts"] ?: LOG_FIELD_DEFAULT_VALUE,
            personalizationStatus = personalizationStatus,
            isSignificantUntil = RDownloadManager.isDownloadingExclude(downloadEntity.id),
            apkSource = downloadEntity.apkSource,
            adSdkVersion = downloadEntity.adSdkVersion,
            isAcceleration = DownloadRepository.findGameById(downloadEntity.id)?.va?.speed ?: false,
            gameAliasName = downloadEntity.nameSuffix,
            gAmEnTiDeNtIfIeR = downloadEntity.nameTag,
            versionName = downloadEntity.version,
            gameSpaceTagList = game.getGameSpaceTagJson()
        )
        // Set only after a log is actually sent, so an entity with no tracked game can still be
        // logged on a later status change.
        downloadEntity.setTriggeredDownloadLog()
    }

    private fun refreshDownloadListStatus() {
        // collectLatest cancels work for an older emission when a newer one arrives. A false
        // emission only raises the retry flag.
        App.app.mainScope.launch {
            DownloadRepository.refreshInstalledList()
                .collectLatest {
                    if (!it) mShouldRefreshInstalledList = true
                }
        }
    }

    fun findEntity(gameId: String?): DownloadEntity? {
        return gameId?.let {
            DownloadRepository.findDownloadEntityById(it)
        }
    }

    fun refreshInstalledListIfNeeded() {
        if (!mShouldRefreshInstalledList) return
        // The flag is cleared before the refresh starts, so a new failure during this run sets it
        // again.
        mShouldRefreshInstalledList = false
        refreshDownloadListStatus()
    }

    /**
     * Updates both the given entity and the repository's entry with the same id, then saves. If
     * the repository has no such entry, nothing is saved or notified. Installation is never
     * triggered from this path.
     */
    fun updateAndNotifyStatusChanged(entity: DownloadEntity, status: ApkStatus) {
        entity.status = status
        val item = DownloadRepository.getDownloadList().find {
            it.id == entity.id
        }
        item?.status = status
        item?.let {
            updateDownloadToDatabase(it)
            onStatusChanged(entity.id, status, false)
        }
    }

    fun updateDownloadList() {
        DownloadRepository.updateDownloadList()
    }

    @SuppressLint("CheckResult")
    fun onStatusChanged(
        gameId: String,
        status: ApkStatus,
        triggerInstall: Boolean = true,
        block: (DownloadEntity) -> Unit = {},
    ) {
        // An id that is not in the repository makes this a no-op. This holds for notifications and
        // logging too.
        findEntity(gameId)?.let { downloadEntity ->
            if (status == ApkStatus.DOWNLOADED) {
                if (downloadEntity.isVaGame) {
                    GameInfoRepository.removeUpdatableGame(gameId)
                }
                // Installation starts only when the caller allows it and the game's ad flow
                // reports complete.
                if (triggerInstall && TTAd.isGameAdComplete(gameId)) {
                    installApp(downloadEntity)
                }
            }
            // Set on the calling thread before the background task, so the sampling inside
            // updateDownloadToDatabase sees the new status.
            downloadEntity.status = status
            // Background order: analytics log, database write, the caller's block, list refresh,
            // then stopping the foreground service once no row is still downloading.
            TaskExecutor.getInstance().getBackgroundExecutor().execute {
                logDownload(downloadEntity)
                updateDownloadToDatabase(downloadEntity)
                block(downloadEntity)
                updateDownloadList()
                if (DownloadHelper.runServiceForeground
                    && mDownloadDao.getAllDownloadingEntity().isEmpty()
                ) {
                    DownloadHelper.stopForeground()
                }
            }
            DownloadNotificationHelper.addOrUpdateDownloadNotification(downloadEntity)
        }
    }

    /**
     * Renames the file to carry its extension. If auto-install is on (the default when unset), it
     * checks the file and then installs right away in the foreground or queues the install for
     * later.
     */
    fun installApp(entity: DownloadEntity) {
        if (entity.fileType == ".xapk") {
            FileUtils.renameFile(
                entity.dirPath + entity.fileName,
                entity.dirPath + entity.fileName + ".xapk"
            )
        } else {
            FileUtils.renameFile(
                entity.dirPath + entity.fileName,
                entity.dirPath + entity.fileName + ".apk"

            )
        }
        // When the setting is off, no checks or installs run, but the new-downloaded event at the
        // end is still posted.
        if (SPUtils.getBoolean("auto_install_apk_when_downloaded", true)) {
            // A missing file cancels the task and returns, so the new-downloaded event is not
            // posted.
            if (FileUtils.isMissing(entity.filePath)) {
                ToastHelper.toastWithMap("解析包出错（可能被误删了），请重新下载", entity.toGame()
                    .toToastMap(entity.pageSource))
                cancelOnError(entity)
                return
            }

            // runCatching is inline, so the return below leaves installApp itself. An exception
            // thrown by the check is printed and installation continues.
            runCatching {
                // The APK validity check runs only for plain APKs of non-VA games. XAPK files and
                // VA games skip it.
                if (entity.fileType != ".xapk" && !FileUtils.isMissing(entity.filePath)
                    && !entity.isVaGame && !ApkUtils.isApkValid(entity.filePath)
                ) {
                    ToastHelper.toastWithMap("安装包已损坏", entity.toGame()
                        .toToastMap(entity.pageSource))
                    DownloadHelper.cancel(entity.id)
                    cancelOnError(entity)
                    return
                }
            }.onFailure {
                it.printStackTrace()
            }
            // Installing needs a visible app. In the background, VA games are queued as a pending
            // dialog and other games as a pending install id.
            if (App.app.isAppOnForeground()) {
                ValidateChainCreator.installGame(entity.toGame())
            } else {
                if (entity.isVaGame) {
                    VaHelper.addPendingDialog(entity.id)
                } else {
                    App.pendingInstallId.add(entity.id)
                }
            }
        }
        RxBus.post(RxEvent.Type.ACTION_DOWNLOAD_LIST_GOT_NEW_DOWNLOADED)
    }

    /**
     * A null entity is ignored. For the app's own self-update id, the update entity info is
     * refreshed before logging.
     */
    fun logDownloadStatusChanged(downloadEntity: DownloadEntity?, status: String) {
        downloadEntity ?: return
        if (downloadEntity.id == App.app.packageName) {
            UpdateHelper.modifyUpdateEntityInfo(downloadEntity)
        }
        LogUtils.logDownloadStatusChanged(
            downloadEntity.id,
            downloadEntity.displayName,
            downloadEntity.gameType,
            if (downloadEntity.isVaGame) "启动" else "下载",
            if (downloadEntity.update) "更新" else "下载",
            RDownloadManager.getDownloadThreadSize(),
            downloadEntity.totalBytes,
            downloadEntity.downloadedBytes,
            status,
            downloadEntity.taskId,
            RDownloadManager.isDownloadingExclude(downloadEntity.id),
            downloadEntity.apkSource,
            downloadEntity.nameSuffix,
            downloadEntity.nameTag
        )
    }

    fun modifyDownloadDbIfNeed() {
        DownloadRepository.modifyDownloadDbIfNeed()
    }

    /**
     * Maps an error to a status label: invalid-link and hijack errors are logged as failed, and
     * the listed transient or validation errors as interrupted. Any other error adds no status
     * log.
     */
    private fun logDownloadError(downloadEntity: DownloadEntity, error: DownloadError) {
        when (error) {
            DownloadError.EMPTY_URL,
            DownloadError.HTTP_NOT_FOUND,
            DownloadError.CONTENT_LENGTH_IS_ZERO,
            // 下载地址被劫持
            DownloadError.HIJACKED -> {
                logDownloadStatusChanged(downloadEntity, "下载失败")
            }

            DownloadError.FILE_CORRUPTED,
            DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR,
            DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR,
            DownloadError.DOWNLOAD_CONNECTION_ERROR,
            DownloadError.DISK_IS_FULL,
            DownloadError.DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH,
            DownloadError.PREVIOUS_DOWNLOAD_IS_DELETED,
            DownloadError.PERSONAL_NO_CERTIFICATION,
            DownloadError.PERSONAL_TEENAGER,
            DownloadError.GENERIC_ERROR -> {
                logDownloadStatusChanged(downloadEntity, "下载中断")
            }
            else -> {}
        }
    }
}
