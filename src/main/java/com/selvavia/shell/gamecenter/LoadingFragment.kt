/*
 * Runs a full-screen loading step that takes one game, keyed by the game id in its arguments,
 * through download, install and launch. onViewCreated reads the mode and the download entity, logs
 * a download event at most once per entity, then shows either real download progress through
 * DownloadProgressObserver or a simulated progress bar for install or launch. Install work runs on
 * the IO thread and then chains into launchGame, while pollInstallation waits on an install that
 * is already in progress. Each path ends in exit, which finishes the host activity on the UI
 * thread, and onDestroy stops the polling timer and the RxBus subscription.
 */
package com.selvavia.shell.gamecenter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.lg.common.runOnIoThread
import com.lg.common.runOnUiThread
import com.lg.common.runOnUiThreadDelayed
import com.lg.common.utils.formatDecimal
import com.lg.common.utils.loadImage
import com.lg.download.DownloadError
import com.selvavia.core.common.install.InstallStateManager
import com.selvavia.core.common.track.EventTracker
import com.selvavia.core.common.utils.GroupJoinHelper
import com.selvavia.core.common.utils.InstallResultHandler
import com.selvavia.core.common.utils.downloadKeyOf
import com.selvavia.core.common.utils.getTrackParams
import com.selvavia.core.common.utils.isLaunchable
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadListener
import com.selvavia.core.download.DownloadManager
import com.selvavia.core.download.DownloadProgressObserver
import com.selvavia.core.download.DownloadRecords
import com.selvavia.core.download.DownloadStatus
import com.selvavia.core.download.PackageStateChecker
import com.selvavia.core.game.categoryIdOf
import com.selvavia.core.game.fastOf
import com.selvavia.core.game.gameIdOf
import com.selvavia.core.game.gameTypeOf
import com.selvavia.core.game.infoProtectOf
import com.selvavia.core.game.locationProtectOf
import com.selvavia.core.game.packageNameOf
import com.selvavia.core.game.regionOf
import com.selvavia.core.game.rootStellarOf
import com.selvavia.core.game.trackTagOf
import com.selvavia.core.game.versionNameOf
import com.selvavia.core.launcher.GameLauncher
import com.selvavia.core.launcher.InstalledAppChecker
import com.selvavia.core.lifecycle.ActivityTracker
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.R
import com.selvavia.shell.certification.CertificationManager
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.FragmentLoadingBinding
import com.selvavia.shell.datatrack.TrackGameCache
import com.selvavia.shell.flashplay.helper.FlashPlayHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment() {

    /**
     * Holds the install-failure subscription made in onViewCreated and is disposed in onDestroy;
     * being lazy, it is created on the first add.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Chosen from the "type" argument by LoadingMode.valueOf, so the argument must match one of
     * these names exactly.
     */
    enum class LoadingMode {
        TYPE_DOWNLOAD, // 下载 或 加载VA游戏
        TYPE_LAUNCH, // 启动
        TYPE_INSTALL, // 安装
    }

    /**
     * Set by pollInstallation and kept here so that the timer task itself, or onDestroy, can
     * cancel it.
     */
    private var mInstallationPollingTimer: Timer? = null

    /**
     * Written by exit just before the activity is finished and read by getActivityExitAnimation,
     * so the last exit call decides the animation.
     */
    private var mShouldShowExitAnimation = false

    /**
     * Returns 0 instead of an animation resource id unless exit(true) was the last exit call.
     */
    override fun getActivityExitAnimation(): Int {
        return if (mShouldShowExitAnimation) R.anim.loading_exit else 0
    }

    /**
     * Posts to the UI thread because exit is called from IO threads, download callbacks and the
     * polling timer thread; the catch absorbs the exception requireActivity throws once the
     * fragment is no longer attached, for example when two exit paths both fire.
     */
    private fun exit(showExitAnimation: Boolean) {
        runOnUiThread {
            try {
                mShouldShowExitAnimation = showExitAnimation
                requireActivity().finish()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Falls back to an empty string when the argument is missing, and that empty id is what gets
     * passed to DownloadManager.getEntity.
     */
    val gameId: String
        get() {
            return arguments?.getString("data_game_id") ?: ""
        }

    /**
     * Logs a cancel-install event only while the cancel container is visible, which
     * showExitAfterTwoSecs sets two seconds into an install; in every case the base result is
     * returned, so the logging never changes back navigation.
     */
    override fun onBackPressed(): Boolean {
        if (!isAdded || viewBinding.cancelContainer.visibility != View.VISIBLE) {
            return super.onBackPressed()
        }
        val gameId = arguments?.getString("data_game_id") ?: ""
        DownloadManager.getEntity(gameId)?.let {
            EventTracker.logCancelInstall(it.id, it.displayName, it.gameType, it.nameSuffix, it.nameTag)
        }
        return super.onBackPressed()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // May be null, and then no download event is logged, although the entity-based flow below
        // still runs.
        val game: Game? = arguments?.getParcelable("data_game")
        // A missing "type" argument means download mode.
        var loadingMode = LoadingMode.valueOf(
            arguments?.getString("type") ?: LoadingMode.TYPE_DOWNLOAD.toString()
        )
        val gameId = gameId
        val downloadEntity = DownloadManager.getEntity(gameId)

        // Copies the page source from the track params onto the entity so that launchGame can
        // report it later as downloadEntity.pageSource.
        getTrackParams()?.apply { downloadEntity?.putPageSource(get("source") ?: "") }

        // Closes the screen without animation when an install-failure event names this entity's
        // package; events for other packages return early. The cast expects the event data to be a
        // package name String.
        compositeDisposable.add(
            RxBus.observe(RxEvent.AppAction.ACTION_PACKAGE_INSTALLED_FAILED)
                .subscribe {
                    val packageName = (it as RxEvent<String>).data
                    if (packageName != downloadEntity?.packageName) {
                        return@subscribe
                    }
                    runOnUiThread { this.exit(false) }
                }
        )

        // A launch request with no entity falls back to download mode, which then reaches
        // exit(false) below because the entity is still null.
        if (downloadEntity == null && loadingMode == LoadingMode.TYPE_LAUNCH) {
            loadingMode = LoadingMode.TYPE_DOWNLOAD
        }

        if (loadingMode == LoadingMode.TYPE_DOWNLOAD) {
            if (game != null) {
                // The flag is compared with the string "true"; a null entity also passes this
                // check, and setTriggeredDownloadLog below marks a real entity so that reopening
                // the screen for it does not log again.
                if (downloadEntity?.triggeredDownloadLog != "true") {
                    val certId = CertificationManager.getCertId()
                    TrackGameCache.put(game)
                    val appInfo =
                        InstalledAppChecker.getInstalledApps().firstOrNull { gameIdOf(game) == it.gameId }
                    val categoryId = categoryIdOf(game)
                    val gameRegion = regionOf(game)
                    val moduleStyle = game.localVar["module_style"] ?: ""
                    val buttonKey = gameIdOf(game)
                    val packageName = packageNameOf(game)
                    val gameType = gameTypeOf(game)
                    val versionName = versionNameOf(game)
                    // The update label is sent when game.isUpdate is true, otherwise the download
                    // label.
                    val buttonValue = if (game.isUpdate) "更新" else "下载"
                    val pageSource = game.localVar["source"] ?: ""
                    val moduleId = game.localVar["module_id"] ?: ""
                    val moduleName = game.localVar["module_name"] ?: ""
                    // A missing module_sequence becomes -1; a present value has to parse as an
                    // Int.
                    val moduleSeq = (game.localVar["module_sequence"] ?: "-1").toInt()
                    val seq = game.localVar["sequence"] ?: "-1"
                    val progress = game.localVar["progress"] ?: "-1"
                    val playTs = game.localVar["play_ts"] ?: "-1"
                    val taskId = downloadEntity?.taskId ?: ""
                    // With no entity, the installed check is made with an empty id.
                    val isInstalled = DownloadRecords.isInstalled(downloadEntity?.id ?: "")
                    val trackTag = trackTagOf(game)
                    val adSdkVersion = downloadEntity?.adSdkVersion ?: ""
                    val isRoot = appInfo?.va?.speed ?: false
                    val locationProtect = locationProtectOf(game)
                    val infoProtect = infoProtectOf(game)
                    val fast = fastOf(game)
                    val rootStellar = rootStellarOf(game)
                    EventTracker.logDownload(
                        categoryId,
                        taskId,
                        moduleStyle,
                        buttonKey,
                        gameRegion,
                        packageName,
                        gameType,
                        versionName,
                        buttonValue = buttonValue,
                        pageSource = pageSource,
                        moduleId = moduleId,
                        moduleName = moduleName,
                        moduleSequence = moduleSeq,
                        sequence = seq,
                        progress = progress,
                        playTs = playTs,
                        certId = certId,
                        isInstalled = isInstalled,
                        trackTag = trackTag,
                        adSdkVersion = adSdkVersion,
                        isRoot = isRoot,
                        locationProtect = locationProtect,
                        infoProtect = infoProtect,
                        fast = fast,
                        rootStellar = rootStellar
                    )
                    downloadEntity?.setTriggeredDownloadLog()
                }
            }
            // Only an existing entity can show download progress; without one the screen closes
            // with no animation.
            if (downloadEntity == null) {
                exit(false)
            } else {
                initDownloadingView(downloadEntity)
            }
        } else {
            // Install and launch need the entity; when it is null nothing is set up here.
            downloadEntity?.let {
                initLaunchAndInstallView(it, loadingMode)
            }
        }

        // Wired up in every mode, independent of which view was set up above.
        viewBinding.btnAddGroup.setOnClickListener {
            GroupJoinHelper.joinGroup(requireContext(), "YOUR_GROUP_KEY")
        }

    }

    /**
     * The hide button leaves with the exit animation, and the observer is built with this fragment
     * as its first argument and the entity's download key.
     */
    private fun initDownloadingView(downloadEntity: DownloadEntity) {
        viewBinding.hideLoadingContainer.setOnClickListener {
            exit(true)
        }

        val icon = downloadEntity.icon
        loadImage(viewBinding.gameIconIv, icon)
        val name = downloadEntity.fullName
        viewBinding.nameTv.text = name
        viewBinding.descTv.text = downloadEntity.desc

        DownloadProgressObserver(
            this,
            downloadKeyOf(downloadEntity),
            object : DownloadListener {
                override fun onExtractProgress(progress: Float) {
                }

                // Progress is read as a percentage; for example 42.37 sets the bar to 42 and the
                // text to the value formatted to one decimal place, with the loading label for VA
                // games and the download label otherwise.
                override fun onDownloadProgress(progress: Float) {
                    if (!isAdded) {
                        return
                    }
                    viewBinding.progressBar.progress = progress.toInt()
                    viewBinding.progressTv.text = if (downloadEntity.isVaGame) {
                        "加载中${formatDecimal(progress, 1)}%"
                    } else {
                        "下载中${formatDecimal(progress, 1)}%"
                    }
                }

                override fun onSpeedChanged(speed: Long) {
                }

                override fun onStatusChanged(status: DownloadStatus) {
                }

                // Any download error closes the screen without animation.
                override fun onError(error: DownloadError) {
                    exit(false)
                }

            }
        )
    }

    @SuppressLint("CheckResult")
    private fun initLaunchAndInstallView(downloadEntity: DownloadEntity, mode: LoadingMode) {
        // Hidden so that the install and launch paths offer no way to leave early except back and
        // the cancel button shown later.
        viewBinding.hideLoadingContainer.isVisible = false

        val icon = downloadEntity.icon
        loadImage(viewBinding.gameIconIv, icon)
        viewBinding.nameTv.text = downloadEntity.fullName
        viewBinding.descTv.text = downloadEntity.desc
        when (mode) {
            LoadingMode.TYPE_INSTALL -> {
                // Install fills 0 to 60 over five seconds and launch does it over three;
                // launchGame then runs 60 to 99 over five seconds, so the bar stops short of 100
                // and exit ends the screen.
                showProgress(mode, 5000L, 0, 60)
                // If an install for this id is already running, it is polled instead of starting a
                // second one.
                if (InstallStateManager.isInstalling(downloadEntity.id)) {
                    pollInstallation(downloadEntity)
                } else {
                    installThenLaunchGame(downloadEntity)
                }
            }

            else -> {
                showProgress(mode, 3000L, 0, 60)
                launchGame(downloadEntity)
            }
        }
    }

    /**
     * DecelerateInterpolator makes the bar move quickly at first and slow down near endVal; the
     * listener removes itself once the fragment is detached so the binding is no longer touched.
     * Download mode shows the loading label, and every other mode shows the launching label.
     */
    private fun showProgress(mode: LoadingMode, duration: Long, startVal: Int, endVal: Int) {
        val animator = ValueAnimator.ofInt(startVal, endVal)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            if (!isAdded) {
                animator.removeAllUpdateListeners()
                return@addUpdateListener
            }
            val value = it.animatedValue as Int
            viewBinding.progressBar.progress = value
            viewBinding.progressTv.text = if (mode == LoadingMode.TYPE_DOWNLOAD) {
                "加载中${value}%"
            } else {
                "启动中${value}%"
            }
        }
        animator.start()
    }

    private fun installThenLaunchGame(downloadEntity: DownloadEntity) {
        runOnIoThread {
            // For .xapk files the install starts only if the activity is an AppCompatActivity in
            // at least the RESUMED state, and no launch follows from this branch.
            if (downloadEntity.fileType == ".xapk") {
                requireActivity().run {
                    if (this is AppCompatActivity &&
                        this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        GameLauncher.install(downloadEntity.id, true)
                    }
                }
            } else if (PackageStateChecker.isInstalled(downloadEntity)) { // 已安装则不再执行安装
                // On the UI thread, finds the first entity with the same package name and hands it
                // to InstallResultHandler with the top activity; this branch does not call exit
                // itself.
                runOnUiThread {
                    ActivityTracker.getTopActivity()?.get()?.let { activity ->
                        DownloadManager.getAllEntities().find {
                            it.packageName == downloadEntity.packageName
                        }?.let {
                            InstallResultHandler.onInstalled(activity, it, downloadEntity)
                        }
                    }
                }
            } else {
                runOnUiThread {
                    showExitAfterTwoSecs(downloadEntity) // 两秒之后显示取消安装按钮
                }
                // On success, waits one second and launches only if the fragment is still
                // attached; on failure, exit(it) receives false, so no exit animation is shown.
                GameLauncher.install(downloadEntity.id, true) {
                    if (it) {
                        runOnUiThreadDelayed(1000L) {
                            if (isAdded) {
                                launchGame(downloadEntity)
                            }
                        }
                    } else {
                        exit(it)
                    }
                }
            }
        }
    }

    /**
     * Uses a 0-to-1 int animator as a two-second timer: the value only becomes 1 near the end, and
     * then the cancel container replaces the hide container. Tapping cancel logs the event and
     * exits without animation.
     */
    private fun showExitAfterTwoSecs(downloadEntity: DownloadEntity) {
        val mShowExitAnimator = ValueAnimator.ofInt(0, 1)
        mShowExitAnimator.duration = 2000L
        mShowExitAnimator.addUpdateListener {
            if (!isAdded) {
                mShowExitAnimator.removeAllUpdateListeners()
                return@addUpdateListener
            }
            if (it.animatedValue as Int == 1) {
                viewBinding.hideLoadingContainer.visibility = View.GONE
                viewBinding.cancelContainer.visibility = View.VISIBLE
                viewBinding.cancelContainer.setOnClickListener {
                    EventTracker.logCancelInstall(downloadEntity.id, downloadEntity.displayName, downloadEntity.gameType, downloadEntity.nameSuffix, downloadEntity.nameTag)
                    exit(false)
                }
            }
        }
        mShowExitAnimator.start()
    }

    private fun pollInstallation(downloadEntity: DownloadEntity) {
        // A non-daemon timer that fires every second, starting at once, on its own thread.
        val timer = Timer("installation_timer", false)
        val task = object : TimerTask() {
            override fun run() {
                // Waits until the id is no longer marked as installing and the package is reported
                // as installed.
                if (InstallStateManager.isInstalling(downloadEntity.id) || !InstallStateManager.isInstalled(downloadEntity.packageName)) {
                    return
                }
                // When the fragment is detached, the tick returns and the timer keeps running
                // until onDestroy cancels it.
                if (!isAdded) {
                    return
                }
                // Launches once, then cancels the timer and clears the field so no later tick
                // runs.
                launchGame(downloadEntity)
                mInstallationPollingTimer?.cancel()
                mInstallationPollingTimer = null
            }
        }
        timer.scheduleAtFixedRate(task, 0L, 1000L)
        mInstallationPollingTimer = timer
    }

    /**
     * Progress is started on the UI thread, and the work continues on the IO thread after a 500 ms
     * pause.
     */
    private fun launchGame(downloadEntity: DownloadEntity) {
        runOnUiThread {
            // 5秒内显示到99%
            showProgress(LoadingMode.TYPE_LAUNCH, 5000L, 60, 99)
        }

        runOnIoThread {
            try {
                Thread.sleep(500)
                val game = toGame(downloadEntity)
                if (isLaunchable(game)) {
                    // The FlashPlay flags are read apart from the game's own protect flags, and
                    // both pairs are logged; any exception while reading them counts as both off.
                    val (locationProtect, infoProtect) = try {
                        val flashPlayHelper = FlashPlayHelper
                        flashPlayHelper.isEnabled("locationProtect") to flashPlayHelper.isEnabled(
                            "infoProtect"
                        )
                    } catch (e: Exception) {
                        false to false
                    }
                    val certId = CertificationManager.getCertId()
                    val gameLog = TrackGameCache.get(gameIdOf(game))
                    val name = gameIdOf(game)
                    val packageName = packageNameOf(game)
                    val gameType = gameTypeOf(game)
                    val type = if (isLaunchable(game)) "启动" else "下载"
                    val pageSource = downloadEntity.pageSource
                    val gameRegion = gameLog?.let { regionOf(it) } ?: ""
                    val version = versionNameOf(game)
                    val adSdkVersion = downloadEntity.adSdkVersion
                    val isRoot = InstalledAppChecker.getInstalledApps().firstOrNull {
                        it.gameId == downloadEntity.id
                    }?.va?.speed ?: false
                    val locationProtect2 = locationProtectOf(game)
                    val infoProtect2 = infoProtectOf(game)
                    val rootStellar = rootStellarOf(game)
                    EventTracker.logLaunch(
                        name,
                        packageName,
                        gameType,
                        type,
                        pageSource,
                        gameRegion,
                        certId,
                        version,
                        adSdkVersion,
                        isRoot,
                        locationProtect2,
                        infoProtect2,
                        locationProtect,
                        infoProtect,
                        rootStellar
                    )
                }
                // The launch runs even when isLaunchable is false; only the logging is skipped.
                // Its result goes to exit, so a true result closes the screen with the exit
                // animation.
                GameLauncher.launch(
                    toGame(downloadEntity),
                    true
                ) { result ->
                    runOnUiThread {
                        exit(result)
                    }
                }
            } catch (e: Throwable) {
                // Errors are only printed, and the screen stays open.
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels any polling timer, which is non-daemon and would otherwise keep ticking, and
     * disposes the install-failure subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInstallationPollingTimer?.cancel()
        compositeDisposable.dispose()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentLoadingBinding {
        return FragmentLoadingBinding.inflate(inflater, container, false)
    }

    /**
     * Uses the same game id argument as gameId, with an empty string when it is missing.
     */
    override fun getBusinessId(): String {
        return arguments?.getString("data_game_id") ?: ""
    }

}
