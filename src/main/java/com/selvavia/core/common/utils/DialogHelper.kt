/*
 * Builds and shows the app's modal dialogs on top of Android `Dialog`. Each function follows the
 * same steps: create a `Dialog` with a style, inflate a view binding, and wire button listeners
 * that end in `dismiss()`. It then requests no title before `setContentView`, makes the window
 * background transparent, passes the decor view to `checkForGraying`, and calls `show()`. The
 * game-detail dialogs look up the top activity themselves and return silently unless it is a
 * resumed `CommonActivity`. The other functions take a caller's context or activity, or build
 * inside `GlobalActivityLifecycleObserver.safeShowDialogFragment`. `showDialog` is the general
 * confirm/cancel dialog, and the package-conflict and unzip-error flows reuse it.
 */
package com.selvavia.core.common.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.R
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.show
import com.lg.common.extensions.toResString
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.DensityHelper
import com.lg.common.utils.TimeUtils
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.validate.ConflictPackageInfo
import com.selvavia.core.extension.events
import com.selvavia.core.extension.id
import com.selvavia.core.extension.updateDes
import com.selvavia.core.extension.updateTime
import com.selvavia.core.extension.getVersion
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.glide.GlideRequestsProvider
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.widget.recycleview.CommonAdapter
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameCustomColumn
import com.selvavia.shell.databinding.DialogAlertDefaultBinding
import com.selvavia.shell.databinding.DialogDetectMiUiBinding
import com.selvavia.shell.databinding.DialogDownloadGameTeenagerAlertBinding
import com.selvavia.shell.databinding.DialogGameBigEventBinding
import com.selvavia.shell.databinding.DialogGameCustomColumnBinding
import com.selvavia.shell.databinding.DialogGameTipsBinding
import com.selvavia.shell.databinding.DialogGameUpdateInfoAreaBinding
import com.selvavia.shell.databinding.DialogPackageConflictBinding
import com.selvavia.shell.databinding.DialogShareAppBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.datatrack.DataTrackProvider
import com.selvavia.shell.gamedetail.presenter.BigEventPresenter
import com.selvavia.shell.main.CommonActivity

/**
 * Stateless singleton; its only fields are the two button labels below, which the package-conflict
 * flow passes to its logging calls.
 */
object DialogHelper {

    // region 游戏与设备冲突时候的步骤
    private const val GAME_CONFLICT_DIALOG_GO_UNINSTALL = "去卸载"
    /**
     * Logged for the cancel button in both the conflict dialog and the follow-up uninstall
     * confirmation.
     */
    private const val GAME_CONFLICT_DIALOG_CANCEL = "取消"
    //endregion

    /**
     * 显示MIUI系统环境检测对话框
     */
    fun showDetectedMiUIOptEnableDialog() {
        // The dialog is only built inside this callback, using the activity it receives, so
        // nothing is created unless the observer runs it.
        GlobalActivityLifecycleObserver.safeShowDialogFragment { activity ->
            val dialog = Dialog(activity, R.style.DefaultAlertDialog)
            // Window features must be requested before content is added, so this has to stay ahead
            // of `setContentView` further down.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding =
                DialogDetectMiUiBinding.inflate(LayoutInflater.from(activity))
            // The string resource holds HTML markup, which `Html.fromHtml` turns into styled text;
            // the SPANNABLE buffer type keeps those spans editable on the view.
            binding.message.setText(
                Html.fromHtml(com.selvavia.shell.R.string.title_miui_detect_desc.toResString()),
                TextView.BufferType.SPANNABLE
            )
            // Only the OK button does anything beyond closing: it opens the MIUI optimisation
            // screen through `IntentUtils`, then dismisses. Cancel and close just dismiss.
            binding.btnOK.setOnClickListener {
                IntentUtils.toMIUiOpt(it.context)
                dialog.dismiss()
            }
            binding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            binding.btnClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            // A transparent window background removes the default dialog frame so only the
            // inflated layout's own background shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.CENTER)
            // Applied after the content is set so the decor view exists; every dialog here makes
            // the same call before `show()`.
            dialog.checkForGraying()
            dialog.show()
        }
    }

