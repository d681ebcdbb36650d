/*
 * Shows an update prompt built from an Update passed through the fragment arguments. It offers to
 * download or install the update, or to quit the host activity. onCreate reads the Update, and
 * onStart sizes the window, clears its background and rebuilds the update button. The button's
 * label and action therefore follow whether an APK for that version is already on disk each time
 * the dialog starts. The back key and the quit button share one path that logs the choice and
 * finishes the activity. Every logged click carries an update type derived from the force flag.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.throwExceptionInDebug
import com.lg.common.utils.PackageUtils
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.UpdateHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.download.RDownloadManager
import com.selvavia.shell.R
import com.selvavia.shell.data.Update
import com.selvavia.shell.databinding.DialogGiveUpUpdateBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GiveUpUpdateDialogFragment: BaseDialogFragment<DialogGiveUpUpdateBinding>(R.layout.dialog_give_up_update) {

    companion object{
        @JvmStatic
        fun show(context: Context, update: Update) {
            val activity = getValidActivity(context) ?: return
            GiveUpUpdateDialogFragment().apply {
                val bundle = Bundle().apply {
                    // Stored in the arguments as a Parcelable, so it is restored with the
                    // fragment.
                    putParcelable(KEY_UPDATE, update)
                }
                arguments = bundle
            }.show(activity.supportFragmentManager, GiveUpUpdateDialogFragment::class.java.simpleName)
        }

        private const val KEY_UPDATE = "update"
    }

    override val viewBinding: DialogGiveUpUpdateBinding by viewBinding(DialogGiveUpUpdateBinding::bind)

    private var mUpdate: Update? = null

    private fun composeUpdateTv() {
        viewBinding.apply {
            val update = mUpdate
            // With no Update, file stays null, so the button shows the download label.
            val file = if (update != null) {
                // version must be non-null here, because !! throws otherwise.
                UpdateHelper.getDownloadedApk(requireContext(), update.version!!)
            } else null

            // When no downloaded APK exists, cancel is called with the app's package name before
            // the download option is offered.
            if (file == null) {
                RDownloadManager.cancel(requireContext().packageName)
            }

            updateTv.text = if (file == null) "立即更新" else "立即安装"
            updateTv.setOnClickListener {
                // file is captured when onStart composes the button, so a download finishing while
                // the dialog is visible is only picked up on the next start.
                if (file != null) {
                    LogUtils.logCallbackUpdatePopClick("立即安装", getUpdateType())
                    PackageUtils.installOrReplace(requireContext(), file.absolutePath)
                } else {
                    // Hands the same Update to UpdatingDialogFragment and closes this dialog.
                    // mUpdate!! throws if the arguments lacked it.
                    UpdatingDialogFragment.show(requireContext(), mUpdate!!)
                    dismiss()
                    LogUtils.logCallbackUpdatePopClick("立即更新", getUpdateType())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    private fun getBackgroundDrawable(): Drawable {
        // From API 23 the theme-aware getColor overload is used, and older versions use the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColorDrawable(requireContext().resources.getColor(android.R.color.transparent, null))
        } else {
            ColorDrawable(requireContext().resources.getColor(android.R.color.transparent))
        }
    }

    private fun getUpdateType(): String {
        // A null force flag counts as the non-forced type.
        return if (mUpdate?.force == true) "强制更新" else "提示更新"
    }

    private fun quit() {
        LogUtils.logCallbackUpdatePopClick("残忍退出", getUpdateType())
        // Does nothing to the activity when the fragment is already detached.
        activity?.finish()
    }

    override fun onBack(): Boolean {
        quit()
        // The key listener returns this value, so returning false leaves the back event unconsumed
        // and the dialog's own back handling still runs after quit.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<Update>(KEY_UPDATE).apply {
            if (this == null) {
                throwExceptionInDebug("Non null entity mUpdate is null")
            } else {
                mUpdate = this
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Reacts only to ACTION_UP, so one press calls onBack once rather than on both down
            // and up.
            setOnKeyListener { _, keyCode, event -> if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBack()
            } else false }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, and repeated on each start together with
        // the button rebuild.
        dialog?.window?.setLayout(300F.dip2px(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(getBackgroundDrawable())

        composeUpdateTv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            quitTv.setOnClickListener {
                quit()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
