/*
 * Keeps the app's record of games on the device in line with the game server, and caches region
 * settings, reservations and the hidden, blocked, mirrored and updatable game sets.
 * getInstalledGameInfo drives the main pipeline. On its first run it loads region settings, then
 * it drops uninstalled records, looks up installed package names on the server, imports or
 * refreshes local download records, and fetches the latest data for every record. It then rebuilds
 * the mirror-expired, hidden and updatable sets in that order. These sets live on the singleton
 * and are read by the query methods, while the extension functions at the top hold a stream back
 * until the settings or the reservation list are loaded.
 */
package com.selvavia.core.game

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip
import android.annotation.SuppressLint
import com.lg.common.utils.FileUtils
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.isDisableDownload
import com.selvavia.core.common.utils.isEnableDownload
import com.selvavia.core.common.utils.toDownloadEntity
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadDao
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.getInstalledVersion
import com.selvavia.core.extension.isLocalInstalled
import com.selvavia.core.extension.isRunningDownloadTask
import com.selvavia.core.extension.active
import com.selvavia.core.extension.apk
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.extension.mirrorId
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.getPackageName
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.getVersion
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isUpdateSwitchOn
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.RegionSetting
import com.selvavia.shell.gamecenter.AppPackageInfo
import dagger.hilt.android.EntryPointAccessors
import io.github.g00fy2.versioncompare.Version
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Zips with the reservation list, so the source value is released only once that list is cached or
 * fetched; the list value itself is dropped. Because the fallback is an empty list, a failed
 * request still lets the value through, and that empty list is then cached as loaded.
 */
fun <T> Single<T>.requireGameAppointedIdList(): Single<T> {
    return this.zipWith(GameInfoRepository.getAppointedGameIdList(emptyList())) { source, _ ->
        source
    }
}

/**
 * Applies the same hold for region settings, but with no fallback, so a failed request fails the
 * returned Single.
 */
fun <T> Single<T>.requireRegionSetting(): Single<T> {
    return this.zipWith(GameInfoRepository.getRegionSetting()) { source, _ ->
        source
    }
}

/**
 * zip pairs items one to one, and the converted Single yields one item, so only the first source
 * item is paired and passed on.
 */
fun <T> Observable<T>.requireGameAppointedIdList(): Observable<T> {
    return this.zipWith(GameInfoRepository.getAppointedGameIdList(emptyList()).toObservable()) { source, _ ->
        source
    }
}

fun <T> Observable<T>.requireRegionSetting(): Observable<T> {
    return this.zipWith(GameInfoRepository.getRegionSetting().toObservable()) { source, _ ->
        source
    }
}

/**
 * The region flow emits one Unit, or nothing when its request failed because its catch swallows
 * the error; in that case this zip emits nothing.
 */
suspend fun <T> Flow<T>.requireRegionSetting(): Flow<T> {
    return this.zip(GameInfoRepository.getSusRegionSetting()) { t, _ ->
        t
    }
}

@SuppressLint("CheckResult")
object GameInfoRepository {

    /**
     * Resolved through the Hilt entry point on first use and used by the package-name lookup,
     * while the other calls resolve the service again inline.
     */
    val apiService: ApiService by lazy {
        EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
    }
    private const val REQUEST_KEY = "game_ids"
    private const val POST_PACKAGE_KEY = "packages"
    private const val PAGE_SIZE_MAX = 9999
    private const val PAGE_NO_FIRST = 1
    /**
     * Assigned by init; reading it before then throws, as it does for any unassigned lateinit
     * property.
     */
    lateinit var downloadDao: DownloadDao

    /**
     * Measured in minutes and converted to milliseconds by shouldDebounceUpdateByTimeMinutes.
     */
    private const val DEBOUNCE_TIME = 1L
    @Volatile
    private var updateTime = -1L // 上一次更新的时间