    /**
     * 显示分享App的对话框
     */
    fun showAppShareDialog(context: Context) {
        // Logged on every call, before any settings are fetched, so it counts attempts to open the
        // dialog, not successful loads.
        LogUtils.logShare()
        // Inflated outside the anonymous subclass so that `onCreate` below can reach the binding
        // through the closure.
        val binding = DialogShareAppBinding.inflate(LayoutInflater.from(context))
        // Anonymous subclass so the settings request starts in `onCreate`, which `Dialog` runs on
        // the first `show()`, tying the fetch to the dialog actually appearing.
        val dialog =
            object : Dialog(context, R.style.DefaultAlertDialog) {
                @SuppressLint("CheckResult")
                override fun onCreate(savedInstanceState: Bundle?) {
                    super.onCreate(savedInstanceState)
                    binding.btnCloseArea.setOnClickListener {
                        dismiss()
                    }
                    // Fetches the "share_dialog" settings; the returned subscription is discarded,
                    // hence the suppressed CheckResult. The error handler is empty, so on failure
                    // the copy button gets no listener and the QR image is never set.
                    SettingsRepository
                        .getSettings(listOf("share_dialog"))
                        .compose(applySingleSchedulers())
                        .subscribe(
                            { settings ->
                                binding.btnCopy.setOnClickListener { view ->
                                    settings.shareDialog?.url?.let {
                                        val clipboard =
                                            view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        val clip =
                                            ClipData.newPlainText("share SDG App", it)
                                        clipboard.setPrimaryClip(clip)
                                    }
                                    ToastHelper.toast("复制成功")
                                }
                                // Loads the QR image from `settings.shareDialog?.qrCode` through
                                // the `show` extension after the settings arrive.
                                binding.ivQrArea.show(settings.shareDialog?.qrCode)
                            },
                            {
                            },
                        )
                }
            }
        // Called on the dialog before `setContentView`, as Android requires; `onCreate` above runs
        // later, during `show()`.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.checkForGraying()
        dialog.show()
    }

