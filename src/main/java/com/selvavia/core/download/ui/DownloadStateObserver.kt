/*
 * Binds one Game's download record to a button state and handles clicks on that button. setGame
 * swaps the game and the listener. The observer is registered with DownloadRepository only between
 * onAttach and onDetach. On each emitted DownloadEntity the status is read, possibly replaced by a
 * settings rule, and mapped to a DownloadStateUi subclass that is stored and passed to the
 * listener. handleClick filters rapid repeat clicks, then acts by the stored state's type: resume,
 * pause, install, launch, book, update or open details. After a booking change, the observer is
 * re-run with null to rebuild the state.
 */
package com.selvavia.core.download.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lg.common.extensions.toResString
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.isAppointmentEnable
import com.selvavia.core.common.utils.isDisableDownload
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.ui.DownloadStateUi.Extension
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.getPackageName
import com.selvavia.core.extension.getPageSource
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.R
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.data.Game
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.dialog.GameReservationDialogFragment

class DownloadStateObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val extension: Extension = Extension()
) {

    private val downloadRepository = DownloadRepository
    /**
     * The last state built. It stays null until the first emission, and it becomes null again when
     * the status has no mapping; handleClick does nothing while it is null.
     */
    private var _downloadStateUi: DownloadStateUi? = null
    /**
     * The bound game; the observer ignores emissions while this is null.
     */
    private var _game: Game? = null
    /**
     * Status of the latest emission after the override; updateButtonUi reads it, so the observer
     * must set it before calling that method.
     */
    private var apkStatus = ApkStatus.UNKNOWN
    /**
     * Receives each non-null state built; it is replaced on every setGame call.
     */
    private var statusListener: ((DownloadStateUi) -> Unit)? = null
    /**
     * Lets setGame register the observer at once only when onAttach has run and onDetach has not.
     */
    private var isAttached: Boolean = false

    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first click through.
     */
    private var lastClickTime = 0L

    val downloadStateUi: DownloadStateUi?
        get() = _downloadStateUi

    /**
     * A null entity, meaning no record, gives UNKNOWN before the override. handleClick also calls
     * this with null after booking changes, which resets the status the same way.
     */
    private val observer = Observer { downloadEntity: DownloadEntity? ->
        _game?.let {
            apkStatus = downloadEntity?.status ?: ApkStatus.UNKNOWN
            apkStatus = maybeOverrideStatus(it, apkStatus)
            updateButtonUi(downloadEntity)
        }
    }

    private fun canSpeed(game: Game): Boolean {
        return ClashHelper.isGameCanSpeed(game)
    }

    /**
     * True only for a booked game whose booking is enabled and whose download is not disabled. A
     * disabled download yields false even when the game is booked.
     */
    private fun isEmpty(game: Game): Boolean {
        return if (game.isDisableDownload()) {
            false
        } else if (game.isAppointmentEnable() && GameInfoRepository.isGameAppointed(game.id)) {
            true
        } else {
            false
        }
    }

    /**
     * Fills in a status only when the record has none. Games with booking enabled or download
     * disabled, and any known status, are returned unchanged. Example: an UNKNOWN game whose
     * category is in the settings list becomes VIEW_DOWNLOAD_ENABLE when the setting's status is
     * "view_download", and VIEW for any other string; with no match or no settings it stays
     * UNKNOWN.
     */
    private fun maybeOverrideStatus(game: Game, status: ApkStatus): ApkStatus {
        var apkStatus = status
        if (game.isAppointmentEnable()) {
            return apkStatus
        }

        if (game.isDisableDownload()) {
            return apkStatus
        }

        if (apkStatus != ApkStatus.UNKNOWN) {
            return apkStatus
        }

        val statusSetting = SettingsRepository.getSettingsValue()?.gameDownloadStatusSetting
        // With settings or the category list missing, the safe call yields null, so the == true
        // check treats it as no match.
        if (statusSetting?.gameCategory?.any {
                game.category == it
            } == true) {
            if (statusSetting.status == "view_download") {
                apkStatus = ApkStatus.VIEW_DOWNLOAD_ENABLE
            }else {
                apkStatus = ApkStatus.VIEW
            }
        }
        return apkStatus

    }

    private fun observe() {
        _game?.let {
            // Registration is tied to lifecycleOwner; this is a no-op while no game is bound.
            downloadRepository.observeDownloadState(lifecycleOwner, it, observer)
        }
    }

    private fun removeObserver() {
        _game?.let {
            // Uses the current _game, so it must run before _game is replaced, as setGame does.
            downloadRepository.removeDownloadObserver(it, observer)
        }
    }

    private fun updateButtonUi(downloadEntity: DownloadEntity?) {

        _game?.let { game ->
            val progress = downloadEntity?.progress ?: 0f
            val isVaGame = downloadEntity?.isVaGame ?: game.isVaGame()
            val canSpeed = canSpeed(game)
            _downloadStateUi = when (apkStatus) {
                ApkStatus.DOWNLOADING -> {
                    val speed = downloadEntity?.speed ?: 0F
                    val size = downloadEntity?.totalBytes ?: 0L
                    DownloadDownloading(
                        progress,
                        speed,
                        size,
                        isVaGame,
                        game,
                        extension
                    )
                }

                // VA games become updatable when the repository reports an update, otherwise
                // installed. Non-VA games first check hasNewerApk against the entity's version
                // (empty when there is none); if it returns true the state is DownloadDownloaded,
                // else the same updatable/installed split applies.
                ApkStatus.DOWNLOADED -> {
                    val isVisible = GameInfoRepository.isGameUpdatable(game.id)
                    if (isVaGame) {
                        if (isVisible) {
                            DownloadUpdatable(game, extension)
                        } else {
                            DownloadInstalled(game, canSpeed, extension)
                        }
                    } else {

                        if (downloadRepository.hasNewerApk(
                                false,
                                game.getPackageName(),
                                downloadEntity?.version ?: ""
                            )
                        ) {
                            DownloadDownloaded(false, game, extension)
                        } else {
                            if (isVisible) {
                                DownloadUpdatable(game, extension)
                            } else {
                                DownloadInstalled(game, canSpeed, extension)
                            }
                        }
                    }
                }

                ApkStatus.PAUSED -> DownloadPaused(progress, game, extension)
                ApkStatus.QUEUED -> DownloadQueued(progress, game, extension)
                ApkStatus.WAITINGWIFI -> DownloadWaitingWifi(progress, game, extension)
                ApkStatus.UNZIPPING -> DownloadUnzipping(progress, game, extension)
                ApkStatus.Copying -> DownloadCopping(progress, game, extension)
                // isEmpty marks a booked game in the unknown state.
                ApkStatus.UNKNOWN -> DownloadUnknown(game, isEmpty(game), extension)
                ApkStatus.INSTALLING -> DownloadInstalling(game, extension)

                ApkStatus.VIEW -> DownloadView(game, extension)
                ApkStatus.VIEW_DOWNLOAD_ENABLE -> DownloadViewDownloadEnable(game, extension)
                else -> null
            }
            // The listener fires only for mapped states; an unmapped status clears the stored
            // state without notifying.
            _downloadStateUi?.let { statusListener?.invoke(it) }
        }
    }


    fun handleClick(context: Context) {
        val nowTime = System.currentTimeMillis()
        //过滤掉一段时间内的重复点击
        if (nowTime - lastClickTime < CLICK_TIME_INTERVAL) {
            return
        }
        // Only accepted clicks move this mark. Clicks at 1000, 1200 and 1300 ms: 1200 is dropped,
        // and 1300 passes because 300 is not below 300.
        lastClickTime = nowTime

        _downloadStateUi?.let {
            if (it is DownloadPaused) {
                ValidateChainCreator.resumeDownload(it.game)
            } else if (it is DownloadQueued || it is DownloadWaitingWifi || it is DownloadDownloading) {
                // Queued, Wi-Fi-waiting and active downloads all pause by game id.
                DownloadHelper.pause(it.game.id)
            } else if (it is DownloadUnzipping) {
                // Only the bold style gets a toast; otherwise the click has no effect.
                if (it.extension.useBoldStyle) {
                    ToastHelper.toast(R.string.toast_game_is_unziping.toResString())
                }
            } else if (it is DownloadCopping) {

                if (it.extension.useBoldStyle) {
                    ToastHelper.toast(R.string.toast_game_is_copying.toResString())
                }
            } else if (it is DownloadDownloaded) {
                // Page-switch data is pushed before a VA game is launched or another game is
                // installed.
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(it.game)

                if (it.game.isVaGame()) {
                    ValidateChainCreator.launchGame(it.game)
                } else {
                    ValidateChainCreator.installGame(it.game)
                }
            } else if (it is DownloadUnknown) {
                // A disabled download shows a toast in bold style or opens the detail page
                // otherwise. An enabled booking toggles the booking. Any other game is added to
                // the repository and then downloaded.
                if (it.game.isDisableDownload()) {
                    if (extension.useBoldStyle) {
                        ToastHelper.toast(R.string.toast_game_is_disable_download.toResString())
                    } else {
                        IntentUtils.toGameDetail(context, it.game.id)
                    }
                } else if (it.game.isAppointmentEnable()) {
                    if (GameInfoRepository.isGameAppointed(it.game.id)) {
                        GameInfoRepository.setGameUnAppointed(it.game, {
                            // Rebuilds the state so that isEmpty reflects the new booking.
                            observer.onChanged(null)
                            ToastHelper.showToast(context, "取消预约成功")
                        }, {
                            ToastHelper.showToast(context, "取消预约失败")
                        })
                    } else {
                        // The dialog's target and type are passed straight to setGameAppointed.
                        GameReservationDialogFragment.show(context) { target, type ->
                            GameInfoRepository.setGameAppointed(it.game, target, type, {
                                observer.onChanged(null)
                                ToastHelper.showToast(context, "预约成功")
                            }, {
                                ToastHelper.showToast(context, "预约失败")
                            })
                        }
                    }
                } else {
                    DownloadRepository.addGameFromRemote(it.game)
                    ValidateChainCreator.startDownload(it.game)
                }
            } else if (it is DownloadInstalled) {
                // Tracking uses the bound game, while the launch uses the state's game.
                _game?.let { game ->
                    DataTrackHelper.wrapGameToPageSwitchDataAndPush(game)
                }
                ValidateChainCreator.launchGame(it.game)
            } else if (it is DownloadSilentlyUpdatable || it is DownloadUpdatable) {
                // With no update record the click ends here. Otherwise the update copy is flagged
                // as an update, takes the current page source, and is downloaded.
                val game = GameInfoRepository.findGameUpdate(it.game.id) ?: return
                game.isUpdate = true
                game.putPageSource(it.game.getPageSource())
                ValidateChainCreator.startDownload(game)
            } else if (it is DownloadView || it is DownloadViewDownloadEnable) {
                // Both view states only open the game detail page.
                IntentUtils.toGameDetail(context, it.game.id)
            } else if (it is DownloadInstalling) {
                if (it.extension.useBoldStyle) {
                    // Shown only in bold style, like the unzipping and copying cases.
                    ToastHelper.toast(R.string.toast_game_is_installing.toResString())
                }
            }
        }
    }

    fun setGame(game: Game, listener: (DownloadStateUi) -> Unit) {
        // Unregisters for the old game before _game changes; the stored state is not cleared here.
        removeObserver()
        _game = game
        statusListener = listener
        // When detached, registration waits for onAttach.
        if (isAttached) {
            observe()
        }


    }

    fun onAttach() {
        isAttached = true
        // Calling this before setGame registers nothing, because observe needs a game.
        observe()
    }

    fun onDetach() {
        isAttached = false
        // Clears the flag, so a later setGame does not register until onAttach.
        removeObserver()
    }


    companion object {
        /**
         * Compared with the difference between System.currentTimeMillis readings.
         */
        private const val CLICK_TIME_INTERVAL = 300 // 两次点击之间的最小时间间隔（毫秒）
    }

}