    /**
     * null until the first successful fetch; once set, both region fetchers return it without
     * making a request.
     */
    var regionSettingInner: RegionSetting? = null
    val regionSetting: RegionSetting?
        get() = this.regionSettingInner
    /**
     * Falls back to RegionSetting.defaultBlockedGames until settings load, which is why the first
     * pipeline run fetches settings before it imports anything.
     */
    private val blockedGames: Set<String>
        get() = regionSetting?.blockedGames ?: RegionSetting.defaultBlockedGames

    /**
     * Gate for getInstalledGameInfo; it stays false until init runs.
     */
    var isEnableQueryInstalledGameInfo = false
    /**
     * Cleared and rebuilt by each checkForUpdates run.
     */
    private val updatableGames = HashMap<String, Game>() // 可更新的游戏列表 key: game id value: game
    private val hiddenGameIdSet: HashSet<String> by lazy { HashSet<String>() } // 隐藏游戏列表
    /**
     * null means not loaded yet, which makes getAppointedGameIdList ask the server; an empty list
     * counts as loaded.
     */
    private var appointedGameIdList: MutableList<String>? = null // 预约过的游戏列表
    /**
     * Replaced by each checkExpiredForMirror run; checkForUpdates skips any id listed here.
     */
    private val pendingMirrorOutdatedGameIds = mutableListOf<String>() // 等待相应服务器更新的 mirror id 过期数据列表
    const val GAME_VERSION_DEFAULT = "999999999"

    /**
     * Must run before the pipeline does anything: it stores the DAO, opens the gate, and starts a
     * first pass that also loads region settings.
     */
    fun init(downloadDao: DownloadDao) {
        this.downloadDao = downloadDao
        this.isEnableQueryInstalledGameInfo = true
        getInstalledGameInfo(isInit = true)
    }

    /**
     * Runs when the object is first accessed, while the flag still holds its initial false, so the
     * package-added subscription is always registered. Each such event re-runs the pipeline, which
     * returns at once until init has opened the gate.
     */
    init {
        if (!isEnableQueryInstalledGameInfo) {
            RxBus.toSimpleObservable(RxEvent.Type.ACTION_PACKAGE_ADDED_COMPLETED).subscribe {
                getInstalledGameInfo()
            }
        }
    }

    fun markUpdateSucc() {
        updateTime = System.currentTimeMillis()
    }

    fun findGameUpdate(gameId: String): Game? {
        return updatableGames[gameId]
    }

    fun removeUpdatableGame(gameId: String): Game? {
        return updatableGames.remove(gameId)
    }

    fun isBlockedGame(gameId: String): Boolean {
        return blockedGames.contains(gameId)
    }

    fun isGameHidden(gameId: String): Boolean {
        return hiddenGameIdSet.contains(gameId)
    }

    fun isGameAppointed(gameId: String): Boolean {
        return appointedGameIdList?.contains(gameId) == true
    }

    fun isGameMirrored(gameId: String): Boolean {
        val setting = regionSetting ?: return false
        return setting.gameMirror.contains(gameId)
    }

    /**
     * A game is updatable only if it has a download record; for non-VA games its package must also
     * be installed on the phone.
     */
    fun isGameUpdatable(gameId: String): Boolean {
        val downloadEntity = DownloadRepository.findDownloadEntityById(gameId) ?: return false
        return if (downloadEntity.isVaGame) {
            updatableGames.containsKey(gameId)
        } else {
            DownloadRepository.isInstalled(false, downloadEntity.packageName) && updatableGames.containsKey(gameId)
        }
    }

    /**
     * True only when the caller asks for the check and the last mirror pass flagged the id.
     */
    fun isMirrorIdOutdated(gameId: String, checkMirror: Boolean): Boolean {
        return checkMirror && pendingMirrorOutdatedGameIds.contains(gameId)
    }

