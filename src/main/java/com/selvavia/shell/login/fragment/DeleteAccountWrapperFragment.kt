/*
 * Hosts the delete-account flow as a stack of child fragments inside fcv_container, starting with
 * the confirm-terms step. The view model publishes one-shot navigation events, and each one pushes
 * the authentication or feedback step onto the child back stack. Back presses, from the system or
 * requested by the view model, pop that stack until only the first step is left and then finish
 * the host activity.
 */
package com.selvavia.shell.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvavia.core.common.EventObserver
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentDeleteAccountWrapperBinding
import com.selvavia.shell.login.viewmodel.DeleteAccountWrapperViewModel
import com.selvavia.shell.main.CommonBindingFragment

class DeleteAccountWrapperFragment: CommonBindingFragment<FragmentDeleteAccountWrapperBinding>() {

    private val viewModel by viewModels<DeleteAccountWrapperViewModel>()

    companion object {
        fun newInstance(): DeleteAccountWrapperFragment {
            return DeleteAccountWrapperFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("intent_use_default_toolbar", true)
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        with(childFragmentManager.beginTransaction()) {
            // Order is enter, exit, pop-enter, pop-exit; a pop-enter of 0 means the step that
            // reappears on back has no animation.
            setCustomAnimations(
                R.anim.anim_slide_right_in,
                R.anim.anim_slide_left_out,
                0,
                R.anim.anim_slide_right_out
            )
            replace(R.id.fcv_container, fragment)
            // Every step is added to the back stack, the first one too, so a count of 1 means only
            // the confirm-terms step is showing.
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun onBackPressed(): Boolean {
        // Example: with confirm-terms and authentication pushed the count is 2, so back pops to
        // confirm-terms; pressing back again sees 1 and finishes the activity.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
        // Back is always reported as handled, even when the activity is only asked to finish.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores its own back stack, so this guard stops the
        // first step from being added a second time.
        if (childFragmentManager.backStackEntryCount == 0) {
            showFragment(DeleteAccountConfirmTermsFragment.newInstance())
        }
        viewModel.authenticationDestination.observe(viewLifecycleOwner, EventObserver {
            showFragment(DeleteAccountAuthenticationFragment.newInstance())
        })
        viewModel.deleteAccountFeedbackDestination.observe(viewLifecycleOwner, EventObserver {
            showFragment(DeleteAccountFeedbackFragment.newInstance(it))
        })
        // A back request from the view model follows the same pop-or-finish rule as the system
        // back button.
        viewModel.onBackAction.observe(viewLifecycleOwner, EventObserver {
            onBackPressed()
        })
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentDeleteAccountWrapperBinding {
        return FragmentDeleteAccountWrapperBinding.inflate(inflater, container, false)
    }

}
