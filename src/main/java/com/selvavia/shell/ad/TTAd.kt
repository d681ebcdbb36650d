/*
 * Manages the ad SDK for the app shell. It fetches advertising rules and decides, for each
 * trigger, whether to show a splash, rewarded or interstitial ad. init queues callers' blocks
 * until the SDK's success callback drains them. loadRuleSync then stores the rules, prefetches ads
 * into adCache and loads today's per-game ad record. The two game entry points both go through
 * showAd, which checks the game record, the matching rule, the white and black lists and the daily
 * caps before showing a cached or freshly loaded ad. Daily counts and the game record are held in
 * memory, persisted through SPUtils and a settings table, and reset whenever the stored date is
 * not today.
 */
package com.selvavia.shell.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.bykv.vk.openvk.CSJSplashAd
import com.bykv.vk.openvk.TTVfConfig
import com.bykv.vk.openvk.TTVfNative
import com.bykv.vk.openvk.TTVfSdk
import com.lg.common.AppExecutor
import com.lg.common.runOnUiThread
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.SPUtils
import com.lg.common.utils.TimeUtils
import com.selvavia.App
import com.selvavia.core.common.AppLifecycleWatcher
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.database.dao.DbSetting
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.extension.adSdkVersion
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.shell.ad.splash.SplashAd
import com.selvavia.shell.ad.video.BaseAd
import com.selvavia.shell.ad.video.InterAd
import com.selvavia.shell.ad.video.RewardAd
import com.selvavia.shell.data.AdvertisingRule
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameAdRecord
import com.selvavia.shell.main.CommonActivity
import com.selvavia.shell.main.SplashActivity
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Queue

