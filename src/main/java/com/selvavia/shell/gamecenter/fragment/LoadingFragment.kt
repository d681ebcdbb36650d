/*
 * Runs a pre-launch loading screen: given a game id from the arguments, it installs the game if
 * needed, launches it, then closes the host activity. onViewCreated picks one of three paths: poll
 * until a running install finishes, launch at once when the installed copy is current, or install
 * first. The install and polling paths both hand off to launchGame. Progress shows as two animated
 * segments, 0 to 60 while installing and 60 to 99 while launching. Each path ends in exit, which
 * records whether the exit animation should play before finishing; an RxBus install-failure event
 * for this package also leads there.
 */
package com.selvavia.shell.gamecenter.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.lg.common.runViewOnUiThread
import com.lg.common.utils.FileUtils
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.PageSwitchDataHelper
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.category
import com.selvavia.core.extension.getGameSpaceTagJson
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.getTagNameList
import com.selvavia.core.extension.va
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.R
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.datatrack.DataTrackProvider
import com.selvavia.shell.databinding.FragmentLoadingBinding
import com.selvavia.shell.flashplay.helper.FlashPlayProtectionHelper
import dagger.hilt.android.AndroidEntryPoint
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * 启动游戏前的加载页面
 */
@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment() {

    companion object {
        /**
         * Launch segment animates for 3 s, install or wait segment for 5 s; showProgress picks one
         * by its isLoading flag.
         */
        private const val LAUNCHING_ANIMATION_DURATION = 3000L
        private const val LOADING_ANIMATION_DURATION = 5000L
    }

    /**
     * Written by exit before finish() so that getActivityExitAnimation, read while the activity
     * closes, sees the right value.
     */
    private var mShouldShowExitAnimation = false

    /**
     * Holds the RxBus subscription made in onViewCreated; cleared in onDestroy so the callback
     * cannot reach a destroyed fragment.
     */
    private val mCompositeDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Filled from the "data_game_id" argument in onViewCreated; waitForInstalled and onBackPressed
     * read it later.
     */
    private var gameId = ""

    fun exit(showAnimation: Boolean) {
        // requireActivity throws when the fragment is detached, so the failure is caught and
        // printed instead of crashing.
        try {
            mShouldShowExitAnimation = showAnimation
            requireActivity().finish()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private suspend fun showExitAfterTwoSecs(downloadEntity: DownloadEntity) {
        // The cancel option appears only after this wait; back presses log a cancel only while it
        // is visible.
        delay(2000L)
        viewBinding.hideLoadingContainer.visibility = View.GONE
        viewBinding.cancelContainer.visibility = View.VISIBLE

        viewBinding.cancelContainer.setOnClickListener {
            LogUtils.logCancelLaunchGame(
                downloadEntity.id,
                downloadEntity.displayName,
                downloadEntity.gameType,
                downloadEntity.nameSuffix,
                downloadEntity.nameTag
            )
            exit(false)
        }
    }

    /**
     * Shows the 0 to 60 segment, then collects the install flow; true hands off to launchGame,
     * false closes without the shrink animation.
     */
    private fun installGame(downloadEntity: DownloadEntity) {
        showProgress(true, startValue = 0, endValue = 60)
        val isXApk = SDGGameController.isCurrentXAPK(downloadEntity)
        lifecycleScope.launch {
            VaHelper.installGameWithFlow(downloadEntity, isXApk, true)
                .flowOn(Dispatchers.IO)
                .collectLatest { isOk ->
                    if (isOk) {
                        launchGame(downloadEntity)
                    } else {
                        exit(false)
                    }
                }
            // collectLatest suspends until the install flow completes, so this runs only
            // afterwards; launchGame starts its own coroutine and does not block it.
            showExitAfterTwoSecs(downloadEntity)
        }
    }

    fun launchGame(downloadEntity: DownloadEntity) {
        // Continues the bar from 60, where the install segment stops, up to 99 over the shorter
        // launch duration.
        showProgress(false, startValue = 60, endValue = 99)
        lifecycleScope.launch {
            val game = downloadEntity.toGame()
            if (game.isVaGame) {
                // If reading either protection flag throws, both are logged as false rather than
                // aborting the launch.
                val (locationProtection, personalInfoProtection) = try {
                    FlashPlayProtectionHelper.getFlashPlayProtectionValue("locationProtect") to FlashPlayProtectionHelper.getFlashPlayProtectionValue("infoProtect")
                } catch (e: Exception) {
                    false to false
                }
                val pcs = PersonalCertificationRepository.personalCertificationStatus
                val dataTrackGame = DataTrackProvider.getGame(game.id)
                LogUtils.logLaunchGame(
                    game.id,
                    game.name,
                    game.category,
                    if (game.isVaGame) "启动" else "下载",
                    location = downloadEntity.pageSource,
                    tagNameList = dataTrackGame?.getTagNameList() ?: "",
                    pcs = pcs,
                    runType = game.runType,
                    adSdkVersion = downloadEntity.adSdkVersion,
                    isSpeed = DownloadRepository.findGameById(downloadEntity.id)?.va?.speed ?: false,
                    nameSuffix = game.nameSuffix,
                    nameTag = game.nameTag,
                    locationProtection = locationProtection,
                    personalInfoProtection = personalInfoProtection,
                    gameSpaceTagJson = game.getGameSpaceTagJson()
                )
            }
            // 延迟0.5s启动游戏
            delay(500L)
            // The flow's result becomes the exit animation flag: success finishes with the shrink
            // animation, failure finishes without one.
            VaHelper.launchGameWithFlow(downloadEntity)
                .flowOn(Dispatchers.IO)
                .collectLatest { isOk ->
                    exit(isOk)
                }
        }
    }

    /**
     * True means launch what is already installed: it must be installed and either not newer than
     * the installed version or have no file on disk. Example: entity 1.2.0 over installed 1.1.0
     * with the file present gives false, so installGame runs; the same with the file missing gives
     * true.
     */
    private fun isLatestVersion(entity: DownloadEntity): Boolean {
        val installed = DownloadRepository.isInstalled(true, entity.packageName)
        val installedVersion =
            DownloadRepository.getInstalledVersion(true, entity.packageName)
        val currentVersion = entity.version
        return installed && (!Version(currentVersion).isHigherThan(installedVersion) || FileUtils.isFileMissing(
            entity.filePath
        ))
    }

    /**
     * animate() changes no property here and serves only as a timer whose animatedValue runs from
     * 0 to 1, eased by the decelerate interpolator. Example: start 0, end 60, value 0.5 gives (0 +
     * 60 * 0.5).toInt() = 30.
     */
    private fun showProgress(isLoading: Boolean, startValue: Int = 0, endValue: Int = 99) {
        val duration = if (isLoading) LOADING_ANIMATION_DURATION else LAUNCHING_ANIMATION_DURATION
        viewBinding.progressTv.animate()
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .setUpdateListener {
                val value = it.animatedValue as Float
                val currentProgress = (startValue + (endValue - startValue) * value).toInt()
                viewBinding.progressBar.progress = currentProgress
                viewBinding.progressTv.text =
                    if (isLoading) getString(
                        R.string.loading_hint_loading, currentProgress
                    ) else getString(R.string.loading_hint_launching, currentProgress)
            }
            .start()
    }

    /**
     * Polls once a second until the game is no longer installing and is reported installed, then
     * launches. Stopping relies on lifecycleScope cancelling the loop when the fragment is
     * destroyed.
     */
    private fun waitForInstalled(downloadEntity: DownloadEntity) {
        showProgress(true, startValue = 0, endValue = 60)
        lifecycleScope.launch {
            while (isActive) {
                // Both checks are needed: the install flag clears before, or without, the package
                // being reported installed.
                if (!VaHelper.isThisVaGameInstalling(gameId) &&
                    DownloadRepository.isInstalled(true, downloadEntity.packageName)
                ) {
                    launchGame(downloadEntity)
                    return@launch
                }

                delay(1000L)
            }
        }
    }

    override fun getActivityExitAnimation(): Int {
        // Shrink plays only when exit(true) was called, which happens only after a successful
        // launch; 0 is returned otherwise.
        return if (mShouldShowExitAnimation) {
            R.anim.anim_activity_loading_shrink
        } else {
            0
        }
    }

    override fun getBusinessId(): String {
        return arguments?.getString("data_game_id") ?: ""
    }

    override fun onBackPressed(): Boolean {
        // A detached fragment has no usable view binding, so it defers to the base handler without
        // logging.
        if (!isAdded) {
            return super.onBackPressed()
        }

        if (viewBinding.cancelContainer.visibility == View.VISIBLE) {
            // A cancel is logged only if the download entity can still be found; either way the
            // base handler decides the result.
            DownloadMessageHandler.findEntity(gameId)?.let { entity ->
                LogUtils.logCancelLaunchGame(
                    entity.id,
                    entity.displayName,
                    entity.gameType,
                    entity.nameSuffix,
                    entity.nameTag
                )
            }
        }
        return super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.clear()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id or an id with no download entity closes the page before anything is
        // subscribed or started.
        gameId = arguments?.getString("data_game_id") ?: ""
        if (gameId.isEmpty()) {
            finish()
            return
        }

        val entity = DownloadRepository.findDownloadEntityById(gameId) ?: run {
            finish()
            return
        }
        val map = PageSwitchDataHelper.popPreviousPageData()
        // Page source is taken from the data the previous page left, and only when some exists.
        if (map != null) {
            entity.putPageSource(map["source"] ?: "")
        }

        val disposable = RxBus.toSimpleObservable(RxEvent.Type.ACTION_PACKAGE_INSTALLED_FAILED)
            .subscribe {
                // Other packages' failures are ignored; the callback can run off the main thread,
                // so exit is posted to the UI thread.
                if ((it as RxEvent<String>).data == entity.packageName) {
                    runViewOnUiThread {
                        exit(false)
                    }
                }
            }
        mCompositeDisposable.add(disposable)

        viewBinding.btnAddGroup.setOnClickListener {
            IntentUtils.toQQGroup(requireContext(), "YOUR_QQ_GROUP_KEY")
        }

        // Order matters: an install already running is waited on before the version check, which
        // could otherwise start a second install.
        if (VaHelper.isThisVaGameInstalling(entity.id)) {
            // va 游戏正在安装中时，等待安装完成后再启动
            waitForInstalled(entity)
        } else if (isLatestVersion(entity)) {
            launchGame(entity)
        } else {
            installGame(entity)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentLoadingBinding {
        // Passing false leaves attaching the inflated view to the fragment host.
        return FragmentLoadingBinding.inflate(inflater, container, false)
    }
}