    /**
     * 获取游戏区域设置
     */
    @SuppressLint("CheckResult")
    fun getRegionSetting(): Single<RegionSetting> {
        // Serves the cached setting when there is one; otherwise the setting is cached on success,
        // and a failure reaches the subscriber.
        return if (regionSetting != null) {
            Single.just(regionSetting)
        } else {
            EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
                .getRegionSetting(EnvHelper.channel, EnvHelper.appVersion)
                .doOnSuccess { data ->
                    regionSettingInner = data
                }
        }
    }

    /**
     * Emits one Unit once settings are cached. The request runs blocking on IO, and its error is
     * swallowed by catch, so the flow then completes empty. The assignment in map runs on Main
     * because of the later flowOn.
     */
    suspend fun getSusRegionSetting(): Flow<Unit> {
        if (regionSetting != null) {
            return flow { emit(Unit) }
        }
        // The service and the environment values are read before the flow is built, so they come
        // from call time rather than collection time.
        val apiService = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
        val channel = EnvHelper.channel
        val appVersion = EnvHelper.appVersion
        return flow { emit(apiService.getRegionSetting(channel, appVersion).blockingGet()) }
            .flowOn(Dispatchers.IO)
            .catch { }
            .map { data -> regionSettingInner = data }
            .flowOn(Dispatchers.Main)
    }

