/*
 * Coordinates app downloads by turning a DownloadAction into a DownloadApkRequest, saving a
 * DownloadEntity through DownloadMessageHandler, and passing a DownloadRequest to the shared
 * DownloadManager queue, which reports progress back to DownloadMessageHandler. A short history of
 * recent network types is recorded on Wi-Fi status events and whenever downloads start or resume.
 * When that history shows a move from Wi-Fi to another known network, active downloads are paused;
 * when Wi-Fi returns, WAITINGWIFI entries are resumed. init sets the concurrency limit, moves
 * downloads interrupted by a restart into PAUSED or WAITINGWIFI, and subscribes to network events.
 * Database writes and queue starts run on the background executor.
 */
package com.selvavia.core.download

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Environment
import com.lg.common.CustomThreadFactory
import com.lg.common.extensions.throwExceptionInDebug
import com.lg.common.utils.FileUtils
import com.lg.common.utils.NetworkUtils
import com.lg.download.DownloadStatus
import com.lg.download.DownloadTask
import com.lg.download.TaskExecutor
import com.lg.download.http.HttpUrlConnectionClient
import com.lg.ndownload.DownloadRequestBuilder
import com.lg.ndownload.DownloadDao2
import com.lg.ndownload.DownloadLogger
import com.lg.ndownload.DownloadManager
import com.lg.ndownload.DownloadRequest
import com.selvavia.App
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.ad.TTAd
import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object RDownloadManager {

    /**
     * Shared queue singleton, fetched lazily on first use; every start, pause, resume and cancel
     * goes through it.
     */
    private val mDownloadQueue: DownloadManager by lazy {
        DownloadManager.getInstance()
    }

    /**
     * Upper bound on the network history: after an add, the oldest entry is dropped once the size
     * passes this.
     */
    private const val MAX_RECENTLY_NETWORK_TYPE = 3

    /**
     * Passed to setMaxConcurrent in init, so the queue limits how many downloads run at once.
     */
    private const val MAX_DOWNLOADING_TASK = 2

    // 默认一个任务使用两个线程
    private const val DEFAULT_DOWNLOAD_THREAD_SIZE = 2

    /**
     * Cached pool handed to every request built here; its threads are named by CustomThreadFactory
     * with this prefix.
     */
    private val mExecutor by lazy {
        Executors.newCachedThreadPool(CustomThreadFactory("GH_D_THREAD"))
    }

    /**
     * Oldest network type at the head, newest at the tail; a type equal to the current tail is not
     * added again.
     */
    private var fifoLastNetworkStatus = ArrayDeque<String>()

    const val APK_SUFFIX = ".apk"

    const val XAPK_SUFFIX = ".xapk"

    /**
     * Written as the entity's file type when the request's final URL contains ".xapk".
     */
    const val TYPE_XAPK = ".xapk"

    const val TYPE_APK = ".apk"

    const val GRANTED_STORE_PATH = "tortoise"

    /**
     * Recomputed on every read and always ends with the separator. Without write permission it
     * uses the external cache dir, falling back to filesDir/tortoise/ when that is null. With
     * permission it uses the external storage root plus tortoise/.
     */
    val PATH_TO_STORE: String
        get() {
            val separator = File.separator
            return if (App.app.checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                App.app.externalCacheDir?.absolutePath?.plus(separator)
                    ?: "${App.app.filesDir?.absolutePath}${separator}$GRANTED_STORE_PATH${separator}"
            } else {
                Environment.getExternalStorageDirectory().absolutePath + separator + GRANTED_STORE_PATH + separator
            }
        }

    /**
     * Rebuilds a queue request from a stored entity, used by resume and restartDownload, passing
     * the entity's id, fileName, dirPath and meta to the builder in the same slots
     * downloadRequestToDownloadConfig uses for a live task. Returns null when no entity is given.
     */
    fun createDownloadConfig(download: DownloadEntity?): DownloadRequest? {
        download ?: return null
        return DownloadRequestBuilder()
            .withSavePath(download.id)
            .withCookie(download.fileName)
            .withUrl(download.url)
            .withMimeType(download.dirPath)
            .withHandler(HttpUrlConnectionClient())
            .withThreadCount(DEFAULT_DOWNLOAD_THREAD_SIZE)
            .withListener(DownloadMessageHandler)
            .withExecutor(mExecutor)
            .withHeaders(download.meta)
            .build()
    }

    /**
     * Builds the record saved for a new request, with empty strings or lists in place of null
     * brief, package, version, icon, tags and game-space tags.
     */
    private fun createDownloadEntity(downloadApkRequest: DownloadApkRequest): DownloadEntity {
        return DownloadEntity(
            id = downloadApkRequest.uniqueId,
            desc = downloadApkRequest.miscInfo.brief ?: "",
            url = downloadApkRequest.url,
            dirPath = downloadApkRequest.pathToStore,
            fileName = downloadApkRequest.fileName,
            displayName = downloadApkRequest.apk.gameName,
            nameSuffix = downloadApkRequest.apk.nameSuffix,
            nameSuffixSymbol = downloadApkRequest.apk.nameSuffixSymbol,
            nameTag = downloadApkRequest.apk.nameTag,
            packageName = downloadApkRequest.apk.packageName ?: "",
            totalBytes = downloadApkRequest.apk.originSize,
            lastDownloadTime = System.currentTimeMillis(),
            version = downloadApkRequest.apk.version ?: "",
            icon = downloadApkRequest.apk.icon ?: "",
            pageName = downloadApkRequest.pageName,
            update = downloadApkRequest.update,
            isVaGame = downloadApkRequest.apk.isVaGame,
            tagList = downloadApkRequest.miscInfo.tags ?: arrayListOf(),
            meta = downloadApkRequest.meta,
            gameSpaceTags = downloadApkRequest.miscInfo.gameSpaceTag ?: arrayListOf(),
            isCloudPlay = downloadApkRequest.apk.isCloudPlay,
            hotNum = downloadApkRequest.apk.hotNum,
        ).apply {
            // The size is shown with a fixed suffix, so a size of 12 is displayed as "12MB".
            putDisplayedSize("${downloadApkRequest.apk.size}MB")
            putGameType(downloadApkRequest.apk.gameType)
            putApkSource(downloadApkRequest.apk.source ?: "")
            putAdSdkVersion(downloadApkRequest.apk.adSdkVersion ?: "")
            // For updates, the run type of the record being replaced is kept as the previous run
            // type.
            if (downloadApkRequest.update) {
                val downloadEntity = DownloadMessageHandler.findEntity(downloadApkRequest.uniqueId)
                if (downloadEntity != null) {
                    putPreviousGameRunType(downloadEntity.gameRunType)
                }
            }
            // The file type is set only for xapk URLs; apk requests keep whatever default the
            // entity has.
            if (downloadApkRequest.getFinalUrl().contains(".xapk")) {
                putFileType(TYPE_XAPK)
            }
        }
    }

    /**
     * VA games with a known package get VaHelper's per-package path; everything else uses
     * PATH_TO_STORE.
     */
    private fun getDownloadPath(isVaGame: Boolean, packageName: String = ""): String {
        return if (packageName.isNotEmpty() && isVaGame) {
            VaHelper.getDownloadPathByPackageName(packageName)
        } else {
            PATH_TO_STORE
        }
    }

    /**
     * Only DownloadApkRequest tasks are handled; others are ignored. On the background executor,
     * user-facing fields of an existing record are carried over. The old record is saved as a copy
     * under its copyId, then the new record is inserted before the queue starts, so listener
     * callbacks can find it.
     */
    private fun addRequest(task: DownloadTask) {
        if (task is DownloadApkRequest) {
            TaskExecutor.getInstance().backgroundExecutor.execute {
                val old = DownloadMessageHandler.findEntity(task.uniqueId)
                val download = createDownloadEntity(task).also { download ->
                    if (old != null) {
                        download.lastPlayedTime = old.lastPlayedTime
                        download.updateNotificationTime = old.updateNotificationTime
                        download.isImportedFromLocal = old.isImportedFromLocal
                        download.hasUpdatableSeen = old.hasUpdatableSeen
                        // keep the previous record under its copy id as a draft
                        App.app.downloadDao.insertDownloadEntity(
                            old.copy(
                                id = old.copyId,
                                lastPlayedTime = 0L,
                                isImportedFromLocal = false,
                                isCopy = true
                            )
                        )
                    }
                }
                // Refreshed after the lookup and copy work, just before the record is written.
                download.lastDownloadTime = System.currentTimeMillis()
                DownloadMessageHandler.insertDownloadToDatabase(download)
                // Failures while building or starting are printed and swallowed, leaving the
                // inserted record in place.
                try {
                    val config = downloadRequestToDownloadConfig(task)
                    mDownloadQueue.start(config)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun init() {
        TaskExecutor.getInstance().backgroundExecutor.execute {
            DownloadDao2.init(App.app)
            // DownloadDao2 must be initialised before stale statuses are rewritten.
            restoreAllDownloadingToPaused()
            // At startup, being on mobile data does not pause WAITINGWIFI entries; only a later
            // network event can.
            resumeOnWiFi(false)
        }
        DownloadManager.getInstance().setMaxConcurrent(MAX_DOWNLOADING_TASK)
        DownloadLogger.enabled = false
        // Each event records the current network. If the history shows a Wi-Fi to mobile switch,
        // everything is paused and nothing is resumed. Otherwise WAITINGWIFI entries are resumed
        // on Wi-Fi or paused on traffic.
        RxBus.toSimpleObservable(RxEvent.Type.ACTION_WIFI_STATUS)
            .subscribe {
                markRecentlyNetworkType()
                val pauseFlag = pauseOnWifiToMobileNetwork()
                if (pauseFlag) {
                    return@subscribe
                }
                resumeOnWiFi(true)
            }
    }

    /**
     * Acts as a toggle on the queue's status: paused or waiting tasks resume, a running task
     * pauses, and completed or unknown tasks start over. Other statuses do nothing.
     */
    private fun downloadDirectly(task: DownloadTask) {
        when (mDownloadQueue.getStatus(task.uniqueId)) {
            DownloadStatus.PAUSED, DownloadStatus.AUTOPAUSED, DownloadStatus.WAITINGWIFI, DownloadStatus.QUEUED -> {
                resume(task.uniqueId)
            }

            DownloadStatus.DOWNLOADING -> {
                pause(task.uniqueId)
            }

            // A fresh start stamps the current network into meta, queues the request and forces a
            // network-history entry.
            DownloadStatus.COMPLETED, DownloadStatus.UNKNOWN -> {
                task.downloadListener = DownloadMessageHandler
                updateDownloadNetworkStatus(task)
                addRequest(task)
                markRecentlyNetworkType(true)
            }

            else -> {
            }
        }
    }

    /**
     * A plain paused download is resumed as is; an update, or any other status, builds a new
     * request even if the old one is paused.
     */
    fun download(action: DownloadAction) {
        if (mDownloadQueue.getStatus(action.apk.gameId) == DownloadStatus.PAUSED && !action.isUpdate) {
            resume(action.apk.gameId)
        } else {
            val downloadRequest = DownloadApkRequest(
                apk = action.apk,
                miscInfo = action.miscInfo,
                pathToStore = getDownloadPath(
                    action.apk.isVaGame, action.apk.packageName ?: ""
                ),
                pageName = action.pageName,
                resumable = action.isUpdate,
                context = App.app,
                httpClient = HttpUrlConnectionClient()
            )
            // A VA game stored outside PATH_TO_STORE is saved under the fixed file name "base".
            if (action.apk.isVaGame && !downloadRequest.pathToStore.contains(
                    PATH_TO_STORE
                )
            ) {
                downloadRequest.fileName = "base"
            }
            // Caller meta is merged first, so page_source always holds the action's page source.
            downloadRequest.meta.putAll(action.meta)
            downloadRequest.meta["page_source"] = action.pageSource
            // The URL is transformed before downloadDirectly, so the queued request and the entity
            // use the final URL.
            downloadRequest.maybeTransformToDownloadServiceUrl()
            downloadDirectly(downloadRequest)
        }
    }

    /**
     * Queue errors are printed and swallowed, so callers looping over many ids keep going.
     */
    fun pause(gameId: String) {
        try {
            mDownloadQueue.pause(gameId)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing without a stored entity. The download time and list are updated on IO first,
     * and the queue is resumed in the collector on the main scope. If the IO block throws, catch
     * swallows it, nothing is emitted and the queue is not resumed.
     */
    fun resume(gameId: String) {
        val entity = DownloadMessageHandler.findEntity(gameId) ?: return
        App.app.mainScope.launch {
            flow {
                val curTime = System.currentTimeMillis()
                App.app.downloadDao.updateLastDownloadTime(gameId, curTime)
                DownloadRepository.updateDownloadList()
                emit(Unit)
            }
                .catch { }
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    try {
                        mDownloadQueue.resume(gameId, createDownloadConfig(entity))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    DownloadMessageHandler.logDownloadStatusChanged(
                        downloadEntity = entity,
                        status = "继续下载",
                    )
                    markRecentlyNetworkType(true)
                }
        }
    }

    /**
     * Records the network before releasing every task the queue holds as queued.
     */
    fun resumeWaitingTask() {
        try {
            markRecentlyNetworkType(true)
            mDownloadQueue.resumeQueued()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same mapping as createDownloadConfig, but taken from a live task and using the task's own
     * http client.
     */
    private fun downloadRequestToDownloadConfig(task: DownloadTask): DownloadRequest {
        return DownloadRequestBuilder()
            .withSavePath(task.uniqueId)
            .withCookie(task.fileName)
            .withUrl(task.url)
            .withMimeType(task.pathToStore)
            .withHandler(task.httpClient)
            .withThreadCount(DEFAULT_DOWNLOAD_THREAD_SIZE)
            .withListener(DownloadMessageHandler)
            .withExecutor(mExecutor)
            .withHeaders(task.meta)
            .build()
    }

    /**
     * Records only when forced or when the queue has a running download. Example: [WiFi, 4G] plus
     * WiFi gives [WiFi, 4G, WiFi]; adding 4G makes four entries, so the head is polled, leaving
     * [4G, WiFi, 4G].
     */
    fun markRecentlyNetworkType(isAddNow: Boolean = false) {
        if (isAddNow || DownloadManager.getInstance().countDownloading() > 0) {
            val networkType = NetworkUtils.getNetworkType(App.app)
            if (fifoLastNetworkStatus.peekLast() != networkType) {
                fifoLastNetworkStatus.add(networkType)
            }
            if (fifoLastNetworkStatus.size > MAX_RECENTLY_NETWORK_TYPE) {
                fifoLastNetworkStatus.poll()
            }
        }
    }

    /**
     * Compares the oldest and newest entries, not neighbours: [WiFi, 4G] pauses every DOWNLOADING
     * or QUEUED entry and returns true, while [WiFi, unknown] returns false. The history is not
     * cleared, so WiFi stays at the head until newer entries push it out.
     */
    private fun pauseOnWifiToMobileNetwork(): Boolean {
        val firstNetworkType = fifoLastNetworkStatus.peekFirst()
        val lastNetworkType = fifoLastNetworkStatus.peekLast()
        return if (firstNetworkType == "WiFi"
            && lastNetworkType != "WiFi"
            && lastNetworkType != "unknown"
        ) {
            DownloadRepository.downloadList.forEach {
                if (it.status == ApkStatus.DOWNLOADING || it.status == ApkStatus.QUEUED) {
                    pause(it.id)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Runs inside the ad-record load callback, so isGameAdComplete sees loaded records.
     * Interrupted entries become PAUSED, or WAITINGWIFI when their game ad is complete, which lets
     * resumeOnWiFi pick them up later.
     */
    private fun restoreAllDownloadingToPaused() {
        TTAd.loadGameAdRecordsSync {
            DownloadRepository.downloadList
                .filter {
                    it.status == ApkStatus.QUEUED || it.status == ApkStatus.DOWNLOADING
                }
                .forEach {
                    if (!TTAd.isGameAdComplete(it.id)) {
                        it.status = ApkStatus.PAUSED
                    } else {
                        it.status = ApkStatus.WAITINGWIFI
                    }
                    DownloadMessageHandler.updateDownloadToDatabase(it)
                }
        }
    }

    /**
     * Does nothing while offline. On Wi-Fi it resumes WAITINGWIFI entries; on another network it
     * pauses them only when pauseOnTraffic is set.
     */
    private fun resumeOnWiFi(pauseOnTraffic: Boolean) {
        if (!NetworkUtils.isNetworkConnected(App.app)) {
            return
        }
        if (NetworkUtils.isWifi(App.app)) {
            DownloadRepository.downloadList.forEach {
                if (it.status == ApkStatus.WAITINGWIFI) resume(it.id)
            }
        } else if (pauseOnTraffic) {
            DownloadRepository.downloadList.forEach {
                if (it.status == ApkStatus.WAITINGWIFI) pause(it.id)
            }
        }
    }

    /**
     * Stamps the current network type into the task's meta and, if a record already exists, writes
     * the same map to it.
     */
    private fun updateDownloadNetworkStatus(task: DownloadTask) {
        val meta = task.meta
        meta["download_network_status_key"] = NetworkUtils.getNetworkType(App.app)
        task.meta = meta
        DownloadMessageHandler.findEntity(task.uniqueId)?.let { download: DownloadEntity ->
            download.meta = meta
            DownloadMessageHandler.updateDownloadToDatabase(download)
        }
    }

    fun getDownloadThreadSize(): Int = DEFAULT_DOWNLOAD_THREAD_SIZE

    /**
     * Cancels and also deletes the downloaded files.
     */
    fun cancel(gameId: String) {
        cancel(gameId, true)
    }

    /**
     * On the background executor, the queue entry is cancelled first. If no record exists, the
     * work stops there. Otherwise the files are optionally deleted, the DownloadDao2 row is
     * removed and CANCELLED is reported.
     */
    fun cancel(gameId: String, isDelete: Boolean) {
        TaskExecutor.getInstance().backgroundExecutor.execute {
            mDownloadQueue.cancel(gameId)
            val download: DownloadEntity = DownloadMessageHandler.findEntity(gameId) ?: return@execute
            if (isDelete) {
                FileUtils.delete(download.dirPath + download.fileName) // 删除目录
                FileUtils.delete(download.dirPath + download.fileName + ".apk") // 删除安装包
            }
            DownloadDao2.getInstance().deleteById(download.id)
            DownloadMessageHandler.onStatusChanged(download.id, DownloadStatus.CANCELLED)
        }
    }

    fun restartDownload(gameId: String) {
        // With no record it calls throwExceptionInDebug and returns without touching files or the
        // queue.
        val download: DownloadEntity = DownloadMessageHandler.findEntity(gameId) ?: run {
            throwExceptionInDebug("download task not found")
            return
        }
        val path = download.dirPath
        val fileName = download.fileName
        FileUtils.delete(path + fileName + ".apk") // 删除安装包
        FileUtils.delete(path + fileName) // 删除下载相关文件
        // cancel runs asynchronously, removes the row and reports CANCELLED; the entity read above
        // is reinserted below so the new start has a record again.
        cancel(gameId)
        TaskExecutor.getInstance().backgroundExecutor.execute {
            DownloadMessageHandler.insertDownloadToDatabase(download)
            try {
                mDownloadQueue.start(
                    createDownloadConfig(download)
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * True when any running id differs from the given one: with [a] and id a it is false, with [a,
     * b] and id a it is true, and with nothing running it is false.
     */
    fun isDownloadingExclude(id: String): Boolean {
        return DownloadManager.getInstance().downloadingIds.any { it != id }
    }

}
