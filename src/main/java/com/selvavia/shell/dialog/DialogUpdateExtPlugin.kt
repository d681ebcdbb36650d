/*
 * Shows a dialog offering to download and install an update for an add-on plugin described by a
 * OneClickPlugin setting. show32 passes the plugin and a source tag in the arguments, and onCreate
 * reads them back. onViewCreated converts the plugin into a Game so a DownloadStateObserver can
 * drive the download button's label and progress, and the button's click handler branches on the
 * observer's latest state. An RxBus package-added subscription, held from construction until
 * onDestroy disposes it, and a check in onResume both dismiss the dialog once the update is no
 * longer needed.
 */
package com.selvavia.shell.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toDrawable
import com.lg.common.extensions.toResString
import com.lg.common.runOnUiThread
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.ui.DownloadDownloaded
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadInstalled
import com.selvavia.core.download.ui.DownloadPaused
import com.selvavia.core.download.ui.DownloadQueued
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.id
import com.selvavia.core.extension.packageName
import com.selvavia.core.extension.updateState
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxDataPackageInfo
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.R
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Settings
import com.selvavia.shell.databinding.DialogGameSpaceUpdateBinding

class DialogUpdateExtPlugin : BaseDialogFragment<DialogGameSpaceUpdateBinding>(R.layout.dialog_game_space_update) {

    override val viewBinding: DialogGameSpaceUpdateBinding by viewBinding(DialogGameSpaceUpdateBinding::bind)

    private var plugin: Settings.VaLaunchSetting.OneClickPlugin? = null
    var instance: DialogUpdateExtPlugin = this
    private var source = ""

    /**
     * Builds a Game the download layer can track from the plugin's fields; the local versionName
     * holds gameSpace.id, so the plugin id becomes both the Apk's gameId and its packageName, and
     * category and name tag are left empty.
     */
    private fun getGame(gameSpace: Settings.VaLaunchSetting.OneClickPlugin): Game {
        val id = gameSpace.id
        val name = gameSpace.name
        val icon = gameSpace.icon
        val versionName = gameSpace.id
        val size = gameSpace.size

        val apk = Apk(
            gameId = versionName,
            version = gameSpace.version,
            url = gameSpace.url,
            packageName = versionName,
            _size = size
        )

        return Game(
            _id = id,
            _name = name,
            _icon = icon,
            _apk = apk,
            _category = "",
            _nameTag = ""
        )
    }

