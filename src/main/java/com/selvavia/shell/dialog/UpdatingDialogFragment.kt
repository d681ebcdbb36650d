/*
 * Shows download progress for an app update and starts that download itself. When the view is
 * created, it builds an Apk from the Update's version and url, keyed by the host package name, and
 * passes it to DownloadHelper.download. It also wraps that Apk in a Game for the
 * DownloadStateObserver, whose DownloadDownloading states update the remaining time, the size text
 * and the progress bar. The back key is consumed, so back cannot close the dialog. On each resume,
 * if a downloaded package for the version exists, the dialog dismisses itself and reopens
 * UpdateDialogFragment, whose button then offers to install it.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.lg.common.extensions.bytesToSize
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.throwExceptionInDebug
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.UpdateHelper
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.download.DownloadNotificationHelper
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.shell.R
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Update
import com.selvavia.shell.databinding.DialogUpdatingBinding
import kotlin.math.roundToInt

class UpdatingDialogFragment : BaseDialogFragment<DialogUpdatingBinding>(R.layout.dialog_updating) {

    override val viewBinding by viewBinding(DialogUpdatingBinding::bind)

    private var mUpdate: Update? = null

    /**
     * Created with this fragment. setGame and onAttach are called in onViewCreated once the view
     * exists.
     */
    private val downloadStateObserver = DownloadStateObserver(this)

    /**
     * Speed is multiplied by 1024 to get bytes per second. Bytes received are size times progress
     * over 100. For example, speed 512, size 10,000,000 and progress 25 give 524,288 B/s and
     * 2,500,000 bytes received.
     */
    private fun getRemainTimeText(speedBytes: Float, sizeBytes: Long, progress: Float): String {
        val speedBytesPerSecond = (speedBytes * 1024).toLong()
        val bytesReceived = (sizeBytes * (progress / 100)).toLong()
        return "剩余" + DownloadNotificationHelper.getRemainTime(sizeBytes, bytesReceived, speedBytesPerSecond)
    }

    override fun dismiss() {
        // Skip when no longer attached to a fragment manager
        if (fragmentManager == null) return
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        // Skip when no longer attached to a fragment manager
        if (fragmentManager == null) return
        super.dismissAllowingStateLoss()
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
        // The event action is ignored, so both the down and the up of the back key reach onBack.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
            return@setOnKeyListener onBack()
        }
        return dialog
    }

    override fun onBack(): Boolean {
        // True consumes the back key.
        return true
    }

    /**
     * This catches a download that finished while the fragment was paused. It dismisses before
     * showing the prompt so that the two dialogs do not overlap.
     */
    override fun onResume() {
        super.onResume()
        mUpdate?.apply {
            val downloadedApk = UpdateHelper.getDownloadedApk(requireContext(), this.version!!)
            if (downloadedApk != null) {
                dismiss()
                UpdateDialogFragment.show(requireContext(), this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The 300 dp width matches the update prompt.
        val width = 300F.dip2px()
        dialog?.window?.setLayout(width, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Package name and gameId are the host package name, matching the cancel in UpdateDialogFragment. A
        // missing version or url becomes an empty string.
        val apk = Apk(
            requireContext().packageName, mUpdate?.version ?: "",
            mUpdate?.url ?: "", gameId = requireContext().packageName
        )
        // The download starts each time the view is created.
        DownloadHelper.download(apk)

        // The Game carries the same Apk that was just passed to DownloadHelper.download, and
        // setGame hands this Game to the observer.
        val game = Game(requireContext().packageName, _apk = apk, _runType = "download")
        downloadStateObserver.setGame(game) {
            // Only DownloadDownloading states change the views. Any other state leaves them as
            // they are.
            if (it is DownloadDownloading) {
                viewBinding.remainTimeTv.text = getRemainTimeText(it.speed, it.sizeReceived, it.progress)
                // Computed as sizeReceived times progress over 100, in bytes. For example,
                // 10,000,000 and 40 give 4,000,000 before formatting.
                viewBinding.sizeTv.text = (it.sizeReceived * it.progress / 100).toLong().bytesToSize()
                // The bar takes an integer, so 37.6 becomes 38.
                viewBinding.downloadProgressBar.progress = it.progress.roundToInt()
            }
        }
        // Called after setGame, so the callback and the game are both in place when observing
        // starts.
        downloadStateObserver.onAttach()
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
            (UpdatingDialogFragment().apply {
                arguments = bundleOf(
                    KEY_UPDATE to update
                )
            }).apply {
                show(activity.supportFragmentManager, this::class.java.simpleName)
            }
        }

    }

}