/**
 * Process-wide singleton: every field below is shared by all callers and lives as long as the
 * process.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object TTAd {

    /**
     * Set only in the SDK init success callback; once true, ensureInit and init run their block
     * directly instead of queueing it.
     */
    @Volatile
    private var inited = false

    /**
     * Created in the init success callback with the context given to init; while it is still null,
     * getTtVfNative builds a new instance from App.app instead.
     */
    @Volatile
    private var _ttAdNative: TTVfNative? = null

    /**
     * Replaced only by loadRuleSync when the API returns a non-empty list; while empty, showAd
     * declines every ad and showSplashAdIfNeeded goes straight to toHome.
     */
    private var rules = listOf<AdvertisingRule>()
    /**
     * In-memory mirrors of the per-trigger daily play counts in SPUtils; initAdPlayCount reloads
     * or zeroes them, and addAdPlayCount increments and persists them.
     */
    private var ruleDownloadUpdateDayCount = 0
    private var ruleLaunchDayCount = 0
    private var ruleStartAppDayCount = 0
    /**
     * Today's per-game ad state; loadGameAdRecordsSync replaces it from the settings table, or
     * resets it when its date is not today.
     */
    private var gameAdRecord = GameAdRecord(TimeUtils.getToday(), arrayListOf())

    /**
     * Ads loaded but not yet shown, keyed by code id; filled by loadAdCache and by showAd when no
     * resumed CommonActivity is on top, and read by showAd before it loads a new ad.
     */
    val adCache = HashMap<String, BaseAd>()

    /**
     * Set when a splash ad loads; onSplashAdFinish clears it together with the two pending fields
     * below.
     */
    var csjSplashAd: CSJSplashAd? = null
    /**
     * Filled only on a warm-start splash success while a SplashActivity is still alive, in place
     * of opening the splash ad screen.
     */
    var pendingCodeId = ""
    var pendingLaunchType = ""

    /**
     * Built once, when the object is first touched, and passed unchanged to every TTVfSdk.init
     * attempt.
     */
    val adConfig: TTVfConfig = TTVfConfig.Builder()
        .appId("YOUR_APP_ID")
        .appName("星河盒子")
        .useTextureView(true)  //使用TextureView控件播放视频
        .allowShowNotify(true)  // 是否允许sdk展示通知栏提示
        .directDownloadNetworkType(4, 3, 5, 6) //允许直接下载的网络状态集合
        .supportMultiProcess(false)  // 是否支持多进程true支持
        .needClearTaskReset().asyncInit(true)
        .debug(false)
        .build()

    /**
     * Blocks waiting for SDK init, run in FIFO order by the success callback; a failed init leaves
     * them queued for a later successful init.
     */
    private val initCallQueue: Queue<((TTVfNative) -> Unit)> = ArrayDeque()

    /**
     * Keeps a second TTVfSdk.init from starting while one is in flight; cleared on failure so the
     * next init call retries.
     */
    private var isInitCalled = false
    /**
     * Stops showSplashAdIfNeeded from starting a second splash load until the current one reports
     * success or fail.
     */
    private var isSplashAdLoading = false

    /**
     * Clears the loaded splash ad and any parked code id and launch label, so nothing is left
     * pending for a later check.
     */
    fun onSplashAdFinish() {
        csjSplashAd = null
        pendingCodeId = ""
        pendingLaunchType = ""
    }

    /**
     * Returns the instance made on init success; before that, each call builds a new native object
     * from the application context and does not keep it.
     */
    fun getTtVfNative(): TTVfNative {
        return if (_ttAdNative == null) {
            TTVfSdk.getVfManager().createVfNative(App.app)
        } else {
            _ttAdNative!!
        }
    }

    /**
     * Runs block at once when the SDK is ready; otherwise defers to init, which queues it. Unlike
     * init, the ready path does not reload the daily counts.
     */
    fun ensureInit(context: Context, block: (TTVfNative) -> Unit) {
        if (inited) {
            block.invoke(getTtVfNative())
        } else {
            init(context, block)
        }
    }

    /**
     * Reloads the daily counts on every call, then runs block now or queues it. Example: two calls
     * before the SDK answers queue two blocks but start only one TTVfSdk.init, and on success both
     * blocks run in call order.
     */
    fun init(context: Context, block: (TTVfNative) -> Unit = {}) {
        initAdPlayCount()

        if (!inited) {
            initCallQueue.offer(block)
            if (!isInitCalled) {
                isInitCalled = true
                TTVfSdk.init(
                    context,
                    adConfig,
                    object : TTVfSdk.InitCallback {
                        override fun success() {
                            // The native object is created before inited is set, so the queued
                            // blocks below and later ensureInit calls receive this same instance.
                            _ttAdNative = TTVfSdk.getVfManager().createVfNative(context)
                            inited = true
                            // Drains every block queued while the SDK was starting, including the
                            // first caller's.
                            while (initCallQueue.isNotEmpty()) {
                                initCallQueue.poll()?.invoke(_ttAdNative!!)
                            }
                        }

                        override fun fail(code: Int, msg: String?) {
                            // Only the in-flight flag is cleared; inited stays false and queued
                            // blocks wait for the next init call.
                            isInitCalled = false
                        }
                    })
            }
        } else {
            block.invoke(getTtVfNative())
        }
    }

    /**
     * Runs the splash flow on the activity the lifecycle observer marks for ads; does nothing if
     * that reference is missing or already cleared.
     */
    fun checkSplashAd() {
        val activity = GlobalActivityLifecycleObserver.mAdShowActivity?.get()
        if (activity != null) {
            // 已经在展示开屏广告的页面不再重复展示
            if (activity.intent?.getStringExtra("intent_type") != "intent_splash_ad") {
                showSplashAdIfNeeded(activity)
            }
        }
    }

    /**
     * Counts a play only when the first rule for this trigger has a per-day frequency; any other
     * rule, or no rule at all, leaves the counters untouched.
     */
    fun upDateAdPlayCount(trigger: String) {
        val advertisingRule = rules.firstOrNull { it.trigger == trigger }
        if (advertisingRule?.frequency?.rule == "day") {
            addAdPlayCount(trigger)
        }
    }

    /**
     * Triggers other than these three fall through without counting; each increment is written to
     * SPUtils at once, so a restart on the same day keeps it.
     */
    private fun addAdPlayCount(trigger: String) {
        when (trigger) {
            "download_update" -> {
                ruleDownloadUpdateDayCount++
                SPUtils.setInt("rule_download_update_day_count", ruleDownloadUpdateDayCount)
            }

            "launch" -> {
                ruleLaunchDayCount++
                SPUtils.setInt("rule_launch_day_count", ruleLaunchDayCount)
            }

            "start_app" -> {
                ruleStartAppDayCount++
                SPUtils.setInt("rule_start_app_day_count", ruleStartAppDayCount)
            }
        }
    }

    /**
     * Daily reset: if the stored date differs from today, all three counters go to 0 and today is
     * stored; otherwise they are read back. Example: a stored date of yesterday with a launch
     * count of 3 gives a launch count of 0.
     */
    private fun initAdPlayCount() {
        val today = TimeUtils.getToday()
        val date = SPUtils.getString("ad_play_count_date", "")
        if (date != today) {
            SPUtils.setInt("rule_download_update_day_count", 0)
            SPUtils.setInt("rule_launch_day_count", 0)
            SPUtils.setInt("rule_start_app_day_count", 0)
            SPUtils.setString("ad_play_count_date", today)
            ruleDownloadUpdateDayCount = 0
            ruleLaunchDayCount = 0
            ruleStartAppDayCount = 0
        } else {
            ruleDownloadUpdateDayCount = SPUtils.getInt("rule_download_update_day_count", 0)
            ruleLaunchDayCount = SPUtils.getInt("rule_launch_day_count", 0)
            ruleStartAppDayCount = SPUtils.getInt("rule_start_app_day_count", 0)
        }
    }

    /**
     * A game with no entry in today's record counts as complete, so this returns false only for an
     * entry whose isComplete is false.
     */
    fun isGameAdComplete(gameId: String): Boolean {
        val find = gameAdRecord.gameIds.find { it.id == gameId }
        return find?.isComplete ?: true
    }

    /**
     * Blocking read from the settings table; loadGameAdRecords runs it on the IO executor. A
     * missing row or an empty value keeps the current in-memory record.
     */
    fun loadGameAdRecordsSync(block: () -> Unit = {}) {
        val dbSetting = App.app.dbSettingDao.getValue("game_ad_records")
        if (dbSetting != null) {
            dbSetting.value?.let {
                if (it.isNotEmpty()) {
                    gameAdRecord = GsonUtils.fromJson(it, GameAdRecord::class.java)!!
                }
            }
        }
        val date = TimeUtils.getToday()
        // A record from another day is dropped for a new empty one, which is written back so the
        // table also holds today's date.
        if (date != gameAdRecord.date) {
            gameAdRecord = GameAdRecord(date, arrayListOf())
            storeGameAdRecord()
        }
        // block runs on the calling thread after the record is loaded or reset.
        block()
    }

    private fun loadGameAdRecords() {
        AppExecutor.ioExecutor.execute {
            loadGameAdRecordsSync()
        }
    }

    /**
     * Upserts the flags for gameId: an existing entry is changed in place, otherwise a new one is
     * appended. Nothing is written if the in-memory record's date is no longer today, e.g. just
     * after midnight before the next load resets it.
     */
    fun setGameAdRecord(gameId: String, isCancel: Boolean, isComplete: Boolean) {
        if (TimeUtils.getToday() == gameAdRecord.date) {
            val index = gameAdRecord.gameIds.indexOfFirst { it.id == gameId }
            if (index > -1) {
                gameAdRecord.gameIds[index].isCancel = isCancel
                gameAdRecord.gameIds[index].isComplete = isComplete
            } else {
                gameAdRecord.gameIds.add(
                    GameAdRecord.GameAdItem(
                        gameId,
                        isCancel = isCancel,
                        isComplete = isComplete
                    )
                )
            }
            // Persists the whole record; callers read the in-memory copy, which is already
            // updated.
            storeGameAdRecord()
        }
    }

    /**
     * Marks a shown ad as neither cancelled nor complete; the close and skip callbacks later set
     * those flags.
     */
    private fun afterAdShow(gameId: String) {
        setGameAdRecord(gameId, false, false)
    }

    /**
     * The record is read inside the executor task, so the JSON reflects its state when the task
     * runs, not when this is called.
     */
    private fun storeGameAdRecord() {
        AppExecutor.ioExecutor.execute {
            val json = GsonUtils.toJson(gameAdRecord)
            val dbSetting = DbSetting("game_ad_records", json)
            App.app.dbSettingDao.insertSetting(dbSetting)
        }
    }

    /**
     * Shows the download_update ad for mGame. Its callbacks log each stage and update the game
     * record, and the top activity is captured now so onClose can install from that same
     * CommonActivity.
     */
    fun showDownloadUpdateGameAd(mGame: Game) {
        val topActivity: WeakReference<Activity>? =
            GlobalActivityLifecycleObserver.getTopActivity()
        // No block is passed, so when showAd declines, nothing further happens here.
        showAd("download_update", mGame, object : DefaultAdInteraction() {

            override fun onShow() {
                LogUtils.logCsjAd(
                    mGame.id,
                    mGame.name,
                    mGame.category,
                    adType,
                    "csj_ad_start",
                    codeId,
                    mGame.adSdkVersion,
                    mGame.localVar["source"] ?: "",
                    mGame.nameSuffix,
                    mGame.nameTag
                )
            }

            override fun onVideoBarClick() {
                // isBarClicked limits the click log to once per ad, even if the SDK reports
                // several clicks.
                if (!isBarClicked) {
                    isBarClicked = true
                    LogUtils.logCsjAd(
                        mGame.id,
                        mGame.name,
                        mGame.category,
                        adType,
                        "ad_click",
                        codeId,
                        mGame.adSdkVersion,
                        mGame.localVar["source"] ?: "",
                        mGame.nameSuffix,
                        mGame.nameTag
                    )
                }
            }

            override fun onVideoError() {
                super.onVideoError()
                LogUtils.logCsjAd(
                    mGame.id,
                    mGame.name,
                    mGame.category,
                    adType,
                    "csj_ad_fail",
                    codeId,
                    mGame.adSdkVersion,
                    mGame.localVar["source"] ?: "",
                    mGame.nameSuffix,
                    mGame.nameTag
                )
            }

            override fun onClose() {
                // && binds tighter than ||, so this reads: a rewarded ad whose reward arrived, or
                // any interstitial; only those mark the game complete.
                if (adType == "Reward" && isRewardArrived || adType == "Inter") {
                    setGameAdRecord(mGame.id, false, true)
                    (topActivity?.get() as? CommonActivity)?.let {
                        // On the UI thread, with a delay of 200 passed to runOnUiThread, installs
                        // the APK only if its download has already finished.
                        it.runOnUiThread(200) {
                            val entity = DownloadMessageHandler.findEntity(mGame.id)
                            if (entity?.status == ApkStatus.DOWNLOADED) {
                                DownloadMessageHandler.installApp(entity)
                            }
                        }
                    }
                }
                // isDataLog keeps the success log to one per ad across onClose, onRewardArrived
                // and onSkippedVideo.
                if (!isDataLog) {
                    isDataLog = true
                    LogUtils.logCsjAd(
                        mGame.id,
                        mGame.name,
                        mGame.category,
                        adType,
                        "csj_ad_success",
                        codeId,
                        mGame.adSdkVersion,
                        mGame.localVar["source"] ?: "",
                        mGame.nameSuffix,
                        mGame.nameTag
                    )
                }
                // Rewarded ads are counted in onRewardArrived, interstitials on close or skip;
                // isAdCounted keeps either from being counted twice.
                if (adType == "Inter") {
                    if (!isAdCounted) {
                        isAdCounted = true
                        upDateAdPlayCount("download_update")
                    }
                }
            }

            override fun onRewardArrived(isValid: Boolean, rewardType: Int, extra: Bundle?) {
                super.onRewardArrived(isValid, rewardType, extra)
                // Only a valid reward logs success and counts the play; an invalid one leaves both
                // to later callbacks.
                if (isValid) {
                    if (!isDataLog) {
                        isDataLog = true
                        LogUtils.logCsjAd(
                            mGame.id,
                            mGame.name,
                            mGame.category,
                            adType,
                            "csj_ad_success",
                            codeId,
                            mGame.adSdkVersion,
                            mGame.localVar["source"] ?: "",
                            mGame.nameSuffix,
                            mGame.nameTag
                        )
                    }
                    if (!isAdCounted) {
                        isAdCounted = true
                        upDateAdPlayCount("download_update")
                    }
                }
            }

            override fun onSkippedVideo() {
                // Skipping a rewarded ad before its reward marks the game cancelled and not
                // complete, and pauses its download.
                if (adType == "Reward" && !isRewardArrived) {
                    setGameAdRecord(mGame.id, true, false)
                    DownloadHelper.pause(mGame.id)
                }
                // For an interstitial, a skip counts as a finished view, so it is logged and
                // counted like a close.
                if (adType == "Inter") {
                    if (!isDataLog) {
                        isDataLog = true
                        LogUtils.logCsjAd(
                            mGame.id,
                            mGame.name,
                            mGame.category,
                            adType,
                            "csj_ad_success",
                            codeId,
                            mGame.adSdkVersion,
                            mGame.localVar["source"] ?: "",
                            mGame.nameSuffix,
                            mGame.nameTag
                        )
                    }
                    if (!isAdCounted) {
                        isAdCounted = true
                        upDateAdPlayCount("download_update")
                    }
                }
            }
        })
    }

    /**
     * Same callback pattern as the download_update flow, for the launch trigger. block is both
     * showAd's decline path and the last step of onClose, so the launch goes on whether or not an
     * ad plays.
     */
    fun showVaLaunchGameAd(mGame: Game, block: () -> Unit) {
        showAd("launch", mGame, object : DefaultAdInteraction() {
            override fun onShow() {
                LogUtils.logCsjAd(
                    mGame.id,
                    mGame.name,
                    mGame.category,
                    adType,
                    "csj_ad_start",
                    codeId,
                    mGame.adSdkVersion,
                    mGame.localVar["source"] ?: "",
                    mGame.nameSuffix,
                    mGame.nameTag
                )
            }

            override fun onVideoBarClick() {
                if (!isBarClicked) {
                    isBarClicked = true
                    LogUtils.logCsjAd(
                        mGame.id,
                        mGame.name,
                        mGame.category,
                        adType,
                        "ad_click",
                        codeId,
                        mGame.adSdkVersion,
                        mGame.localVar["source"] ?: "",
                        mGame.nameSuffix,
                        mGame.nameTag
                    )
                }
            }

            override fun onVideoError() {
                super.onVideoError()
                LogUtils.logCsjAd(
                    mGame.id,
                    mGame.name,
                    mGame.category,
                    adType,
                    "csj_ad_fail",
                    codeId,
                    mGame.adSdkVersion,
                    mGame.localVar["source"] ?: "",
                    mGame.nameSuffix,
                    mGame.nameTag
                )
            }

            override fun onClose() {
                // Any close marks the game complete for today, reward or not, so
                // checkGameAdHaveShowed skips the launch ad for this game until the date changes.
                setGameAdRecord(mGame.id, false, true)
                // The launch continues before the success log is written.
                block()
                if (!isDataLog) {
                    isDataLog = true
                    LogUtils.logCsjAd(
                        mGame.id,
                        mGame.name,
                        mGame.category,
                        adType,
                        "csj_ad_success",
                        codeId,
                        mGame.adSdkVersion,
                        mGame.localVar["source"] ?: "",
                        mGame.nameSuffix,
                        mGame.nameTag
                    )
                }
                if (adType == "Inter") {
                    if (!isAdCounted) {
                        isAdCounted = true
                        upDateAdPlayCount("launch")
                    }
                }
            }

            override fun onRewardArrived(isValid: Boolean, rewardType: Int, extra: Bundle?) {
                super.onRewardArrived(isValid, rewardType, extra)
                if (isValid) {
                    if (!isDataLog) {
                        isDataLog = true
                        LogUtils.logCsjAd(
                            mGame.id,
                            mGame.name,
                            mGame.category,
                            adType,
                            "csj_ad_success",
                            codeId,
                            mGame.adSdkVersion,
                            mGame.localVar["source"] ?: "",
                            mGame.nameSuffix,
                            mGame.nameTag
                        )
                    }
                    if (!isAdCounted) {
                        isAdCounted = true
                        upDateAdPlayCount("launch")
                    }
                }
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
                if (adType == "Inter") {
                    if (!isDataLog) {
                        isDataLog = true
                        LogUtils.logCsjAd(
                            mGame.id,
                            mGame.name,
                            mGame.category,
                            adType,
                            "csj_ad_success",
                            codeId,
                            mGame.adSdkVersion,
                            mGame.localVar["source"] ?: "",
                            mGame.nameSuffix,
                            mGame.nameTag
                        )
                    }
                    if (!isAdCounted) {
                        isAdCounted = true
                        upDateAdPlayCount("launch")
                    }
                }
            }
        }, block)
    }

    /**
     * Uses the first open_screen rule for start_app. Every branch that does not load an ad ends in
     * toHome, and a load calls toHome on both success and failure.
     */
    fun showSplashAdIfNeeded(context: Context, toHome: () -> Unit = {}) {
        val ad = rules.firstOrNull { it.type == "open_screen" && it.trigger == "start_app" }
        if (ad != null && !isSplashAdLoading) {
            // Loads a splash with the given code id, or the built-in one when it is null or empty,
            // and holds isSplashAdLoading until a result arrives.
            val toSplashAd = { codeId: String?, timeout: Float?, log: String ->
                val acCodeId = if (codeId.isNullOrEmpty()) {
                    "887968165"
                } else {
                    codeId
                }
                isSplashAdLoading = true
                SplashAd(context, acCodeId, timeout, log).loadAd {
                    // Stamps the protect time, then either parks the ids for a live SplashActivity
                    // on a warm start or opens the splash ad screen through IntentUtils.
                    success = {
                        csjSplashAd = it
                        isSplashAdLoading = false
                        updateSplashProtectTime()
                        toHome()
                        val splashActivityRef =
                            GlobalActivityLifecycleObserver.mSplashActivity
                        val splashActivity = splashActivityRef?.get()
                        if (!AppLifecycleWatcher.isColdRun && splashActivity != null && splashActivity is SplashActivity) {
                            pendingCodeId = acCodeId
                            pendingLaunchType = log
                        } else {
                            IntentUtils.toSplashAd(
                                context,
                                acCodeId,
                                log
                            )
                        }
                    }
                    // A failed load only clears the loading flag and goes home; the protect time
                    // is not updated, so the next warm start may try again.
                    fail = {
                        isSplashAdLoading = false
                        toHome()
                    }
                }
            }

            val codeBit = ad.openScreenCodeBit

            // A cold start picks the first-install or the regular cold-start slot; a warm start
            // also applies the protect window and the daily cap.
            if (AppLifecycleWatcher.isColdRun) {
                if (SPUtils.getBoolean(
                        "app_first_install",
                        true
                    )
                ) {
                    // 首次安装后的启动
                    SPUtils.setBoolean("app_first_install", false)
                    // The first-install flag is cleared before loading, so later cold starts use
                    // the coldStart slot even if this ad fails.
                    val firstStart = codeBit?.firstStart
                    if (firstStart?.codeBit != null) {
                        toSplashAd(
                            firstStart.codeBit,
                            firstStart.timeOutDuration,
                            "首次启动"
                        )
                    } else {
                        toHome()
                    }
                } else {
                    val coldStart = codeBit?.coldStart
                    if (coldStart?.codeBit != null) {
                        toSplashAd(
                            coldStart.codeBit,
                            coldStart.timeOutDuration,
                            "冷启动 （不包含首次启动）"
                        )
                    } else {
                        toHome()
                    }
                }
            } else {
                // Read from SPUtils rather than the in-memory counter; addAdPlayCount writes both
                // together.
                val count = SPUtils.getInt("rule_start_app_day_count", 0)
                val warmStart = codeBit?.warmStart
                if (warmStart?.codeBit != null) {
                    val currentTime = System.currentTimeMillis()
                    val splashProtectTime =
                        SPUtils.getLong("app_splash_protect_time", 0)
                    // 开屏广告保护时长（单位为分钟，需转换为毫秒）
                    val protectTime = currentTime - splashProtectTime
                    // Example: openScreenProtectDuration 5 gives 300000 ms; a splash 4 minutes ago
                    // gives 240000, which is not greater, so toHome. A null duration counts as 0.
                    val condition = protectTime > (ad.openScreenProtectDuration
                        ?: 0) * 60000
                    if (condition) {
                        // Non-daily rules always pass; daily rules need count below
                        // frequency.value, e.g. a value of 3 allows counts 0, 1 and 2.
                        if (ad.frequency.rule != "day" || ad.frequency.rule == "day" && count < ad.frequency.value) {
                            toSplashAd(
                                warmStart.codeBit,
                                warmStart.timeOutDuration,
                                "热启动"
                            )
                        } else {
                            toHome()
                        }
                    } else {
                        toHome()
                    }
                } else {
                    toHome()
                }
            }
        } else {
            toHome()
        }
    }

    /**
     * Records the time a splash loaded, which warm starts measure their protect window from.
     */
    private fun updateSplashProtectTime() {
        SPUtils.setLong(
            "app_splash_protect_time",
            System.currentTimeMillis()
        )
    }

    /**
     * Runs a chain of gates for the trigger, and every gate that refuses calls block. When an ad
     * is shown, block is not called here and is left to adInteraction's callbacks; when showing
     * returns false, block runs instead.
     */
    private fun showAd(
        trigger: String,
        game: Game,
        adInteraction: DefaultAdInteraction,
        block: () -> Unit = {}
    ) {
        // 当前游戏已完整展示过广告
        if (checkGameAdHaveShowed(game.id)) {
            block()
            return
        }
        // 没有规则
        if (rules.isEmpty()) {
            block()
            return
        }
        val rule = rules.firstOrNull {
            it.trigger == trigger
        }
        if (rule == null) {
            block()
            return
        }
        // 白名单内的游戏不展示广告，其余游戏需命中黑名单或游戏分类
        if (rule.whiteList?.contains(game.id) != true && (
                rule.blackList?.contains(game.id) == true ||
                    rule.gameCategory?.contains(game.category) == true)
        ) {
            // Only download_update and launch have daily caps here; other triggers are never
            // capped in this method.
            if (rule.frequency.rule == "day") {
                if (trigger == "download_update" && ruleDownloadUpdateDayCount >= rule.frequency.value) {
                    block()
                    return
                } else if (trigger == "launch" && ruleLaunchDayCount >= rule.frequency.value) {
                    block()
                    return
                }
            }
            // Looked up by the rule's codeBit, while entries are stored under each ad's codeId.
            val baseAd = adCache[rule.codeBit]
            if (baseAd != null && baseAd.isCacheValid()) {
                val topActivityRef = GlobalActivityLifecycleObserver.getTopActivity()
                val activity = topActivityRef?.get()
                // Shows only on a CommonActivity that is at least RESUMED; otherwise the cached ad
                // is kept for a later call and the caller continues.
                if (activity is CommonActivity && activity.lifecycle.currentState.isAtLeast(
                        Lifecycle.State.RESUMED
                    )
                ) {
                    if (baseAd.showAd(activity, adInteraction)) {
                        afterAdShow(game.id)
                    } else {
                        block()
                    }
                } else {
                    block()
                }
            } else {
                // Unknown rule types call block inside also and yield null, so ?. skips loadAd.
                when (rule.type) {
                    "full_rewarded" -> {
                        RewardAd(rule.codeBit.ifEmpty { "949580670" })
                    }

                    "full_interstitial" -> {
                        InterAd(rule.codeBit.ifEmpty { "949580974" })
                    }

                    else -> {
                        null.also {
                            block()
                        }
                    }
                }?.loadAd(game) {
                    val topActivityRef = GlobalActivityLifecycleObserver.getTopActivity()
                    val activity = topActivityRef?.get()
                    if (activity is CommonActivity && activity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        if (it.showAd(activity, adInteraction)) {
                            afterAdShow(game.id)
                        } else {
                            block()
                        }
                    } else {
                        // A loaded ad with no screen to show on is cached under its codeId for the
                        // next showAd.
                        adCache[it.codeId] = it
                        block()
                    }
                }
            }
        } else {
            block()
        }
    }

    /**
     * True only for an entry whose isComplete is true; unlike isGameAdComplete, a game with no
     * entry counts as not shown.
     */
    private fun checkGameAdHaveShowed(gameId: String): Boolean {
        val find = gameAdRecord.gameIds.find { it.id == gameId }
        return find?.isComplete == true
    }

    /**
     * Prefetches one ad for each rule whose cached ad is missing or invalid; rule types other than
     * full_rewarded and full_interstitial, e.g. open_screen, are skipped.
     */
    private fun loadAdCache() {
        val adRewardCodeIdDefault = "949580670"
        val adInterCodeIdDefault = "949580974"
        rules.forEach { rule ->
            val adCache = adCache[rule.codeBit]
            if (adCache?.isCacheValid() == true) {
                return@forEach
            }

            when (rule.type) {
                "full_rewarded" -> {
                    val adCodeId =
                        rule.codeBit.ifEmpty { adRewardCodeIdDefault }
                    RewardAd(adCodeId).cacheAd {
                        TTAd.adCache[it.codeId] = it
                    }
                }

                "full_interstitial" -> {
                    val adCodeId =
                        rule.codeBit.ifEmpty { adInterCodeIdDefault }
                    InterAd(adCodeId).cacheAd {
                        TTAd.adCache[it.codeId] = it
                    }
                }
            }
        }
    }

    /**
     * Returns the API Single without subscribing, so the doOnSuccess side effects run only when a
     * caller subscribes. An empty response leaves the previous rules, cache and record untouched.
     */
    fun loadRuleSync(): Single<List<AdvertisingRule>> {
        val appVersion = App.appVersion
        val apiService = EntryPointAccessors.fromApplication(
            App.app,
            SingletonEntryPoint::class.java
        ).apiService()
        val channel = App.getChannel()
        return apiService
            .advertisings(appVersion, channel).doOnSuccess {
                if (it.isNotEmpty()) {
                    rules = it
                    // The prefetch and the background record load start only after rules is
                    // replaced, since loadAdCache iterates the new rules.
                    loadAdCache()
                    loadGameAdRecords()
                }
            }
    }
}
