/*
 * Shows a simple tips dialog that closes from its confirm button or from a touch outside it.
 * Unlike the feedback dialog, it extends plain DialogFragment and inflates its binding by hand in
 * onCreateView. onCreateDialog sets a transparent window background, allows outside-touch cancel
 * and passes the dialog to DialogHelper.checkForGraying.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.shell.databinding.DialogFlashPlayProtectionTipsBinding

class FlashPlayProtectionTipsDialogFragment : DialogFragment() {

    companion object {

        @JvmStatic
        fun show(context: Context) {
            // Reuses BaseDialogFragment's activity lookup; a null result means nothing is shown.
            val fragmentActivity = BaseDialogFragment.getValidActivity(context) ?: return
            val dialog = FlashPlayProtectionTipsDialogFragment()
            dialog.show(fragmentActivity.supportFragmentManager, dialog::class.java.simpleName)
        }
    }

    /**
     * Set in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: DialogFlashPlayProtectionTipsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A ColorDrawable made with no colour is transparent, so only the inflated layout is
            // visible.
            window?.setBackgroundDrawable(ColorDrawable())
            setCanceledOnTouchOutside(true)
            DialogHelper.checkForGraying(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFlashPlayProtectionTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
