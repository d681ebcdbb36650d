/*
 * Shows a dialog that lets the user download and install an extension plugin, passed in as a
 * OneClickPlugin argument. show32 stores the plugin and source in the fragment arguments, onCreate
 * reads them back, and onViewCreated turns the plugin into a Game so DownloadStateObserver can
 * drive the button's progress and label. Three separate paths close the dialog: the close button,
 * an RxBus package-added event for the plugin's package, and onResume finding the plugin already
 * installed. The RxBus subscription starts when the object is created, not when it is shown, and
 * is disposed in dismiss and onDestroy.
 */
package com.selvavia.shell.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.setDebouncedClickListener
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toDrawable
import com.lg.common.runOnUiThread
import com.lg.common.toast.ToastHelper
import com.selvavia.App
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.ui.DownloadDownloaded
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadPaused
import com.selvavia.core.download.ui.DownloadQueued
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.extension.updateState
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxDataPackageInfo
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.R
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Settings
import com.selvavia.shell.databinding.DialogGameSpaceNotInstallBinding
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class DialogExtPluginNotInstall :
    BaseDialogFragment<DialogGameSpaceNotInstallBinding>(R.layout.dialog_game_space_not_install) {

    companion object {
        const val PLUGIN_NOT_INSTALL_DESC = "检测到你未安装1键闪玩工具，点击下载\n即可快速游戏"
        const val TEXT_INSTALL = "安装"
        const val TEXT_CLOSE = "关闭"
        const val TEXT_DOWNLOAD = "下载"
        const val TEXT_DOWNLOADING = "下载中..."
        const val TEXT_DOWNLOADING_QUEUED = "等待下载中..."
        const val TEXT_CLICK_TO_DOWNLOAD = "点击继续下载"
        const val TEXT_CLICK_TO_UPDATE = "点击继续更新"
        const val TEXT_UPDATE = "立即更新"
        private const val PARAMS_PLUGIN = "plugin"
        private const val PARAMS_HINT = "hint"
        private const val PARAMS_SOURCE = "source"

        /**
         * Loads game details by id on the io scheduler and calls back on the main thread; on any
         * error it only shows a network toast, so the callback is never invoked.
         */
        @Deprecated("v2.0.0 之后游戏空间下载更新不走游戏管理")
        fun getGame(id: String, callback: (game: Game) -> Unit) {
            val singletonEntryPoint = EntryPointAccessors.fromApplication(
                App.app,
                SingletonEntryPoint::class.java
            )
            var disposable: Disposable? = null
            disposable = singletonEntryPoint.apiService().getGameDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { disposable?.dispose() }
                .subscribe({
                    callback.invoke(it)
                }, {
                    ToastHelper.toast("网络异常，请检查手机网络状态")
                })
        }


        /**
         * Overwrites mId on the caller's plugin object before it is parcelled, so the caller's
         * instance is changed too. An empty source is stored as is and read back as empty.
         */
        @JvmStatic
        fun show32(
            source: String = "",
            oneClickPlugin: Settings.VaLaunchSetting.OneClickPlugin,
            fragmentManager: FragmentManager
        ) {
            oneClickPlugin.mId = "com.selvavia.shell.addon"
            DialogExtPluginNotInstall().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_SOURCE, source)
                    putParcelable(PARAMS_PLUGIN, oneClickPlugin)
                }
            }.show(fragmentManager, DialogExtPluginNotInstall::class.java.simpleName)
        }
    }

    override val viewBinding: DialogGameSpaceNotInstallBinding by viewBinding(DialogGameSpaceNotInstallBinding::bind)
    /**
     * Null when the arguments carry no plugin; then the name, icon and download button are never
     * bound.
     */
    private var plugin: Settings.VaLaunchSetting.OneClickPlugin? = null

    var source: String = ""

    var instance: DialogExtPluginNotInstall = this

    /**
     * Built at construction with this fragment as owner; it emits nothing until setGame and
     * onAttach are called in onViewCreated.
     */
    private val downloadStateObserver = DownloadStateObserver(
        this,
        DownloadStateUi.Extension(true)
    )

    /**
     * Subscribes as soon as the instance exists. Each package-added event is checked 500 ms later
     * on the UI thread, and the dialog closes only when the added package is the fixed addon
     * package name.
     */
    @SuppressLint("CheckResult")
    val disposable = RxBus.toSimpleObservable(RxEvent.Type.ACTION_PACKAGE_ADDED).subscribe {
        runOnUiThread(500) {
            (it as? RxEvent<*>)?.let { event ->
                if ((event.data as? RxDataPackageInfo)?.packageName == "com.selvavia.shell.addon") {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    //把插件包装成 Game，以便复用下载状态逻辑
    private fun getGame(gameSpace: Settings.VaLaunchSetting.OneClickPlugin): Game {
        // Package name and gameId both reuse the plugin id, so download entities are keyed by that
        // id, the same key onResume passes to findEntity.
        val apk = Apk(
            packageName = gameSpace.id,
            version = gameSpace.version,
            url = gameSpace.url,
            _size = gameSpace.size,
            gameId = gameSpace.id
        )
        return Game(
            _id = gameSpace.id,
            _name = gameSpace.name,
            _icon = gameSpace.icon,
            _apk = apk
        )
    }

    /**
     * Falls back to an empty version when no plugin was given; the "32" value is passed to the
     * logger unchanged.
     */
    private fun logButtonClick(button: String) {
        val version = this.plugin?.version ?: ""
        LogUtils.logGameSpaceDownloadClick(button, version, "32")
    }

    /**
     * Disposes the package listener first, so it stops even when there is no fragment manager and
     * the early return skips the real dismiss.
     */
    override fun dismiss() {
        disposable.dispose()
        fragmentManager ?: return
        super.dismiss()
    }

    /**
     * Returns quietly when the fragment is not attached to a fragment manager, which keeps delayed
     * calls, such as the RxBus callback after the dialog is gone, from reaching the base dismiss.
     */
    override fun dismissAllowingStateLoss() {
        fragmentManager ?: return
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave plugin null and source empty rather than failing.
        plugin = this.arguments?.getParcelable(PARAMS_PLUGIN)
        source = this.arguments?.getString(PARAMS_SOURCE) ?: ""
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Runs each time the dialog comes back to the foreground, so a plugin installed while the user
     * was away closes the dialog here.
     */
    override fun onResume() {
        super.onResume()
        if (VaHelper.isExtPluginInstalled()) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        }

        // Restores a paused download's progress and "continue" label at once, before the observer
        // pushes a fresh state.
        plugin?.let {
            val entity = DownloadMessageHandler.findEntity(it.id)
            if (entity != null && entity.status == ApkStatus.PAUSED) {
                viewBinding.btnOK.setProgress(entity.progress.toInt())
                viewBinding.btnOK.text = TEXT_CLICK_TO_DOWNLOAD
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Fixes the width at 300 dp converted to pixels and lets the height follow the content.
        val dialogWidth = 300f.dip2px()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissal errors are swallowed so a tap during a state change cannot crash the app.
        viewBinding.btnClose.setOnClickListener {
            logButtonClick(TEXT_CLOSE)
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        }

        viewBinding.btnOK.textColor = R.color.textTitle.toColor(requireContext())
        viewBinding.btnOK.progressDrawable = R.drawable.layer_download_progress.toDrawable(requireContext())
        plugin?.let {
            SdgImageHelper.loadImage(this, it.icon, viewBinding.gameIconIv)
            // Falls back to the app's va_name string when the plugin name is empty.
            viewBinding.tvGameName.text = it.name.ifEmpty { resources.getString(R.string.va_name) }
            // Each emitted state first updates the button's progress through updateState, then
            // picks the label: paused, downloading, queued and downloaded each get their own text,
            // and any other state shows the plain download text.
            downloadStateObserver.setGame(getGame(it)) { state ->
                viewBinding.btnOK.updateState(state)
                viewBinding.btnOK.text = when (state) {
                    is DownloadPaused -> {
                        TEXT_CLICK_TO_DOWNLOAD
                    }

                    is DownloadDownloading -> {
                        TEXT_DOWNLOADING
                    }

                    is DownloadQueued -> {
                        TEXT_DOWNLOADING_QUEUED
                    }

                    is DownloadDownloaded -> {
                        TEXT_INSTALL
                    }

                    else -> TEXT_DOWNLOAD
                }


            }
            // Must follow setGame so the observer knows which download entity to track.
            downloadStateObserver.onAttach()

            // Clicks are debounced and passed to the observer, which decides whether to start,
            // pause or install. The click is always logged with the download label, whatever the
            // current state.
            viewBinding.btnOK.setDebouncedClickListener {
                context?.let {
                    downloadStateObserver.handleClick(it)
                }

                logButtonClick(TEXT_DOWNLOAD)
            }
        }

    }
}
