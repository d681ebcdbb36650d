/*
 * Warns that a game's CPU architecture does not match the device. It picks one of two messages
 * from the content type in its arguments. Each button sends a fragment result keyed by the game
 * id, holding the button label and a go-ahead flag, and then dismisses. Close and download-anyway
 * send true, and I-know sends false. When the dialog is recreated from saved state, it clears the
 * listener under that game id and closes itself without sending anything. Callers should pass both
 * argument keys and listen on the game id.
 */
package com.selvavia.shell.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import com.lg.common.extensions.toResString
import com.lg.common.utils.DensityHelper
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogCpuArchCompatibilityBinding

class DialogCpuCompatibility : BaseDialogFragment<DialogCpuArchCompatibilityBinding>(R.layout.dialog_cpu_arch_compatibility) {

    /**
     * This is the request key for the fragment result. It is null only when the fragment has no
     * arguments.
     */
    private var gameId: String? = null

    override val viewBinding by viewBinding(DialogCpuArchCompatibilityBinding::bind)

    // 0：64位CPU，32位游戏
    // 1：32位CPU，64位游戏
    private var contentType = TYPE_CPU_64_GAME_32

    private val BUTTON_DOWNLOAD_ANYWAY get() = R.string.label_download_anyway.toResString()
    private val BUTTON_I_KNOW get() = R.string.i_know.toResString()
    /**
     * A literal, unlike the other two labels, which are read from resources on each access.
     */
    private val BUTTON_CLOSE = "关闭"

    private fun goAhead(button: String, goAhead: Boolean = false) {
        // With a null gameId no result is sent, but the dialog still dismisses.
        gameId?.let {
            setFragmentResult(it, Bundle().apply {
                putString(BUNDLE_KEY_BUTTON, button)
                putBoolean(BUNDLE_KEY_GO_AHEAD, goAhead)
            })
        }
        dismiss()
    }

    private fun initUi() {
        viewBinding.btnIKnow.setOnClickListener {
            goAhead(BUTTON_I_KNOW)
        }
        // 关闭，同下载按钮的返回处理
        viewBinding.closeIv.setOnClickListener {
            goAhead(BUTTON_CLOSE, true)
        }
        viewBinding.btnDownloadAnyway.setOnClickListener {
            goAhead(BUTTON_DOWNLOAD_ANYWAY, true)
        }

        // A content type other than 0 or 1 leaves textContent as the layout defines it.
        if (contentType == TYPE_CPU_64_GAME_32) {
            viewBinding.textContent.text = resources.getString(R.string.dialog_cpu_64_only_game_32)
        } else if (contentType == TYPE_CPU_32_GAME_64) {
            viewBinding.textContent.text = resources.getString(R.string.dialog_cpu_32_game_64)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gameId = arguments?.getString(BUNDLE_KEY_GAME_ID, "")
        // getInt returns 0 for a missing key, so an absent type falls back to the 64-bit CPU,
        // 32-bit game message.
        contentType = arguments?.getInt(BUNDLE_KEY_CONTENT_TYPE) ?: TYPE_CPU_64_GAME_32

        // A restored instance has lost its caller's context. It drops the pending listener and
        // dismisses, so that listener never gets a result.
        if (savedInstanceState != null) {
            gameId?.let {
                clearFragmentResultListener(it)
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val width = DensityHelper.getDialogWidth()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because initUi reads viewBinding, which needs the created view.
        initUi()
    }

    companion object {
        /**
         * These values are what the content-type argument must hold. They match the mapping noted
         * above contentType.
         */
        val TYPE_CPU_64_GAME_32 = 0
        val TYPE_CPU_32_GAME_64 = 1

        /**
         * Keys inside the result bundle; the two below are argument keys.
         */
        val BUNDLE_KEY_BUTTON = "button"
        val BUNDLE_KEY_GO_AHEAD = "go_ahead"
        val BUNDLE_KEY_GAME_ID = "game_id"
        val BUNDLE_KEY_CONTENT_TYPE = "content_type"
    }
}
