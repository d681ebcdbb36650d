/*
 * Shows real-name certification in a dialog. show records the verification page for tracking,
 * picks a trigger label from whether a game asked for certification, and shows a new dialog. On
 * first creation the dialog puts a PersonalCertificationFragment into its placeholder and passes
 * its own arguments plus the dialog-style flag. The close icon dismisses the dialog without state
 * checks.
 */
package com.selvavia.shell.certification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DialogPersonalCertificationFragmentBinding
import com.selvavia.shell.datatrack.DataTrackHelper

/**
 * Real-name certification as a dialog: hosts PersonalCertificationFragment in dialog style, which
 * dismisses this dialog after a successful certification.
 */
class DialogPersonalCertificationFragment :
    BaseDialogFragment<DialogPersonalCertificationFragmentBinding>(R.layout.dialog_personal_certification_fragment) {

    companion object {
        /**
         * Trigger used when show gets a non-null game, meaning a download or launch asked for
         * certification.
         */
        private const val TRIGGER_GAME = "游戏下载"
        /**
         * Trigger used when show gets no game.
         */
        private const val TRIGGER_SELF = "主动认证"

        /**
         * game is the game whose download or launch asked for certification; null when the user
         * started it.
         */
        fun show(game: Game? = null, fragmentManager: FragmentManager) {
            // Tracking runs before the dialog is shown and gets the same game, which may be null.
            DataTrackHelper.wrapVerificationPage(game)
            DialogPersonalCertificationFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_personal_certification_trigger", if (game == null) TRIGGER_SELF else TRIGGER_GAME)
                }
            }.show(fragmentManager, DialogPersonalCertificationFragment::class.java.simpleName)
        }
    }

    override val viewBinding by viewBinding(DialogPersonalCertificationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        // Runs only on first creation: after recreation the child fragment manager restores the
        // child itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = PersonalCertificationFragment().apply {
                // Copies this dialog's arguments, such as the trigger, and falls back to an empty
                // bundle when there are none.
                arguments = Bundle(this@DialogPersonalCertificationFragment.arguments ?: Bundle()).apply {
                    putBoolean("IS_DIALOG_STYLE", true)
                }
            }
            // Allowing state loss keeps the commit from throwing if state was already saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_placeholder, fragment)
                .commitAllowingStateLoss()
        }
    }
}
