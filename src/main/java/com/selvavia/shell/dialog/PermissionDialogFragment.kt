/*
 * Shows a modal permission prompt that the user can leave only through its two buttons, because
 * back-key presses are swallowed and outside touches do not cancel it. Confirming starts the
 * read-phone-state and storage permission request, and declining posts an RxBus event signalling
 * readiness to launch home. Both buttons then dismiss the dialog.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.lg.common.extensions.dip2px
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.utils.PermissionHelper
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogPermissionBinding

class PermissionDialogFragment :
    BaseDialogFragment<DialogPermissionBinding>(R.layout.dialog_permission) {

    override val viewBinding by viewBinding(DialogPermissionBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Returning true for the back key consumes both its down and up events, so back never
        // reaches the dialog's default cancel handling; other keys pass through.
        dialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart. The width is 300 passed through dip2px, and the height
        // wraps the content.
        dialog?.window?.setLayout(dip2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.confirmTv.setOnClickListener {
            PermissionHelper.requestReadPhoneStateAndStoragePermissionFromStartUp(requireContext())
            dismiss()
        }
        viewBinding.cancelTv.setOnClickListener {
            RxBus.post(RxEvent.Type.ACTION_READY_TO_LAUNCH_HOME)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            // Returns without showing anything when no usable activity can be resolved from the
            // context.
            val activity = getValidActivity(context) ?: return
            PermissionDialogFragment().run {
                show(activity.supportFragmentManager, PermissionDialogFragment::class.java.simpleName)
            }
        }
    }
}
