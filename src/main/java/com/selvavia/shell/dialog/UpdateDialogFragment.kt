/*
 * Shows the update prompt for an Update passed in the fragment arguments, with its version title
 * and HTML content. On every start it checks for an already downloaded package for that version.
 * If one exists, the button installs it. If not, it cancels any download keyed by the host package
 * name, and the button hands off to UpdatingDialogFragment when the network is available. The
 * close icon, the back key release and cancel all go through quit, which runs once and then opens
 * GiveUpUpdateDialogFragment for forced updates or tells the activity's HomeActivityViewModel to
 * move on to its next task.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.fromHtml
import com.lg.common.extensions.throwExceptionInDebug
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.NetworkUtils
import com.lg.common.utils.PackageUtils
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.UpdateHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.download.RDownloadManager
import com.selvavia.shell.R
import com.selvavia.shell.data.Update
import com.selvavia.shell.databinding.DialogUpdateBinding
import com.selvavia.shell.main.HomeActivityViewModel

class UpdateDialogFragment : BaseDialogFragment<DialogUpdateBinding>(R.layout.dialog_update) {

    override val viewBinding by viewBinding(DialogUpdateBinding::bind)

    /**
     * Filled in onCreate from the arguments. If it stays null, quit only dismisses and the button
     * shows the update label.
     */
    private var mUpdate: Update? = null

    /**
     * Set on the first quit so the close icon, back key and cancel callbacks log and route only
     * once, even when several of them fire for the same close.
     */
    private var mQuitted = false

    /**
     * Runs on every onStart, so coming back from the installer or another app checks the download
     * again. The click listener uses the downloadedApk found at that moment.
     */
    private fun composeUpdateTv() = viewBinding.apply {
        // 有已下载好的包
        val downloadedApk = mUpdate?.run { UpdateHelper.getDownloadedApk(requireContext(), this.version!!) }
        // With no finished package, any earlier download stored under the host package name is
        // cancelled before the button offers a new one.
        if (downloadedApk == null) {
            RDownloadManager.cancel(requireContext().packageName)
        }
        updateTv.text = if (downloadedApk == null) "立即更新" else "立即安装"
        updateTv.setOnClickListener {
            if (downloadedApk != null) {
                PackageUtils.installOrReplace(requireContext(), downloadedApk.absolutePath)
                LogUtils.logUpdatePopClick("立即安装", updateType)
            } else {
                // The network check only controls the hand-off. The click is logged in both cases.
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    UpdatingDialogFragment.show(requireContext(), mUpdate!!)
                    // The prompt dismisses itself after showing the progress dialog, so only the
                    // progress dialog stays on screen.
                    dismiss()
                } else {
                    ToastHelper.showToast(requireContext(), "网络异常，请稍候再试")
                }
                LogUtils.logUpdatePopClick("立即更新", updateType)
            }
        }
    }

    /**
     * A transparent window background. On API 23 and above it uses the getColor overload that
     * takes a theme; older versions use the single-argument form.
     */
    private fun getBackgroundDrawable(): Drawable = ColorDrawable(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requireContext().resources.getColor(android.R.color.transparent, null)
    } else {
        requireContext().resources.getColor(android.R.color.transparent)
    })

    /**
     * The ViewModel is scoped to the host activity, so it is shared with that activity. This
     * returns null once the fragment is detached.
     */
    private fun obtainActivityViewModel(): HomeActivityViewModel? {
        return activity?.run {
            ViewModelProvider(this).get(HomeActivityViewModel::class.java)
        }
    }

    /**
     * The label passed with every click log, chosen by the update's force flag.
     */
    private val updateType: String
        get() {
            return if (mUpdate?.force == true) "强制更新" else "提示更新"
        }

    private fun quit() {
        if (mQuitted) return
        mQuitted = true
        LogUtils.logUpdatePopClick("关闭", updateType)
        mUpdate?.run {
            if (this.force) {
                GiveUpUpdateDialogFragment.show(requireContext(), this)
            } else {
                obtainActivityViewModel()?.nextToTask()
            }
        }
        // Allowing state loss lets quit run from the cancel and key callbacks even after the
        // activity state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onBack(): Boolean {
        quit()
        // Returning false leaves the key unconsumed, so the dialog's own back handling may still
        // cancel it. The resulting onCancel then calls quit, which does nothing because mQuitted
        // is already set.
        return false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        quit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entity = arguments?.getParcelable<Update>(KEY_UPDATE)
        if (entity != null) {
            mUpdate = entity
        } else {
            throwExceptionInDebug("Non null entity mUpdate is null")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
            // Only ACTION_UP reaches onBack. ACTION_DOWN falls through to false.
            when (event.action) {
                KeyEvent.ACTION_UP -> return@setOnKeyListener onBack()
            }
            false
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val width = 300F.dip2px()
        dialog?.window?.setLayout(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(getBackgroundDrawable())
        // Forced updates cannot be closed by tapping outside the dialog. Optional updates can.
        dialog?.setCanceledOnTouchOutside(mUpdate?.force != true)
        composeUpdateTv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            quitIv.setOnClickListener {
                quit()
            }
            titleTv.text = "${mUpdate?.version}版本更新日志"
            desTv.text = mUpdate?.content.toString().fromHtml()
        }
    }

    companion object {

        private const val KEY_UPDATE = "update"

        /**
         * @param context may be Activity
         */
        @JvmStatic
        fun show(context: Context, update: Update) {
            // Shows nothing when getValidActivity finds no usable activity.
            val activity = getValidActivity(context) ?: return
            (UpdateDialogFragment().apply {
                arguments = bundleOf(
                    KEY_UPDATE to update
                )
            }).apply {
                // The tag is the class simple name.
                show(activity.supportFragmentManager, this::class.java.simpleName)
            }
        }

    }

}
