/*
 * Loading dialog with a transparent window background and an optional hint line. create packs the
 * hint and flag into arguments, onCreate reads them back with defaults, and onViewCreated shows or
 * hides the text. A local isShowing flag, raised by show and lowered by dismiss or onDismiss,
 * keeps the fragment from being shown or dismissed twice.
 */
package com.selvavia.shell.gamedetail.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogLoadingBinding

class LoadingDialog : DialogFragment() {

    private lateinit var binding: DialogLoadingBinding
    private lateinit var hint: String
    private var showHint = true
    /**
     * This flag is set by show() and cleared whenever the dialog is dismissed, in any way.
     */
    private var isShowing: Boolean = false

    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
            isShowing = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as with the plain constructor, the hint is shown; a missing or null
        // hint falls back to the default string.
        showHint = arguments?.getBoolean(PARAMS_SHOW_HINT, true) ?: true
        hint = arguments?.getString(PARAMS_HINT) ?: requireContext().getString(R.string.default_loading_hint)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent background leaves only the layout's content visible, and a dim of 0.1
        // darkens the screen behind just slightly.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0.1f)
        DialogHelper.checkForGraying(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showHint) {
            binding.loadingText.visibility = View.VISIBLE
            binding.loadingText.text = hint
        } else {
            binding.loadingText.visibility = View.GONE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            super.show(manager, tag)
            // Set right after the show call, before its fragment transaction runs, so a second
            // show in the same frame is already blocked.
            isShowing = true
        }
    }

    companion object {
        const val PARAMS_HINT = "hint"
        const val PARAMS_SHOW_HINT = "showHint"

        /**
         * A null hint is stored as is and becomes the default hint in onCreate; showHint false
         * hides the text whatever the hint.
         */
        fun create(hint: String?, showHint: Boolean = true): LoadingDialog {
            val dialog = LoadingDialog()
            val bundle = Bundle().apply {
                putString(PARAMS_HINT, hint)
                putBoolean(PARAMS_SHOW_HINT, showHint)
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
