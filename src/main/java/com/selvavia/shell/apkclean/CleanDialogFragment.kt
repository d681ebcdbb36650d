/*
 * Shows a dialog at the bottom of the screen for a Game, passed as a parcelable argument. It
 * offers to open the clean page or to close. The dialog logs an event when its view is created,
 * and another when the clean button is pressed. Both events use the same fields of the game. If
 * the game is missing, logging is skipped but the buttons still work.
 */
package com.selvavia.shell.apkclean

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.lg.common.utils.DensityHelper
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.getOriginSize
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.FragmentCleanDialogBinding

class CleanDialogFragment : BaseDialogFragment<FragmentCleanDialogBinding>(R.layout.fragment_clean_dialog) {
    companion object {
        private const val KEY = "key"
        /**
         * The Game goes into the arguments bundle under KEY, so it survives recreation and is read
         * back in onViewCreated.
         */
        fun show(game: Game, fragmentManager: FragmentManager) {
            val dialog = CleanDialogFragment()
            dialog.arguments = Bundle().apply {
                putParcelable(KEY, game)
            }
            dialog.show(fragmentManager, CleanDialogFragment::class.java.simpleName)
        }
    }

    /**
     * This is assigned in onCreateView. The viewBinding override returns it, so reading
     * viewBinding earlier throws.
     */
    lateinit var binding: FragmentCleanDialogBinding

    var game: Game? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCleanDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is anchored to the bottom, as wide as the screen and as tall as its content.
        // A touch outside does not dismiss it.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setLayout(DensityHelper.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // The listener reads game when it is clicked, not when it is set, so it sees the value
        // assigned further down.
        viewBinding.btnClean.setOnClickListener {
            IntentUtils.toCleanPage(requireContext(), true)
            game?.let {
                LogUtils.logSpaceInsufficientPopClick(it.id, it.name, it.category, it.getOriginSize(), it.nameSuffix, it.nameTag)
            }
            dismiss()
        }
        // This runs on every view creation, so the pop event is logged again whenever the view is
        // recreated.
        game = arguments?.getParcelable(KEY)
        game?.let {
            LogUtils.logSpaceInsufficientPop(it.id, it.name, it.category, it.getOriginSize(), it.nameSuffix, it.nameTag)
        }
    }

    override val viewBinding: FragmentCleanDialogBinding
        get() = binding
}
