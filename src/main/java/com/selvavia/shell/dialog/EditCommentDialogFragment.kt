/*
 * Shows a bottom sheet offering edit, delete and cancel for a comment, and passes edit and delete
 * taps on to click listeners supplied by the caller. Callers store the listeners, either directly
 * or through the three-argument show, before the sheet appears. Each button dismisses the sheet
 * and then calls its listener if one is set.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogEditCommentBinding

class EditCommentDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogEditCommentBinding
    /**
     * Both listeners stay null until set; a tap on a button without a listener only dismisses the
     * sheet.
     */
    private var onEditClickListener: View.OnClickListener? = null
    private var onDeleteClickListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Lets a tap outside the sheet cancel it, the same as the cancel button.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置背景透明
        dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background =
            ColorDrawable()
        dialog?.let {
            DialogHelper.checkForGraying(it)
        }
        binding.apply {
            tvChange.setOnClickListener {
                dismiss()
                // The listener gets the tapped text view and runs after dismissal has started.
                onEditClickListener?.onClick(it)
            }
            tvDelete.setOnClickListener {
                dismiss()
                onDeleteClickListener?.onClick(it)
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setOnDeleteClickListener(listener: View.OnClickListener) {
        this.onDeleteClickListener = listener
    }

    fun setOnEditClickListener(listener: View.OnClickListener) {
        this.onEditClickListener = listener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The dialog is null before the first show, so this falls back to false and the sheet is
        // shown.
        val isShowing = dialog?.isShowing ?: false
        if (isShowing.not()) {
            super.show(manager, tag)
        }
    }

    fun show(
        manager: FragmentManager,
        onEditClick: View.OnClickListener,
        onDeleteClick: View.OnClickListener
    ) {
        setOnEditClickListener(onEditClick)
        setOnDeleteClickListener(onDeleteClick)
        // Goes through the guarded override, so a repeated call while the sheet is visible does
        // nothing.
        show(manager, null)
    }

}
