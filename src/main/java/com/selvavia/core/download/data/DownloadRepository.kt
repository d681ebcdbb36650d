/*
 * Keeps an in-memory mirror of the download table, plus caches of remotely fetched games, apps
 * installed on the phone and games installed through VaHelper. Writes go through downloadDao and
 * are followed by updateDownloadList, which reloads the whole mirror, so lookups here read that
 * snapshot rather than the database. UI state such as new-task, downloading and updatable flags
 * comes from DownloadUiRepository and is folded into hint flows. At startup,
 * modifyDownloadDbIfNeed rewrites leftover statuses, then initializes GameInfoRepository and
 * RDownloadManager, and only then starts database observation. Install checks consult the caches
 * first and fall back to system or VA queries, which refill those caches.
 */
package com.selvavia.core.download.data

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lg.common.utils.PackageUtils.getPackageInfoOrNull
import com.lg.common.utils.PackageUtils.getThirdPartyPackages
import com.selvavia.App
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.common.utils.toDownloadEntity
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadDao
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.RDownloadManager
import com.selvavia.core.extension.id
import com.selvavia.core.extension.mirrorId
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GamePackageCheck
import com.selvavia.shell.gamecenter.AppPackageInfo
import com.belrofen.sdk.bridge.remote.AppInstalledInfo
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import io.github.g00fy2.versioncompare.Version
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadRepository {

    /**
     * Holds every row of the table, copies included. It is replaced wholesale by
     * updateDownloadList, and the copy-on-write set lets readers iterate without locking.
     */
    val downloadList = CopyOnWriteArraySet<DownloadEntity>()
    /**
     * Resolved through App.app on each access, so the application must be created before anything
     * here is used.
     */
    val downloadDao: DownloadDao get() = App.app.downloadDao
    private val gamesFromRemote = hashMapOf<String, Game>()
    /**
     * Built when the object is first touched, which reads downloadDao and therefore App.app at
     * that moment.
     */
    private val uiRepository = DownloadUiRepository(downloadDao)

    /**
     * For example, gameId "g1" and packageName "com.a" give "g1-com.a", the id form isVaDownloaded
     * matches for copied VA entries.
     */
    private fun copyId(gameId: String, packageName: String) = "$gameId-$packageName"

    fun addGameFromRemote(game: Game) {
        gamesFromRemote[game.id] = game
    }

    /**
     * Deletes in the database, then reloads the mirror so that lookups see the removal.
     */
    suspend fun deleteGamesInDatabase(entities: List<DownloadEntity>) {
        downloadDao.susDeleteDownloadEntities(entities)
        updateDownloadList()
    }

    /**
     * Same write-then-reload order as deletion; without the reload, findDownloadEntityById would
     * return stale rows.
     */
    suspend fun updateGamesToDatabase(entities: List<DownloadEntity>) {
        downloadDao.updateDownloadEntities(entities)
        updateDownloadList()
    }

    /**
     * Linear scan returning the first row with this id, or null. Copies carry the composite
     * copyId, so a plain game id does not match them.
     */
    fun findDownloadEntityById(gameId: String): DownloadEntity? {
        return downloadList.find { it.id == gameId }
    }

    fun findGameById(gameId: String): Game? {
        return gamesFromRemote[gameId]
    }

    val allDownloadList get() = downloadList

    /**
     * Returns only copy rows; getDownloadList below returns the complement as a new set.
     */
    val copyDownloadList get() = downloadList.filter { it.isCopy }

    fun getDownloadList(): Set<DownloadEntity> {
        return downloadList.filter { !it.isCopy }.toSet()
    }

    @MainThread
    fun getDownloadingTaskFromMemory(): List<DownloadEntity> {
        return uiRepository.getDownloadingTaskFromMemory()
    }

    fun setHasNotSeenNewUpdatable(hasNewUpdatableGame: Boolean) {
        uiRepository.setHasNewUpdatableGame(hasNewUpdatableGame)
    }

    /**
     * The UI flow emits pairs; only the second element is exposed here.
     */
    val downloadListFlow = uiRepository.downLoadListFlow.map {
        it.second
    }

    fun startObserveDownloadInDatabase() {
        uiRepository.start()
    }

    /**
     * Returns the status of the first row with this id, or null when none exists.
     */
    fun queryTaskStatus(id: String): ApkStatus? {
        return downloadList.filter { it.id == id }.map { it.status }.firstOrNull()
    }

    /**
     * A one-way latch: once it turns false, it never becomes true again for the life of the
     * process.
     */
    private var shouldShow = true

    val hasNewDownloadTask: StateFlow<Boolean?> = uiRepository.hasNewTask

    val hasNewUpdatableGame = uiRepository.hasNewUpdatableGame

    /**
     * Example: hasNewTask emits true, true, then false, then true; this flow gives true, true,
     * false, false, because the false value clears shouldShow. Before any subscriber appears, it
     * holds false.
     */
    val shouldShowDownloadHint: StateFlow<Boolean> = hasNewDownloadTask.map {
        if (shouldShow && it == true) {
            true
        } else {
            shouldShow = false
            false
        }
    }.stateIn(App.app.mainScope, started = SharingStarted.WhileSubscribed(), false)

    /**
     * Emits a pair (hasDownloading, showBadge), where showBadge is new download OR new updatable.
     * For example, no download running, no new task and an updatable game gives (false, true).
     */
    val downloadOrUpdateHint = combine(
        uiRepository.hasDownloading,
        shouldShowDownloadHint,
        hasNewUpdatableGame
    ) { hasDownloading: Boolean,
        hasNewDownload: Boolean,
        hasNewBackUpdatable: Boolean ->
        hasDownloading to (hasNewDownload || hasNewBackUpdatable)
    }.stateIn(
        App.app.mainScope,
        SharingStarted.WhileSubscribed(),
        false to false
    )

    /**
     * Reads only the caches and does no refresh. For VA games the version is taken from
     * AppInstalledInfo.category, and "" means the package was not found in the cache.
     */
    fun getInstalledVersion(isVaGame: Boolean, packageName: String): String {
        return if (isVaGame) {
            installedPackagesOnVa.find {
                it.packageName == packageName
            }?.category ?: ""
        } else {
            installedPackagesOnPhone[packageName]?.versionName ?: ""
        }
    }

    fun hasNewerApk(isVaGame: Boolean, packageName: String, version: String): Boolean {
        // 当没有安装该应用时
        val installedVersion = getInstalledVersion(isVaGame, packageName)
        // A package missing from the cache counts as having a newer apk.
        if (installedVersion.isEmpty()) return true
        // Compares version strings numerically, so "1.10.0" against an installed "1.9.2" returns
        // true.
        return Version(version).isHigherThan(installedVersion)
    }

    /**
     * Builds the phone package list and refills the VA cache on Dispatchers.IO. Downstream, it
     * emits true after replacing the phone cache, or false when the list is empty or any step
     * throws.
     */
    fun refreshInstalledList() = flow {
        // Excludes packages in specialAppSet and this app itself.
        val packages = getThirdPartyPackages(App.app).filter {
            !SettingsRepository.specialAppSet.contains(it.packageName) && it.packageName != App.app.packageName
        }
        val pm = App.app.packageManager
        val result = packages.map { pkg ->
            AppPackageInfo(
                _packageName = pkg.packageName,
                _appName = pkg.applicationInfo!!.loadLabel(pm).toString(),
                _versionName = pkg.versionName ?: "",
                appIcon = pkg.applicationInfo!!.loadIcon(pm)
            )
        }
        val installList = VaHelper.getInstalledGameList()
        installedPackagesOnVa.clear()
        installedPackagesOnVa.addAll(installList)
        emit(result)
    }.flowOn(
        Dispatchers.IO
    ).map {
        // An empty result leaves the previous phone cache untouched.
        if (it.isEmpty()) return@map false
        installedPackagesOnPhone.clear()
        it.forEach { appPackageInfo ->
            installedPackagesOnPhone[appPackageInfo.packageName] = appPackageInfo
        }
        true
    }.catch {
        emit(false)
    }

    /**
     * Each imported game is stored as DOWNLOADED, flagged as imported from local, and given the
     * current time as lastPlayedTime. The mirror is reloaded afterwards.
     */
    suspend fun importGamesToDatabase(games: List<Game>) {
        downloadDao.insertDownloadEntities(
            games.map {
                it.toDownloadEntity().apply {
                    lastPlayedTime = System.currentTimeMillis()
                    status = ApkStatus.DOWNLOADED
                    isImportedFromLocal = true
                }
            }
        )
        updateDownloadList()
    }

    /**
     * When isInit is true, scanning waits 1000 ms first. Unlike refreshInstalledList, onEach
     * replaces the phone cache even with an empty list. Because flowOn(Dispatchers.Main) sits
     * below it, the cache update and catch run on the main thread, while any error yields an empty
     * list.
     */
    fun getLocalPackageInfoList(isInit: Boolean): Flow<List<AppPackageInfo>> = flow {
        if (isInit) delay(1000)
        val packages = getThirdPartyPackages(App.app).filter {
            !SettingsRepository.specialAppSet.contains(it.packageName) && it.packageName != App.app.packageName
        }
        val pm = App.app.packageManager
        val result = packages.map { pkg ->
            AppPackageInfo(
                _packageName = pkg.packageName,
                _appName = pkg.applicationInfo!!.loadLabel(pm).toString(),
                _versionName = pkg.versionName ?: "",
                appIcon = pkg.applicationInfo!!.loadIcon(pm)
            )
        }
        emit(result)
    }.flowOn(
        Dispatchers.IO
    ).onEach {
        installedPackagesOnPhone.clear()
        it.forEach { appPackageInfo ->
            installedPackagesOnPhone[appPackageInfo.packageName] = appPackageInfo
        }
    }.catch {
        emit(listOf())
    }.flowOn(
        Dispatchers.Main
    )

    /**
     * The scan runs on whatever thread subscribes, since no scheduler is set. Errors become an
     * empty list, and doAfterSuccess skips empty lists, so a failure keeps the old phone cache.
     */
    fun getLocalPackageInfoList(): Single<List<AppPackageInfo>> {
        return Single.create<List<AppPackageInfo>> {
            val packages = getThirdPartyPackages(App.app).filter {
                !SettingsRepository.specialAppSet.contains(it.packageName) && it.packageName != App.app.packageName
            }
            val pm = App.app.packageManager
            val result = packages.map { pkg ->
                AppPackageInfo(
                    _packageName = pkg.packageName,
                    _appName = pkg.applicationInfo!!.loadLabel(pm).toString(),
                    _versionName = pkg.versionName ?: "",
                    appIcon = pkg.applicationInfo!!.loadIcon(pm)
                )
            }
            it.onSuccess(result)
        }.onErrorReturnItem(listOf()).doAfterSuccess {
            if (it.isEmpty()) return@doAfterSuccess
            installedPackagesOnPhone.clear()
            it.forEach { appPackageInfo ->
                installedPackagesOnPhone[appPackageInfo.packageName] = appPackageInfo
            }
        }
    }

    /**
     * Replaces the whole map; games not in data are dropped.
     */
    fun resetGamesFromRemote(data: List<Game>) {
        gamesFromRemote.clear()
        data.forEach { game ->
            gamesFromRemote[game.id] = game
        }
    }

    @MainThread
    fun observeDownloadState(
        lifecycleOwner: LifecycleOwner,
        game: Game,
        observer: Observer<DownloadEntity?>
    ) {
        uiRepository.observeDownloadState(lifecycleOwner, game, observer)
    }

    @MainThread
    fun removeDownloadObserver(game: Game, observer: Observer<DownloadEntity?>) {
        uiRepository.removeDownloadObserver(game, observer)
    }

    /**
     * Runs the DAO read on the caller's thread. Between clear and addAll, a concurrent reader can
     * see an empty or partial set.
     */
    fun updateDownloadList() {
        val downloadList = downloadDao.getAllDownloadEntity()
        DownloadRepository.downloadList.clear()
        DownloadRepository.downloadList.addAll(downloadList)
    }

    /**
     * Startup sequence: rewrite stored statuses on IO, then init GameInfoRepository and
     * RDownloadManager on the main scope, and only after both start observing the database.
     */
    fun modifyDownloadDbIfNeed() {
        App.app.mainScope.launch {
            withContext(Dispatchers.IO) {
                val list = downloadDao.getGameDownloadList().first()
                list.forEach { de ->
                    when (de.status) {
                        // Work that was interrupted mid-copy, unzip or install falls back to
                        // DOWNLOADED.
                        ApkStatus.Copying,
                        ApkStatus.UNZIPPING,
                        ApkStatus.INSTALLING -> {
                            de.status = ApkStatus.DOWNLOADED
                            downloadDao.updateGameDownload(de)
                        }
                        // Installed and updatable states are also stored back as DOWNLOADED.
                        ApkStatus.INSTALLED,
                        ApkStatus.UPDATABLE,
                        ApkStatus.SILENTLY_UPDATABLE
                             -> {
                            de.status = ApkStatus.DOWNLOADED
                            downloadDao.updateGameDownload(de)
                        }

                        // Rows marked UNINSTALLED are deleted.
                        ApkStatus.UNINSTALLED -> downloadDao.deleteDownloadEntity(de)
                        else -> {

                        }
                    }
                    // This check runs after the status switch, so a matching row can be updated or
                    // deleted above and then deleted again here.
                    if ((MetaUtil.isCpu32() && de.isVaGame)
                        || de.gameRunType == "auto_match"
                    ) {
                        // 32位手机上的 va 游戏和自动匹配模式的游戏从数据库中删除
                        downloadDao.deleteDownloadEntity(de)
                    }
                }
                // Runs after every row has been processed, still inside the IO context.
                DownloadMessageHandler.updateDownloadList()
            }
            GameInfoRepository.init(downloadDao)
            RDownloadManager.init()
            // 这里肯定是等到DownloadManager。init完成后才开始观察数据库的变化
            startObserveDownloadInDatabase()
        }
    }

    /**
     * Mirrored games are looked up by mirrorId, others by id. The API call runs in the collector's
     * context, and its exceptions reach the collector.
     */
    fun getPackageCheck(game: Game): Flow<GamePackageCheck> = flow {
        val id = if (game.isGameMirrored()) {
            game.mirrorId
        } else {
            game.id
        }
        val apiService = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
        val gamePackageCheck = apiService.getGamePackageCheck(id)
        emit(gamePackageCheck)
    }

    /**
     * Returns false when no row has this id.
     */
    fun isDeleted(gameId: String): Boolean {
        return downloadList.find { it.id == gameId }?.isDeleted ?: false
    }

    fun isInstalled(isVaGame: Boolean, packageName: String): Boolean {
        return if (isVaGame) {
            isInstalledOnVa(packageName)
        } else {
            isInstalledOnPhone(packageName)
        }
    }

    /**
     * True if a VA row with this id and package is DOWNLOADED, or if any VA row has the composite
     * id. For example, ("g1", "com.a") also matches a VA row with id "g1-com.a" whatever its
     * status.
     */
    fun isVaDownloaded(gameId: String, packageName: String): Boolean {
        val exactId = copyId(gameId, packageName)
        return downloadList.any {
            it.isVaGame && it.status == ApkStatus.DOWNLOADED && it.id == gameId && it.packageName == packageName
        } || downloadList.any { it.isVaGame && it.id == exactId }
    }

    /**
     * Keyed by package name and filled by the scans above and by isInstalledOnPhone.
     */
    val installedPackagesOnPhone = ConcurrentHashMap<String, AppPackageInfo>()
    val installedPackagesOnVa = CopyOnWriteArraySet<AppInstalledInfo>()

    /**
     * A cache hit returns true without asking the system. On a miss, a found package is added to
     * the cache, and any exception returns false.
     */
    private fun isInstalledOnPhone(packageName: String): Boolean {
        val isAlreadyInstalled = installedPackagesOnPhone.containsKey(packageName)
        if (isAlreadyInstalled) return true

        try {
            val packageInfo = getPackageInfoOrNull(App.app, packageName)
            if (packageInfo != null) {
                val pm = App.app.packageManager
                installedPackagesOnPhone[packageName] = AppPackageInfo(
                    _packageName = packageName,
                    _appName = packageInfo.applicationInfo!!.loadLabel(pm).toString(),
                    _versionName = packageInfo.versionName,
                    appIcon = packageInfo.applicationInfo!!.loadIcon(pm)
                )
            } else return false
        } catch (_: Exception) {
            return false
        }
        return true
    }

    /**
     * A cache hit returns true. A miss fetches the full VA list, replaces the cache with it and
     * answers from that list.
     */
    private fun isInstalledOnVa(packageName: String): Boolean {
        val isAlreadyInstalled = installedPackagesOnVa.any { it.packageName == packageName }
        if (isAlreadyInstalled) return true
        val installedList = VaHelper.getInstalledGameList()
        val isInstalled = installedList.any { it.packageName == packageName }
        installedPackagesOnVa.clear()
        installedPackagesOnVa.addAll(installedList)
        return isInstalled
    }
}