    /**
     * 添加游戏至预约列表
     */
    fun setGameAppointed(
        game: Game,
        target: String,
        type: String,
        callback: () -> Unit,
        error: ((Throwable) -> Unit)? = null
    ) {
        // The success handler runs on the main thread after the server accepts the reservation
        // with its notify target and type.
        EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
            .subscriptGame(game.id, App.deviceID, mapOf(
                "notify_target" to target,
                "type" to type,
            ).toRequestBody())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                when (type) {
                    "sms" -> {
                        // For SMS reservations the number is saved for next time.
                        SPUtils.setString("last_reserved_mobile", target)
                    }
                }
                // Creates the cached list when it was never loaded, so a later
                // getAppointedGameIdList serves it without a request.
                appointedGameIdList?.add(game.id) ?: run {
                    appointedGameIdList = mutableListOf(game.id)
                }
                // Missing localVar entries are logged as empty strings, and missing sequence
                // values as -1.
                LogUtils.logAppointment(
                    game.id,
                    game.name,
                    game.category,
                    "预约",
                    game.localVar["source"] ?: "",
                    game.localVar["module_id"] ?: "",
                    game.localVar["module_name"] ?: "",
                    game.localVar["module_sequence"]?.toInt() ?: -1,
                    game.localVar["sequence"]?.toInt() ?: -1,
                    game.nameSuffix,
                    game.nameTag,
                )
                // Runs after the cache is updated, so the callback sees the new reservation state.
                callback.invoke()
            }, error)
    }

    /**
     * 取消预约
     */
    fun setGameUnAppointed(
        game: Game,
        callback: () -> Unit,
        error: ((Throwable) -> Unit)? = null
    ) {
        EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
            .unSubscriptGame(game.id, App.deviceID)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Does nothing if the list was never loaded; the next read then comes from the
                // server.
                appointedGameIdList?.remove(game.id)
                LogUtils.logAppointment(
                    game.id,
                    game.name,
                    game.category,
                    "取消预约",
                    game.localVar["source"] ?: "",
                    game.localVar["module_id"] ?: "",
                    game.localVar["module_name"] ?: "",
                    game.localVar["module_sequence"]?.toInt() ?: -1,
                    game.localVar["sequence"]?.toInt() ?: -1,
                    game.nameSuffix,
                    game.nameTag,
                )
                callback.invoke()
            }, error)
    }

    /**
     * 获取已预约的游戏 ID 列表
     */
    @SuppressLint("CheckResult")
    fun getAppointedGameIdList(list: List<String>? = null): Single<List<String>> {
        // Reads the field once into a local, so the null check and the returned list are the same
        // object.
        val listInner = appointedGameIdList
        if (listInner != null) {
            return Single.just(listInner)
        } else {
            return EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
                .getAppointedGameIdList(App.deviceID)
                .onErrorResumeNext { throwable ->
                    if (list != null) {
                        // On failure the caller's fallback list is used, and the doOnSuccess below
                        // caches it as if it had loaded; with no fallback the error passes on and
                        // nothing is cached.
                        Single.just(list)
                    } else {
                        Single.error(throwable)
                    }
                }.doOnSuccess { data ->
                    appointedGameIdList = data.toMutableList()
                }
        }
    }

    /**
     * 管理游戏隐藏列表
     */
    fun checkForHidden(gamesMap: HashMap<String, Game>) {
        // Rebuilt on every call, so games missing from the map stop being hidden.
        hiddenGameIdSet.clear()
        gamesMap.values.forEach { game ->
            if (!game.isGameMirrored() && !game.active) {
                // Only inactive games without a mirror are hidden; an inactive mirrored game stays
                // visible.
                hiddenGameIdSet.add(game.id)
            }
        }
        // Also saved as JSON under hidden_game_list in shared preferences.
        SPUtils.setString(
            "hidden_game_list",
            GsonUtils.toJson(hiddenGameIdSet)
        )
    }

    /**
     * 管理 mirror 游戏的数据过期清除问题
     */
    fun checkExpiredForMirror(gamesFromRemote: HashMap<String, Game>) {
        val currentDownloadList = DownloadRepository.downloadList
        val assumeExpiredGameToDownload = currentDownloadList.filter { entity ->
            val entityFromRemote = gamesFromRemote[entity.id]
            val mirrorId = entityFromRemote?.let { it.mirrorId } ?: ""
            // Flags a record when the local and remote data disagree on whether the game points to
            // a mirror id other than its own. Example: record a with an empty gameMirrorId while
            // the server reports mirrorId b fails condition1 and is flagged. gameMirrorId b with
            // an empty remote mirrorId fails condition2. A game absent from the remote map counts
            // as having no remote mirror.
            val condition1 =
                (entity.gameMirrorId.isNotEmpty() && entity.gameMirrorId != entity.id) || mirrorId.isEmpty() || entity.id == mirrorId
            val condition2 =
                entity.gameMirrorId.isEmpty() || entity.gameMirrorId == entity.id || (mirrorId.isNotEmpty() && mirrorId != entity.id)
            (condition1 && condition2).not()
        }
        // Replaced as a whole, so ids that now agree are no longer skipped.
        pendingMirrorOutdatedGameIds.run {
            clear()
            addAll(assumeExpiredGameToDownload.map { it.id })
        }
    }

    /**
     * 检测是否有游戏更新
     */
    fun checkForUpdates(gamesFromRemote: HashMap<String, Game>) {
        // Stamps updateTime before the scan, which starts the debounce window for
        // getInstalledGameInfo.
        markUpdateSucc()
        updatableGames.clear()
        val currentDownloadList = DownloadRepository.downloadList
        var haveUpdateNotSeen = false
        for (downloadEntity in currentDownloadList) {
            // Records with pending mirror data are left out of updatableGames.
            if (pendingMirrorOutdatedGameIds.contains(downloadEntity.id))
                continue
            gamesFromRemote[downloadEntity.id]?.let { game ->
                if (game.isUpdateSwitchOn() && game.isEnableDownload() && downloadEntity.packageName == game.getPackageName()
                    && !downloadEntity.isDeleted
                ) {
                    if (!isBlockedGame(downloadEntity.id) && !isGameHidden(downloadEntity.id)) {
                        val currentVersion = downloadEntity.getInstalledVersion()
                        val newVersion = game.getVersion()
                        // Compares versions component by component: for example, installed 1.2.9
                        // against remote 1.10.0 counts as an update, unlike a plain string
                        // compare.
                        val isUpdatable = Version(newVersion).isHigherThan(currentVersion)
                        if (isUpdatable) {
                            updatableGames.put(downloadEntity.id, game)
                            // Only updates the user has not yet seen set the not-seen flag passed
                            // to DownloadRepository.
                            if (downloadEntity.hasUpdatableSeen.not()) {
                                haveUpdateNotSeen = true
                            }
                        }
                    }
                }
            }
        }
        // Must come after updatableGames is rebuilt, because it reads that map to decide which
        // timestamps to set or clear.
        recordUpdateNotificationTime()
        DownloadRepository.setHasNotSeenNewUpdatable(haveUpdateNotSeen)
    }

    /**
     * 导入或更新游戏信息到数据库
     */
    suspend fun importGameToDatabase(gameList: List<Game>): Pair<Boolean,
            Set<DownloadEntity>> {
        // First pass: copies the installed versionName into each non-VA record whose stored
        // version differs, then saves those records.
        val currentDownloadList = DownloadRepository.copyDownloadList
        val updateEntityList = mutableListOf<DownloadEntity>()
        currentDownloadList.forEach { downloadEntity ->
            val versionName = DownloadRepository.installedPackagesOnPhone[downloadEntity.packageName]?.versionName
            if (!downloadEntity.isVaGame && versionName != null && downloadEntity.version != versionName) {
                downloadEntity.version = versionName
                updateEntityList.add(downloadEntity)
            }
        }
        DownloadRepository.updateGamesToDatabase(updateEntityList)
        // Re-read after the save, so the lookups below see the refreshed records.
        val currentListInner = DownloadRepository.downloadList

        val importFailureList = mutableListOf<DownloadEntity>()
        val importGameList = mutableListOf<Game>()
        val updateListLocal = mutableListOf<DownloadEntity>()

        // Import and update never both apply to one game, because import needs no record with that
        // id and update needs one. Games that fail shouldImport remove matching locally imported
        // records that are not downloading.
        for (game in gameList) {
            if (shouldImport(game)) {
                checkGameImportIfNeed(currentListInner, importGameList, game)
                checkGameUpdateIfNeed(currentListInner, updateListLocal, game)
            } else {
                checkGameDeleteIfNeed(currentListInner, importFailureList, game)
            }
        }

        // Set only by inserts, updates or deletes in this second phase; the first-pass version
        // saves do not count.
        var isUpdate = false

        if (importGameList.isNotEmpty()) {
            isUpdate = true
            DownloadRepository.importGamesToDatabase(importGameList)
        }

        if (updateListLocal.isNotEmpty()) {
            isUpdate = true
            DownloadRepository.updateGamesToDatabase(updateListLocal)
        }

        if (importFailureList.isNotEmpty()) {
            isUpdate = true
            DownloadRepository.deleteGamesInDatabase(importFailureList)
        }

        // 本次导入的游戏名称摘要，结果未被使用
        "本次导入的游戏有:" + importGameList.map { it.fullName }
        // Called whether or not anything changed.
        DownloadMessageHandler.updateDownloadList()

        // Returns the record set read after all the writes, which the pipeline uses to choose
        // which ids to fetch from the server.
        return Pair(isUpdate, DownloadRepository.downloadList)
    }

    private fun checkGameImportIfNeed(
        currentListInner: Set<DownloadEntity>,
        importGameList: MutableList<Game>,
        game: Game
    ) {
        val importGameListInner = currentListInner.find { it.id == game.id }
        if (importGameListInner == null) {
            // Sets the game's apk version from the installed package before the game is queued for
            // import.
            syncLocalGameVersionToDatabase(game)
            importGameList.add(game)
        }
    }

    private fun checkGameUpdateIfNeed(
        currentListInner: Set<DownloadEntity>,
        updateListLocal: MutableList<DownloadEntity>,
        game: Game
    ) {
        // Matches only non-VA, locally imported, idle records with the same id and package name.
        val updateListLocalInner =
            currentListInner.find { it.isVaGame.not() && it.id == game.id && it.packageName == game.getPackageName() && it.isImportedFromLocal && !it.isRunningDownloadTask() }
        if (updateListLocalInner != null) {
            syncLocalGameVersionToDatabase(game)
            // Builds a fresh entity to replace the record but copies the notification time, seen
            // flag and ignore time, so a rebuild does not reset the user's update state.
            val downloadEntity = game.toDownloadEntity()
            downloadEntity.isImportedFromLocal = true
            downloadEntity.status = ApkStatus.DOWNLOADED

            downloadEntity.updateNotificationTime = updateListLocalInner.updateNotificationTime
            downloadEntity.hasUpdatableSeen = updateListLocalInner.hasUpdatableSeen
            downloadEntity.ignoredUpdateTime = updateListLocalInner.ignoredUpdateTime
            updateListLocal.add(downloadEntity)
        }
    }

    private fun checkGameDeleteIfNeed(
        currentListInner: Set<DownloadEntity>,
        importFailureList: MutableList<DownloadEntity>,
        game: Game
    ) {
        // Only locally imported records that are not downloading are removed.
        val importFailureListInner =
            currentListInner.find { it.id == game.id && it.isImportedFromLocal && !it.isRunningDownloadTask() }
        if (importFailureListInner != null) {
            importFailureList.add(importFailureListInner)
        }
    }

    /**
     * Reads blockedGames, so the real blocked list applies only once region settings are loaded.
     */
    private fun shouldImport(game: Game) =
        !isBlockedGame(game.id) && !game.isGameMirrored() && game.runType == "download"
                && !game.isDisableDownload()

    private fun syncLocalGameVersionToDatabase(game: Game) {
        // When the package is not installed the fallback is the same string as
        // GAME_VERSION_DEFAULT; if apk is null, nothing is set.
        val version = DownloadRepository.installedPackagesOnPhone[game.getPackageName()]?.versionName ?: "999999999"
        game.apk?.version = version
    }

    /**
     * 获取本地已安装的游戏信息，更新本地游戏数据库
     */
    fun getInstalledGameInfo(usedDebounceUpdate: Boolean = false, isInit: Boolean = false) {
        // Does nothing before init.
        if (!isEnableQueryInstalledGameInfo)
            return
        // When debouncing is requested, a run within DEBOUNCE_TIME of the last update check is
        // skipped.
        if (usedDebounceUpdate && shouldDebounceUpdateByTimeMinutes())
            return
        App.app.mainScope.launch {
            // On the first run settings load first, so the blocked and mirror checks use them.
            if (isInit) {
                getSusRegionSetting().collect()
            }
            // Uninstalled records are removed first, so they are not carried into the import or
            // the remote fetch.
            checkHasGameUninstalled()
            loadGamesByPackageNames(DownloadRepository.installedPackagesOnPhone.values.toList())
                .onEach { gameList ->
                    val (hasImported, currentDownloadList) = importGameToDatabase(gameList)
                    loadLatestGameInfoFromRemote(hasImported, currentDownloadList)
                        .onEach { (_, gamesFromRemote) ->
                            checkExpiredForMirror(gamesFromRemote)
                            checkForHidden(gamesFromRemote)
                            checkForUpdates(gamesFromRemote)
                        }
                        .collect()
                }
                .collect()
        }
    }

    /**
     * Example: with DEBOUNCE_TIME 1 the window is 60000 ms, so a check 30 s ago gives 30000 <
     * 60000 and the run is skipped. Because of abs, an updateTime less than a minute in the future
     * also skips the run.
     */
    private fun shouldDebounceUpdateByTimeMinutes(): Boolean {
        val current = System.currentTimeMillis()
        val turnMinutes = TimeUnit.MINUTES.toMillis(DEBOUNCE_TIME)
        return abs(current - updateTime) < turnMinutes
    }

    /**
     * 记录可更新的游戏列表的通知的时间
     */
    private fun recordUpdateNotificationTime() {
        // A record gets the current time the first time its game becomes updatable and is reset to
        // 0 once it no longer is; records already in the right state are left alone.
        val recordTimeList = mutableListOf<DownloadEntity>()
        val clearTimeList = mutableListOf<DownloadEntity>()
        DownloadRepository.downloadList.forEach {
            if (updatableGames.containsKey(it.id) && it.updateNotificationTime == 0L) {
                recordTimeList.add(it)
            }
            if (!updatableGames.containsKey(it.id) && it.updateNotificationTime != 0L) {
                clearTimeList.add(it)
            }
        }
        if (recordTimeList.isNotEmpty() || clearTimeList.isNotEmpty()) {
            // The lists are chosen synchronously, while the timestamp and the write happen later
            // in a launched coroutine.
            App.app.mainScope.launch {
                val now = System.currentTimeMillis()
                recordTimeList.forEach { it.updateNotificationTime = now }
                clearTimeList.forEach { it.updateNotificationTime = 0L }
                DownloadRepository.updateGamesToDatabase(recordTimeList + clearTimeList)
            }
        }
    }

    /**
     * 请求游戏的最新信息
     */
    suspend fun loadLatestGameInfoFromRemote(
        hasImported: Boolean,
        downloadList: Set<DownloadEntity>
    ): Flow<Pair<Boolean, HashMap<String, Game>>> {
        val apiService = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()
        return flow {
            // With no records no request is made, and an empty map is emitted.
            val gamesFromRemote = HashMap<String, Game>()
            val gameIds = downloadList.map { it.id }
            if (gameIds.isNotEmpty()) {
                val body = mapOf(REQUEST_KEY to gameIds).toRequestBody()
                apiService.loadGamesById(body).forEach { game ->
                    gamesFromRemote[game.id] = game
                }
            }
            emit(Pair(hasImported, gamesFromRemote))
        }
    }

    /**
     * 根据已安装的应用包名，从远程加载对应的游戏信息
     */
    suspend fun loadGamesByPackageNames(packageInfoList: List<AppPackageInfo>): Flow<List<Game>> {
        return flow {
            val packageNames = packageInfoList.map { it.packageName }
            val body = mapOf(POST_PACKAGE_KEY to packageNames).toRequestBody()
            // Sends every installed package name in one request on page 1 with a page size of
            // PAGE_SIZE_MAX, so all matches come back at once; the request runs only when the flow
            // is collected.
            emit(apiService.loadGamesFromGameLibrary(PAGE_NO_FIRST, PAGE_SIZE_MAX, body))
        }
    }

    /**
     * 检测是否有游戏被卸载了
     */
    suspend fun checkHasGameUninstalled() {
        // First pass: deletes non-VA records whose package is no longer installed.
        val currentDownloadListInner = DownloadRepository.copyDownloadList
        val haveUninstalledGameList = mutableListOf<DownloadEntity>()
        currentDownloadListInner.forEach { downloadEntity ->
            if (!downloadEntity.isVaGame && !downloadEntity.isLocalInstalled()) {
                haveUninstalledGameList.add(downloadEntity)
            }
        }
        DownloadRepository.deleteGamesInDatabase(haveUninstalledGameList)

        // Second pass, on the refreshed list: deletes downloaded non-VA records whose package is
        // not installed and whose file no longer exists.
        val currentListInner = DownloadRepository.downloadList
        val uninstalledGameList = mutableListOf<DownloadEntity>()
        currentListInner.forEach {
            if (!it.isVaGame && !it.isLocalInstalled() && it.status == ApkStatus.DOWNLOADED && FileUtils.isFileNotExists(it.filePath)) {
                uninstalledGameList.add(it)
            }
        }
        DownloadRepository.deleteGamesInDatabase(uninstalledGameList)
    }

}
