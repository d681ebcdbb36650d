/*
 * Shows a dialog that offers to download and install a list of Google frame packages, then reports
 * their combined progress and status. show() packs the frames into the arguments, and onCreate
 * copies them into googleApps. onViewCreated then runs initUi before initDownload; the status-text
 * handler set in initUi reads the lateinit observers that only initDownload creates. Each observer
 * callback recomputes the progress bar and the status area from the current state of every
 * observer. When every frame is installed, the confirm button posts an empty fragment result under
 * KEY_GOOGLE_APPS and dismisses the dialog.
 */
package com.selvavia.shell.dialog.googleapps

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.lg.common.extensions.setDebouncedClickListener
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toResString
import com.lg.common.utils.DensityHelper
import com.lg.common.utils.FileUtils
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadInstalled
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.ui.DownloadUnknown
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.apk
import com.selvavia.core.extension.id
import com.selvavia.core.extension.getPackageName
import com.selvavia.core.game.GoogleFrame
import com.selvavia.shell.R
import com.selvavia.shell.apkclean.CleanDialogFragment
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DialogGoogleAppsInstallationBinding

class DialogEnsureGoogleAppsExistFragment :
    BaseDialogFragment<DialogGoogleAppsInstallationBinding>(R.layout.dialog_google_apps_installation) {

    /**
     * Holds the visibility and enabled state of the bottom buttons, so that setConfirmUi applies
     * all four together in each status branch.
     */
    data class ConfirmUI(
        val confirmVisibility: Int,
        val confirmEnable: Boolean,
        val autoInstallVisibility: Int,
        val notInstallVisibility: Int
    )

    override val viewBinding: DialogGoogleAppsInstallationBinding by viewBinding { inflater ->
        DialogGoogleAppsInstallationBinding.bind(inflater)
    }

    /**
     * Filled once in onCreate from the arguments. If the arguments are missing, it stays empty:
     * the progress max becomes 0 and every first-frame log is skipped.
     */
    private val googleApps = ArrayList<GoogleFrame>()

    /**
     * Holds one observer per googleApps entry, in the same order. Because it is lateinit, reading
     * it before initDownload throws.
     */
    private lateinit var downloadStateObservers: List<DownloadStateObserver>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArrayList<GoogleFrame>(KEY_GOOGLE_APPS)?.let {
                googleApps.addAll(it)
            }
        }
    }


    private fun closeDialog(view: View) {
        dismiss()
        // Logs the close with the first frame's origin fields. Nothing is logged when the list is
        // empty.
        googleApps.firstOrNull()?.let {
            logPluginPop(
                it.originGameId,
                it.originGameName,
                "关闭",
                it.originNameSuffix,
                it.originNameTag
            )
        }
    }

    private fun initUi() {
        viewBinding.closeIv.setOnClickListener { closeDialog(it) }
        viewBinding.btnNotInstall.setOnClickListener { closeDialog(it) }
        viewBinding.btnAutoInstall.setDebouncedClickListener {
            downloadAllApps()
        }
        viewBinding.textStatus.setDebouncedClickListener {
            // 下载状态为空或全部未知时，点击状态文字重新拉起下载
            val flag = downloadStateObservers.map { it.downloadStateUi }.filterNotNull()
                .let { it.isEmpty() || it.all { it is DownloadUnknown } }
            if (flag) {
                downloadAllApps()
            }
        }
        viewBinding.btnConfirm.setDebouncedClickListener {
            setFragmentResult(KEY_GOOGLE_APPS, Bundle())
            dismiss()
        }

        // Each frame gets a 100-unit share. With 3 frames the max is 300, and the per-frame sum
        // from progressChanged fills the bar when every frame reports 100.
        viewBinding.downloadProgress.max = googleApps.size * 100

        val installedGamePackages =
            VaHelper.getInstalledGameList().map { it.packageName };
        var isGoogleInstalled = false
        // The flag is reassigned for every frame that has a download entry, so the label follows
        // the last such frame in the list. Frames without an entry leave it unchanged.
        googleApps.forEach {
            val downloadEntity = DownloadRepository.downloadList.find { entity ->
                entity.packageName == it.game.getPackageName()
            }
            downloadEntity?.let { entity -> isGoogleInstalled = installedGamePackages.contains(entity.packageName) }
        }
        // downloadAllApps compares this label with the update string to choose the logged
        // operation.
        viewBinding.btnAutoInstall.text =
            if (isGoogleInstalled) R.string.auto_update_all.toResString() else R.string.auto_install_all.toResString()
    }

    private fun downloadAllApps() {
        var totalSize = 0L
        googleApps.forEach {
            // Each frame's game must carry an apk, because the !! throws otherwise.
            totalSize += it.game.apk!!.originSize
        }
        // Wraps the combined size so that the storage check and the clean dialog see one total.
        // For example, 40 MB plus 60 MB is checked as 100 MB.
        val apk = Apk(_size = totalSize)
        if (FileUtils.checkStorageSpace(App.getApp(), apk.size) != null) {
            // 存储空间不足了，拉起清除弹框。
            val game = Game(
                _name = "谷歌框架",
                _apk = apk
            )
            CleanDialogFragment.show(game, childFragmentManager)
        } else {
            googleApps.forEach {
                DownloadRepository.downloadList.find { downloadEntity ->
                    downloadEntity.packageName == it.game.getPackageName()
                }.let { downloadEntity ->
                    if (downloadEntity == null) {
                        // With no entry matched by package name, a fresh download starts. An
                        // existing entry is restarted from its own converted game instead.
                        ValidateChainCreator.startDownload(it.game, true)
                    } else {
                        ValidateChainCreator.restartDownload(downloadEntity.toGame(), true)
                    }
                }
            }
            if (googleApps.isNotEmpty()) {
                val frame = googleApps.first()
                // Each round clears the failed flag and overwrites the stored origin fields with
                // those of the first frame.
                SPUtils.setBoolean(SP_KEY_INSTALL_FAILED, false)
                SPUtils.setString(SP_KEY_INSTALL_GAME_ID, frame.originGameId)
                SPUtils.setString(SP_KEY_INSTALL_GAME_NAME, frame.originGameName)
                SPUtils.setString(SP_KEY_INSTALL_NAME_SUFFIX, frame.originNameSuffix)
                SPUtils.setString(SP_KEY_INSTALL_NAME_TAG, frame.originNameTag)
                // The operation is chosen by comparing the button text with the update string set
                // in initUi.
                logPluginPop(
                    frame.originGameId,
                    frame.originGameName,
                    if (viewBinding.btnAutoInstall.text == R.string.auto_update_all.toResString()) "更新" else "安装",
                    frame.originNameSuffix,
                    frame.originNameTag
                )
            }
        }
    }

    private fun initDownload() {
        // Creates one observer per frame with this fragment as owner. Any state change of any game
        // triggers a full recompute of both progress and status.
        this.downloadStateObservers = googleApps.map { frame ->
            DownloadStateObserver(this).apply {
                setGame(frame.game) {
                    progressChanged()
                    statusChanged()
                }
                onAttach()
            }
        }
    }

    private fun progressChanged() {
        // Unknown and null states add 0. For example, frames at 50 and 30.5 sum to 80.5, which
        // toInt truncates to 80.
        viewBinding.downloadProgress.progress = downloadStateObservers
            .map { it.downloadStateUi }
            .fold(0f) { sum, it ->
                sum + when (it) {
                    is DownloadUnknown -> {
                        0f
                    }

                    null -> 0f

                    else -> {
                        it.progress
                    }
                }
            }.toInt()
    }

    private fun setDownloadProgressUI(visibility: Int) {
        viewBinding.downloadProgress.visibility = visibility
        viewBinding.downloadTips.visibility = visibility
    }

    private fun setConfirmUi(confirmUI: ConfirmUI) {
        viewBinding.btnConfirm.visibility = confirmUI.confirmVisibility
        viewBinding.btnConfirm.isEnabled = confirmUI.confirmEnable
        viewBinding.btnAutoInstall.visibility = confirmUI.autoInstallVisibility
        viewBinding.btnNotInstall.visibility = confirmUI.notInstallVisibility
    }

    private fun statusChanged() {
        // mapNotNull drops observers without a state, so they never affect the all/any checks
        // below.
        setStatusUi(downloadStateObservers.mapNotNull { it.downloadStateUi })
    }


    private fun setStatusUi(downloadingList: List<DownloadStateUi>) {
        // Branch order matters. An empty list also satisfies the first all(), so the bar is hidden
        // and the buttons are left as they were. The installed branch is therefore reached only
        // with at least one state. Any download in progress wins over the fallback. The fallback
        // takes every other mix, such as installed plus unknown.
        val downloadProgressUiVisibility = when {
            downloadingList.all { it is DownloadUnknown } -> {
                // 全是 DownloadUnknown，隐藏进度条
                View.GONE
            }

            downloadingList.all { it is DownloadInstalled } -> {
                // 全是 Installed
                setConfirmUi(
                    ConfirmUI(
                        confirmVisibility = View.VISIBLE,
                        confirmEnable = true,
                        autoInstallVisibility = View.GONE,
                        notInstallVisibility = View.GONE
                    )
                )
                val text = R.string.google_apps_installed.toResString()
                val textColor = R.color.sdg_text_theme.toColor(requireContext())
                setTextStatus(text, textColor)
                val google = googleApps.firstOrNull()
                google?.let {
                    // Runs on every status callback that finds all frames installed, so it can log
                    // more than once per dialog.
                    logPluginSuccess(
                        google.originGameId,
                        google.originGameName,
                        google.originNameSuffix,
                        google.originNameTag
                    )
                }
                View.VISIBLE
            }

            downloadingList.any { it is DownloadDownloading } -> {
                setConfirmUi(
                    ConfirmUI(
                        confirmVisibility = View.VISIBLE,
                        confirmEnable = false,
                        autoInstallVisibility = View.GONE,
                        notInstallVisibility = View.GONE
                    )
                )
                val text = R.string.google_apps_installing.toResString()
                val textColor = R.color.sdg_text_theme.toColor(requireContext())
                setTextStatus(text, textColor)
                View.VISIBLE
            }

            else -> {
                setConfirmUi(
                    ConfirmUI(
                        confirmVisibility = View.GONE,
                        confirmEnable = false,
                        autoInstallVisibility = View.VISIBLE,
                        notInstallVisibility = View.VISIBLE
                    ),
                )
                val text = R.string.google_apps_pause.toResString()
                val textColor = R.color.sdg_text_theme.toColor(requireContext())
                setTextStatus(text, textColor)
                // Replaces the listener set in initUi. From here on, the button looks up entries
                // by game id, resumes existing ones and starts missing ones, without the storage
                // check in downloadAllApps.
                viewBinding.btnAutoInstall.setDebouncedClickListener {
                    googleApps.forEach {
                        val downloadEntity = DownloadMessageHandler.findEntity(it.game.id)
                        if (downloadEntity == null) {
                            ValidateChainCreator.startDownload(it.game, true)
                        } else {
                            ValidateChainCreator.resumeDownload(it.game, true)
                        }
                    }
                }
                View.VISIBLE
            }
        }
        // The same visibility is applied to both the bar and the tips text.
        setDownloadProgressUI(downloadProgressUiVisibility)
    }

    private fun setTextStatus(text: String, color: Int) {
        viewBinding.textStatus.text = text
        viewBinding.textStatus.setTextColor(color)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Sets the layout in onStart, once the dialog window exists, to stretch it to the full
        // screen width with a height that wraps its content.
        val displayWidth = DensityHelper.getScreenWidth()
        this.dialog?.window?.setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initDownload()
    }

    private fun logPluginPop(
        gameId: String?,
        gameName: String?,
        operationName: String?,
        nameSuffix: String?,
        nameTag: String?
    ) {
        // Logs under the pop event. The operation argument carries the close, update or install
        // label passed by the callers.
        LogUtils.logInstallPlugin(
            "gamespace_install_plugin_pop",
            gameId,
            gameName,
            operationName,
            nameSuffix = nameSuffix,
            nameTag = nameTag
        )
    }

    private fun logPluginSuccess(
        gameId: String?,
        gameName: String?,
        nameSuffix: String?,
        nameTag: String?
    ) {
        // Logs with no operation argument, unlike logPluginPop.
        LogUtils.logInstallPlugin(
            "gamespace_install_plugin_success",
            gameId,
            gameName,
            nameSuffix = nameSuffix,
            nameTag = nameTag
        )
    }

    companion object {
        /**
         * Used both as the arguments key and as the fragment result key sent on confirm.
         */
        const val KEY_GOOGLE_APPS = "google_apps"
        const val SP_KEY_INSTALL_GAME_ID = "google_app_install_game_id"
        const val SP_KEY_INSTALL_GAME_NAME = "google_app_install_game_name"
        const val SP_KEY_INSTALL_NAME_SUFFIX = "google_app_install_name_suffix"
        const val SP_KEY_INSTALL_NAME_TAG = "google_app_install_name_tag"
        const val SP_KEY_INSTALL_FAILED = "google_app_install_failed"

        /**
         * Copies the list into an ArrayList because putParcelableArrayList takes one. The class
         * simple name is used as the fragment tag.
         */
        fun show(
            googleFrames: List<GoogleFrame>,
            fragmentManager: FragmentManager
        ) {
            val fragment = DialogEnsureGoogleAppsExistFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(KEY_GOOGLE_APPS, ArrayList(googleFrames))
            }
            fragment.show(fragmentManager, DialogEnsureGoogleAppsExistFragment::class.simpleName)
        }
    }
}