    /**
     * Constructed with the fragment itself, but it reports nothing until setGame and onAttach run
     * in onViewCreated.
     */
    private val downloadStateObserver = DownloadStateObserver(this, DownloadStateUi.Extension(true))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from the Bundle built in show32; a null plugin leaves the download
        // button unbound, because onViewCreated and onResume both skip their plugin work.
        plugin = arguments?.getParcelable(PARAMS_PLUGIN)
        source = arguments?.getString(PARAMS_SOURCE) ?: ""
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Execution continues after this dismissal, so the paused-task handling below still runs
        // for the same resume.
        if (!VaHelper.isOneClickPluginNeedUpdate()) {
            try {
                dismissAllowingStateLoss()
            } catch (_: Exception) {
            }
        }
        // 处理暂停任务====================================================
        val gameSpace = plugin
        if (gameSpace != null) {
            // Runs on every resume after onViewCreated, so for a paused entity this label and
            // progress replace whatever the observer callback last set.
            val entity = DownloadMessageHandler.findEntity(gameSpace.id)
            if (entity != null && entity.status == ApkStatus.PAUSED) {
                viewBinding.btnDownload.setProgress(entity.progress.toInt())
                viewBinding.btnDownload.text = "点击继续更新"
            }
        }
    }

    override fun dismiss() {
        // Returns early when the fragment has no manager, which avoids the exception
        // DialogFragment raises when dismissed while detached, for example from the delayed
        // package-added callback.
        if (this.fragmentManager == null) {
            return
        }
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        if (this.fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Fixes the width at 300 dp converted to pixels and lets the height follow the content.
        val width = 300F.dip2px()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    // Closes the dialog once the plugin package has been installed
    private val disposable =
        RxBus.toSimpleObservable(RxEvent.Type.ACTION_PACKAGE_ADDED).subscribe {
            // The subscription exists from field initialization, so events can arrive before the
            // view exists; each one is handled on the UI thread with a delay argument of 500, and
            // only the "com.selvavia.shell.addon" package closes the dialog.
            runOnUiThread(500) {
                val event = it as? RxEvent<*>
                if (event != null) {
                    val packageName = (event.data as? RxDataPackageInfo)?.packageName
                    if (packageName == "com.selvavia.shell.addon") {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

    /**
     * Every log call sends the button label, the plugin's remote version (empty when there is no
     * plugin), the installed extension plugin version, and the fixed tag "32".
     */
    private fun logButtonClick(button: String) {
        val extPluginVersion = plugin?.version ?: ""
        LogUtils.logGameSpaceUpdateClick(
            button,
            extPluginVersion,
            VaHelper.getExtPluginVersion(),
            "32"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnClose.setOnClickListener {
            logButtonClick("关闭")
            dismiss()
        }
        // Styling is applied before the plugin null check, so the button is styled even when no
        // plugin was passed.
        viewBinding.btnDownload.textColor = R.color.textTitle.toColor(requireContext())
        viewBinding.btnDownload.progressDrawable = R.drawable.layer_download_progress.toDrawable(requireContext())
        val gameSpace = plugin ?: return
        with(viewBinding) {
            tvTitle.text = "${R.string.va_name.toResString()}${R.string.text_update_title.toResString()}"
            desTv.makeDeeplink(gameSpace.des)
        }
        val game = getGame(gameSpace)

        // Maps each state to a label; for DownloadInstalled the local entity's version, or "0"
        // when there is no entity, is passed to hasNewerApk, and a true result shows "安装" instead
        // of "立即更新".
        downloadStateObserver.setGame(game) {
            viewBinding.btnDownload.updateState(it)
            viewBinding.btnDownload.text =
                when (it) {
                    is DownloadPaused -> "点击继续下载"
                    is DownloadDownloading -> "下载中..."
                    is DownloadQueued -> "等待下载中..."
                    is DownloadDownloaded -> "安装"
                    is DownloadInstalled -> {
                        val gameEntity = DownloadRepository.findDownloadEntityById(game.id)
                        val localVersion = gameEntity?.version ?: "0"
                        val hasNewerApk =
                            DownloadRepository.hasNewerApk(false, game.packageName, localVersion)
                        if (hasNewerApk) "安装" else "立即更新"
                    }
                    else -> {
                        "立即更新"
                    }
                }
        }
        // Attached only after setGame, so the first state it delivers already refers to this game.
        downloadStateObserver.onAttach()
        viewBinding.btnDownload.setOnClickListener {
            // Clicks before the observer has produced any state are ignored.
            val downloadStateUi = downloadStateObserver.downloadStateUi ?: return@setOnClickListener
            // The source is stored on the game before any branch runs, so whichever download or
            // install call follows can read it.
            game.localVar.put("source", source)
            // The branches mirror the labels: in-progress states are handed to the observer, a
            // downloaded file is installed, and every other state starts a fresh download.
            when (downloadStateUi) {
                is DownloadPaused, is DownloadDownloading, is DownloadQueued -> {
                    downloadStateObserver.handleClick(it.context)
                }
                is DownloadDownloaded -> {
                    ValidateChainCreator.installGame(downloadStateUi.game)
                }
                is DownloadInstalled -> {
                    // Repeats the hasNewerApk check used for the label, so the action matches the
                    // text the user saw: install when it is true, otherwise register the game from
                    // remote and start a download.
                    val gameEntity =
                        DownloadRepository.findDownloadEntityById(downloadStateUi.game.id)
                    val localVersion = gameEntity?.version ?: "0"
                    val hasNewerApk = DownloadRepository.hasNewerApk(
                        false,
                        downloadStateUi.game.packageName,
                        localVersion
                    )
                    if (hasNewerApk) {
                        ValidateChainCreator.installGame(downloadStateUi.game)
                    } else {
                        DownloadRepository.addGameFromRemote(downloadStateUi.game)
                        ValidateChainCreator.startDownload(downloadStateUi.game)
                    }
                }
                else -> {
                    // 补偿机制
                    DownloadRepository.addGameFromRemote(downloadStateUi.game)
                    ValidateChainCreator.startDownload(downloadStateUi.game)
                }
            }
            // Logged after every branch with the same label, whatever state the click acted on.
            logButtonClick("立即更新")
        }
    }

    companion object {
        private const val PARAMS_PLUGIN = "plugin"
        private const val PARAMS_SOURCE = "source"
        fun show32(
            source: String,
            oneClickPlugin: Settings.VaLaunchSetting.OneClickPlugin,
            fragmentManager: FragmentManager
        ) {
            // Overwrites the plugin's mId with the package name that the package-added listener
            // compares against before the plugin is parceled into the arguments.
            oneClickPlugin.mId = "com.selvavia.shell.addon"
            // The fragment is tagged with the class's simple name, so every dialog this method
            // shows uses the same tag.
            DialogUpdateExtPlugin()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(PARAMS_PLUGIN, oneClickPlugin)
                        putString(PARAMS_SOURCE, source)
                    }
                }
                .show(fragmentManager, DialogUpdateExtPlugin::class.java.simpleName)
        }
    }
}
