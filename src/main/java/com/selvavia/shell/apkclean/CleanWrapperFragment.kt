/*
 * Hosts the package-cleaning screen and swaps its child page whenever the state held by the
 * activity-scoped CleanWrapperViewModel changes. On view creation it records whether the page was
 * opened from a dialog. It then observes stateLD and places a scan fragment for SCANNING or
 * SCAN_FINISH, or a default fragment carrying the state's name for any other state. The slide
 * direction comes from comparing the new state with the one rendered before it. Back presses, from
 * the toolbar or the system, push DEFAULT from the two scan states, and finish the activity from
 * any other state.
 */
package com.selvavia.shell.apkclean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selvavia.core.base.BaseFragment
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentCleanWrapperBinding

class CleanWrapperFragment : BaseFragment(0) {

    lateinit var viewBinding: FragmentCleanWrapperBinding

    /**
     * Scoped to the host activity, so the state survives this fragment's view being recreated and
     * is shared with other fragments of the activity that request the same type.
     */
    val viewModel by activityViewModels<CleanWrapperViewModel>()

    /**
     * Last state the observer rendered; it starts at DEFAULT, the view model's initial value, so
     * the first emission compares equal and slides forward.
     */
    private var preState = CleanState.DEFAULT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCleanWrapperBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the source is left at its default, and the setter's logging does not
        // run; assigning FROM_ME_PAGE here does trigger it.
        arguments?.let {
            val isDialog = it.getBoolean("intent_clean_page_source", false)
            if (isDialog) {
                viewModel.source = CleanWrapperViewModel.FROM_DIALOG
            } else {
                viewModel.source = CleanWrapperViewModel.FROM_ME_PAGE
            }
        }

        viewModel.stateLD.observe(viewLifecycleOwner) {
            // Enum comparison follows declaration order, so a state declared earlier than the
            // previous one plays the backward slide, and an equal or later state plays the forward
            // one.
            val isBack = preState > it
            when (it) {
                CleanState.SCANNING, CleanState.SCAN_FINISH -> {
                    showFragment(CleanScanFragment(), isBack)
                }

                else -> {
                    val defaultFragment = CleanDefaultFragment().apply {
                        arguments = Bundle().apply {
                            // The default page receives the state's name under the "state" key,
                            // since one fragment class serves every non-scan state.
                            putString("state", it.name)
                        }
                    }
                    showFragment(defaultFragment, isBack)
                }
            }
            preState = it
        }
        viewBinding.toolbar.defaultToolbarTitleTv.text = getString(R.string.apk_clean)
        viewBinding.toolbar.defaultToolbarBackContainer.setOnClickListener {
            onBack()
        }
        viewBinding.toolbar.root.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    /**
     * Always consumes the back press, so the host never applies its own handling on top of onBack.
     */
    override fun onBackPressed(): Boolean {
        onBack()
        return true
    }

    private fun onBack() {
        // Because submitState posts asynchronously, value may still hold the old state if another
        // submission is pending.
        when (viewModel.stateLD.value) {
            CleanState.SCANNING, CleanState.SCAN_FINISH -> {
                viewModel.submitState(CleanState.DEFAULT)
            }

            else -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * replace drops whichever child currently sits in the fl container; commit schedules the
     * transaction instead of running it immediately.
     */
    private fun showFragment(fragment: Fragment, isBack: Boolean = false) {
        childFragmentManager.beginTransaction().also {
            if (isBack) {
                it.setCustomAnimations(R.anim.anim_slide_left_in, R.anim.anim_slide_right_out)
            } else {
                it.setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out)
            }
        }.replace(viewBinding.fl.id, fragment).commit()
    }
}