    /**
     * 显示普通样式的通用对话框
     */
    fun showDialog(
        context: Context,
        title: String,
        content: CharSequence,
        confirmText: String = "确定",
        cancelText: String = "取消",
        confirmClickCallback: (() -> Unit)? = null,
        cancelClickCallback: (() -> Unit)? = null,
        extraConfig: Config? = null,
        canceledOnTouchOutside: Boolean = true,
        uiModificationCallback: ((binding: DialogAlertDefaultBinding) -> Unit)? = null,
    ): Dialog {
        // Unlike the activity-lookup dialogs, this uses the caller's context directly, so the
        // caller must pass one that can host a window.
        val dialog =
            Dialog(context, R.style.DefaultAlertDialog)
        val binding =
            DialogAlertDefaultBinding.inflate(LayoutInflater.from(context))
        val root = binding.root
        // `content` is flattened with `toString()`, so any spans in a styled CharSequence are
        // dropped before `makeDeeplink` processes the text.
        binding.contentTv.makeDeeplink(content.toString())
        binding.titleTv.text = title
        // A null `extraConfig` leaves the layout defaults untouched; each flag can only turn a
        // feature on, never off.
        extraConfig?.let {
            // The hint view is only made visible for a non-empty hint; the default "" keeps
            // whatever visibility the layout declares.
            if (it.hint.isNotEmpty()) {
                binding.hintTv.visibility = View.VISIBLE
                binding.hintTv.text = it.hint
            }
            if (it.centerTitle) {
                binding.titleTv.gravity = Gravity.CENTER
            }
            if (it.centerContent) {
                binding.contentTv.gravity = Gravity.CENTER
            }
            // The close area gets its listener only when `showCloseIcon` is true.
            if (it.showCloseIcon) {
                binding.closeContainer.visibility = View.VISIBLE
                binding.closeContainer.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
        // An empty `cancelText` hides the cancel button, e.g. `cancelText = ""` gives a one-button
        // dialog; its text is still assigned below.
        if (cancelText.isEmpty()) {
            binding.cancelTv.visibility = View.GONE
        }
        binding.cancelTv.text = cancelText
        binding.confirmTv.text = confirmText
        // The callback runs before the dismiss, and both buttons always dismiss afterwards, so
        // callbacks cannot keep the dialog open.
        binding.cancelTv.setOnClickListener {
            cancelClickCallback?.invoke()
            dialog.dismiss()
        }
        binding.confirmTv.setOnClickListener {
            confirmClickCallback?.invoke()
            dialog.dismiss()
        }
        // Runs after every default is applied and before the content is set, so callers can
        // override anything. `showUnzipErrorDialog` uses this to hide `cancelTv`.
        uiModificationCallback?.invoke(binding)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // Defaults to true, so tapping outside the dialog cancels it without invoking either
        // callback.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.checkForGraying()
        dialog.show()
        // The shown dialog is returned so callers can dismiss or inspect it later.
        return dialog
    }

    /**
     * 显示青少年模式提示文案
     */
    fun showDownloadGameDialogTeenagerAlert(
        context: Context,
        game: Game?,
        certificationMinorToast: String? = null,
    ) {
        val dialog = Dialog(context, R.style.DefaultAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding =
            DialogDownloadGameTeenagerAlertBinding.inflate(
                LayoutInflater.from(context)
            )
        // The message is only replaced when the toast text is non-null and non-empty; otherwise
        // the layout's own text stays.
        certificationMinorToast?.let {
            if (it.isNotEmpty()) {
                binding.message.makeDeeplink(it)
            }
        }
        // A null certification, `idCard` or `revise` all fall back to false, which selects the
        // "查看认证" label.
        val isRevised =
            PersonalCertificationRepository.certification.value?.idCard?.revise ?: false
        if (isRevised) {
            binding.btnCancel.text = "修改认证"
        } else {
            binding.btnCancel.text = "查看认证"
        }
        // OK uses `cancel()` rather than `dismiss()`, which also fires the cancel listener set
        // below.
        binding.btnOK.setOnClickListener {
            dialog.cancel()
        }
        // Whichever label is shown, this opens certification with "修改认证". Tracking only happens
        // when a game was passed.
        binding.btnCancel.setOnClickListener {
            IntentUtils.toPersonalCertification(context, "修改认证")
            dialog.dismiss()
            game?.let {
                DataTrackProvider.putGamePersonCertTriggerType(game.id, "修改认证")
                DataTrackHelper.wrapVerificationPage(game)
            }
        }
        dialog.setOnCancelListener {
        }
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.checkForGraying()
        dialog.show()
        // Tracked after `show()` on every call, with the game even when it is null.
        DataTrackHelper.wrapVerificationPopMinorShow(game)
    }

    /**
     * 游戏详情 重大事件对话框
     */
    fun showGameBigEventDialog(game: Game?) {
        // `get()` on the returned reference may be null, in which case the `let` block is skipped
        // and no dialog appears.
        val act = GlobalActivityLifecycleObserver.getTopActivity()?.get()
        act?.let { activity ->
            if (activity !is CommonActivity) {
                return
            }
            // Skipping when the activity is not at least RESUMED avoids showing a window over a
            // paused or finishing screen.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            if (game == null) return
            val dialog = Dialog(activity, R.style.DefaultAlertDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogGameBigEventBinding.inflate(LayoutInflater.from(activity))
            binding.btnClose.setOnClickListener {
                dialog.dismiss()
            }
            val events = game.events
            if (events != null) {
                // Mutates the game's own last event in place so its presenter can treat it as the
                // end of the list; an empty list is left as is.
                events.lastOrNull()?.isLastEvent = true
                // With null events no adapter is set, so the list stays empty. Otherwise the
                // lambda supplies a vertical layout manager and an adapter using
                // `BigEventPresenter`.
                with(CommonAdapter) {
                    initAdapter(binding.recycleView, events) {
                        binding.recycleView.layoutManager =
                            LinearLayoutManager(
                                binding.recycleView.context,
                                RecyclerView.VERTICAL,
                                false,
                            )
                        CommonAdapter(events)
                            .addItemPresenter(BigEventPresenter())
                    }
                }
            }
            dialog.setContentView(binding.root)

            // Width leaves a fixed margin: e.g. a 1080 px screen where `60F.dip2px()` gives 180 px
            // yields a 900 px dialog.
            val width = DensityHelper.screenWidth() - 60F.dip2px()
            // Set after `setContentView` so the layout size is applied to the window that now
            // holds the content; height wraps the content.
            dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.checkForGraying()
            dialog.show()
        }
    }

    /**
     * Same activity guards as above, but with no null check, since `column` is non-null;
     * bottom-sheet style anchored with BOTTOM gravity.
     */
    fun showGameCustomColumnDialog(column: GameCustomColumn) {
        val act = GlobalActivityLifecycleObserver.getTopActivity()?.get()
        act?.let { activity ->
            if (activity !is CommonActivity) {
                return
            }
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            val dialog = Dialog(activity, R.style.DefaultAlertBottomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogGameCustomColumnBinding.inflate(LayoutInflater.from(activity))
            binding.tvTitle.text = column.title
            binding.tvContent.makeDeeplink(column.content)
            binding.closeIv.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.checkForGraying()
            dialog.show()
        }
    }

    /**
     * Bottom sheet for a game's recent-update notes; a null game or unsuitable top activity shows
     * nothing.
     */
    fun showGameUpdateInfoDialog(game: Game?) {
        val act = GlobalActivityLifecycleObserver.getTopActivity()?.get()
        act?.let { activity ->
            if (activity !is CommonActivity) {
                return
            }
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            if (game == null) return
            val dialog = Dialog(activity, R.style.DefaultAlertBottomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogGameUpdateInfoAreaBinding.inflate(LayoutInflater.from(activity))
            binding.tvTitle.text = "最近更新"
            binding.tvHipsContent.makeDeeplink(game.updateDes)
            // The version label is the literal prefix "版本:" followed by `getVersion()`.
            binding.tvNewVersion.text = "版本:${game.getVersion()}"
            // An `updateTime` of 0 is treated as absent and leaves the date blank; any other value
            // is formatted by `TimeUtils`.
            binding.tvNewVersionDate.text = if (game.updateTime == 0L) {
                ""
            } else {
                TimeUtils.getFormatTime(game.updateTime).toString()
            }
            binding.closeIv.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.checkForGraying()
            dialog.show()
        }
    }

    /**
     * Bottom sheet with caller-given title and content; a null game still suppresses it, like the
     * other game dialogs.
     */
    fun showGameMoreDialog(game: Game?, title: String, content: String) {
        val act = GlobalActivityLifecycleObserver.getTopActivity()?.get()
        act?.let { activity ->
            if (activity !is CommonActivity) {
                return
            }
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            if (game == null) return
            val dialog = Dialog(activity, R.style.DefaultAlertBottomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogGameTipsBinding.inflate(LayoutInflater.from(activity))
            binding.tvTitle.text = title
            binding.tvHipsContent.makeDeeplink(content)
            binding.closeIv.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.checkForGraying()
            dialog.show()
        }
    }

    /**
     * 应用包冲突
     */
    fun showPackageConflictDialog(
        activity: AppCompatActivity,
        packageInfo: ConflictPackageInfo,
        entity: DownloadEntity,
    ) {
        // The caller must pass an activity, which serves as both the dialog host and the Glide
        // request scope.
        val dialog = Dialog(activity, R.style.DefaultAlertDialog)
        val binding = DialogPackageConflictBinding.inflate(LayoutInflater.from(activity))
        val root = binding.root
        // The icon source is chosen in order: local drawable first, then URL. With neither, the
        // image view keeps its layout default.
        if (packageInfo.iconDrawable != null) {
            GlideRequestsProvider.with(activity)
                .load(packageInfo.iconDrawable)
                .into(binding.gameIv)
        } else if (packageInfo.iconUrl != null) {
            GlideRequestsProvider.with(activity)
                .load(packageInfo.iconUrl)
                .into(binding.gameIv)
        }
        binding.nameTv.text = packageInfo.appName
        binding.cancelTv.setOnClickListener {
            LogUtils.logGameConflictPopClick(
                gameId = entity.id,
                gamePackageName = entity.fullName,
                conflictedPackageName = packageInfo.appName,
                buttonName = GAME_CONFLICT_DIALOG_CANCEL
            )
            dialog.dismiss()
        }
        // Logs the uninstall choice, opens a second confirmation dialog, and only then dismisses
        // this one, so the two briefly overlap.
        binding.confirmTv.setOnClickListener {
            LogUtils.logGameConflictPopClick(
                gameId = entity.id,
                gamePackageName = entity.fullName,
                conflictedPackageName = packageInfo.appName,
                buttonName = GAME_CONFLICT_DIALOG_GO_UNINSTALL
            )
            // Only confirming the second dialog calls `uninstallGame`; both of its buttons log the
            // confirm event, including the mirrored flag.
            showDialog(
                activity,
                title = "卸载游戏",
                content = "卸载会让游戏数据丢失，请提前做好备份，是否立即卸载？",
                confirmText = "确定卸载",
                confirmClickCallback = {
                    LogUtils.logGameConflictPopConfirm(
                        gameId = entity.id,
                        gamePackageName = entity.fullName,
                        conflictedPackageName = packageInfo.appName,
                        buttonName = GAME_CONFLICT_DIALOG_GO_UNINSTALL,
                        isGameMirrored = entity.isGameMirrored()
                    )
                    SDGGameController.uninstallGame(entity)
                },
                cancelClickCallback = {
                    LogUtils.logGameConflictPopConfirm(
                        gameId = entity.id,
                        gamePackageName = entity.fullName,
                        conflictedPackageName = packageInfo.appName,
                        buttonName = GAME_CONFLICT_DIALOG_CANCEL,
                        isGameMirrored = entity.isGameMirrored()
                    )
                }
            )
            dialog.dismiss()
        }
        // Requested before `setContentView`, as in the other builders.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.checkForGraying()
        dialog.show()
    }

    /**
     * 显示游戏解压失败时提示的对话框
     */
    fun showUnzipErrorDialog(context: Context?) {
        // A null context shows nothing; otherwise the dialog is built on the activity the
        // observer's callback supplies.
        context ?: return
        GlobalActivityLifecycleObserver.safeShowDialogFragment { activity ->
            DialogHelper.showDialog(
                activity,
                title = "游戏解压失败",
                content = "数据包格式、设备兼容性...等均有可能导致游戏解压失败，敬请谅解。",
                confirmText = "我知道了",
                uiModificationCallback = {
                    it.cancelTv.visibility = View.GONE
                }
            )
        }
    }

    /**
     * Returns null without calling the observer when the dialog has no window or decor view yet.
     */
    fun Dialog.checkForGraying(): Unit? = this.window?.decorView?.let {
        GlobalActivityLifecycleObserver.checkForGraying(it)
    }
    /**
     * Plain wrapper, since the member extension above can only be called where `DialogHelper` is
     * in scope as a receiver.
     */
    fun checkForGraying(dialog: Dialog) { dialog.checkForGraying() }

    /**
     * All defaults leave the layout unchanged, so `Config()` behaves like passing null to
     * `showDialog`.
     */
    data class Config(
        val hint: String = "",
        val showCloseIcon: Boolean = false,
        val centerTitle: Boolean = false,
        val centerContent: Boolean = false,
    )
}
