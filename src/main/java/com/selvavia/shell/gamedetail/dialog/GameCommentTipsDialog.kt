/*
 * Bottom sheet of comment tips that opens fully expanded and resists being dragged away.
 * onCreateView registers a show listener that fixes the peek height, and onViewCreated adds a drag
 * callback. Once the view exists, it loads a download-status setting whose toast text fills
 * tvContent. Its "see comment" link closes the sheet and asks the view model shared with the
 * parent fragment to list all comments. Showing and dismissing follow the live state of the
 * underlying dialog.
 */
package com.selvavia.shell.gamedetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogGameCommentTipsBinding
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel

class GameCommentTipsDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogGameCommentTipsBinding
    /**
     * Scoped to the parent fragment when there is one, so this sheet and its host share one
     * GameDetailViewModel; without a parent it gets its own instance.
     */
    private val parentViewModel: GameDetailViewModel by viewModels(
        ownerProducer = { parentFragment ?: this }
    )

    // 禁止从上面滑下来
    private fun forbidSlideOut() {
        dialog?.let { d ->
            if (d is BottomSheetDialog) {
                val bottomSheetDialog: BottomSheetDialog = d
                // Each time the user starts dragging, the state is set straight back to EXPANDED,
                // which cancels the drag and keeps the sheet from being swiped down.
                bottomSheetDialog.behavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int
                    ) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float
                    ) {
                    }

                })
            }
        }
    }

    private val isShowing: Boolean
        get() {
            // False until the dialog has been created, so the first show goes through.
            return dialog?.isShowing ?: false
        }

    private fun setExpandComplete() {
        val dialog = dialog as? BottomSheetDialog?
        dialog?.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val parentView = bottomSheet?.parent as? CoordinatorLayout
            if (bottomSheet != null && parentView != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = bottomSheet.height
                parentView.parent.requestLayout()
            }
        }
    }

    override fun dismiss() {
        // Dismissing a sheet that is not visible does nothing.
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GameDetailCommonTipsDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setExpandComplete()
        binding = DialogGameCommentTipsBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            DialogHelper.checkForGraying(this)
        }
        // A failed fetch reaches the empty error handler, leaving tvContent with its inflated
        // text.
        SettingsRepository.getSettings(listOf("game_download_status_setting"))
            .compose(applySingleSchedulers())
            .subscribe({
                it.gameDownloadStatusSetting?.toast?.let { text ->
                    binding.tvContent.makeDeeplink(text)
                }
            }, {

            })
        binding.tvSeeComment.setOnClickListener {
            // The sheet closes before the shared view model opens the full comment list.
            dismiss()
            parentViewModel.viewAllComments()
        }
        forbidSlideOut()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Stops a second copy being added while one is visible.
        if (!isShowing) {
            super.show(manager, tag)
        }
    }

    companion object {
        fun newInstance(): GameCommentTipsDialog = GameCommentTipsDialog()
    }
}
