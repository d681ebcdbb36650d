/*
 * Shows a full-width dialog that asks the user to enable the overlay permission for a game.
 * onCreate reads the game id, name and source from the arguments. onViewCreated then wires the
 * buttons and builds the message text with two colored substrings. Confirming logs the click and,
 * when a game id exists, sends an empty fragment result under that id, so a listener registered
 * with the same key can react.
 */
package com.selvavia.shell.dialog

import androidx.fragment.app.setFragmentResult
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toResString
import com.lg.common.utils.DensityHelper
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogOverlayPermissionBinding
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

class DialogOverlayPermissionFragment : BaseDialogFragment<DialogOverlayPermissionBinding>(
    R.layout.dialog_overlay_permission
) {

    override val viewBinding by viewBinding(DialogOverlayPermissionBinding::bind)

    private var gameId: String? = null

    private var gameName: String? = null

    private var gameSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are absent, each field stays null and the log calls below substitute
        // empty strings.
        gameId = arguments?.getString(BUNDLE_KEY_GAME_ID)
        gameName = arguments?.getString(BUNDLE_KEY_GAME_NAME)
        gameSource = arguments?.getString(BUNDLE_KEY_GAME_SOURCE)
    }

    private fun initUi() {
        viewBinding.btnClose.setOnClickListener {
            LogUtils.logFloatingWindowPermissionClick(
                menu = "取消",
                gameId = gameId ?: "",
                gameName = gameName ?: "",
                gameSource = gameSource ?: ""
            )
            dismiss()
        }

        // This button dismisses without logging, unlike btnClose.
        viewBinding.btnDialogDismiss.setOnClickListener {
            dismiss()
        }

        viewBinding.btnConfirm.setOnClickListener {
            LogUtils.logFloatingWindowPermissionClick(
                menu = "前往开启",
                gameId = gameId ?: "",
                gameName = gameName ?: "",
                gameSource = gameSource ?: ""
            )

            // The game id serves as the fragment result key
            gameId?.let { id ->
                setFragmentResult(id, Bundle())
            }

            // Dismissal happens even when gameId is null, in which case no result is sent.
            dismiss()

        }

        val content = R.string.content_overlay_permission.toResString()
        val highlightAppName = R.string.highlight_overlay_app_name.toResString()
        val highlightPermissionName = R.string.highlight_overlay_permission_name.toResString()

        // indexOf returns -1 when a highlight string is absent from content, and the checks below
        // then skip coloring it. Only the first occurrence is colored.
        val highlightAppNameIndex = content.indexOf(highlightAppName)
        val highlightPermissionNameIndex = content.indexOf(highlightPermissionName)

        val spannableString = SpannableStringBuilder(content)


        if (highlightAppNameIndex > -1) {
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would also take the
            // color. The builder is not edited after this.
            spannableString.setSpan(
                ForegroundColorSpan(R.color.sdg_text_warning.toColor(requireContext())),
                highlightAppNameIndex,
                highlightAppNameIndex + highlightAppName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        if (highlightPermissionNameIndex > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(R.color.sdg_text_link.toColor(requireContext())),
                highlightPermissionNameIndex,
                highlightPermissionNameIndex + highlightPermissionName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        viewBinding.textContent.text = spannableString


    }

    override fun onStart() {
        super.onStart()
        // Layout is set here because the dialog window exists by onStart. Width is the full screen
        // width and height wraps the content.
        val width = DensityHelper.getScreenWidth()
        dialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    companion object {
        /**
         * These keys must match the ones the caller puts into the arguments Bundle, or the fields
         * stay null.
         */
        val BUNDLE_KEY_GAME_ID = "game_id"
        val BUNDLE_KEY_GAME_NAME = "game_name"
        val BUNDLE_KEY_GAME_SOURCE = "game_source"
    }
}
