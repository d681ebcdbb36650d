/*
 * Shows the clean page for one CleanState. The state comes from the fragment arguments, and each
 * result state sets the image, button, description and result text for that outcome. The button
 * either moves the shared activity-scoped view model to SCANNING or finishes the host activity.
 * The layout must be inflated in onCreateView before onViewCreated fills it in.
 */
package com.selvavia.shell.apkclean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toDrawable
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.utils.PermissionHelper
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentCleanDefaultBinding

class CleanDefaultFragment : BaseFragment(0) {
    companion object {
        /**
         * The argument holds the name of a CleanState constant and is turned back into the
         * constant with valueOf in onViewCreated.
         */
        const val KEY_STATE = "state"
        /**
         * setTextSize(float) reads this as sp. Only the three result states apply it to the
         * description, so DEFAULT keeps the size set in the layout.
         */
        private const val RESULT_TEXT_SIZE = 11f
    }

    override fun getBusinessId(): String = getString(R.string.clean_default_page)


    /**
     * This is set in onCreateView. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentCleanDefaultBinding
    /**
     * The view model is scoped to the host activity, so the state submitted here and the cleanSize
     * read here are shared with everything else that uses this view model in the same activity.
     */
    val viewModel: CleanWrapperViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCleanDefaultBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments or no key, the page falls back to DEFAULT. A string that names
        // no constant makes valueOf throw IllegalArgumentException.
        val state = (arguments?.getString(KEY_STATE)?.let { CleanState.valueOf(it) }
            ?: CleanState.DEFAULT)
        // Any other state, such as SCANNING, reaches the empty else branch and leaves the inflated
        // layout unchanged.
        when (state) {
            CleanState.DEFAULT -> {
                viewBinding.ivDefault.background = R.drawable.bg_clean_default.toDrawable(requireContext())
                with(viewBinding.cleanBtn) {
                    text = getString(R.string.click_start_clean)
                    setOnClickListener {
                        // The state moves to SCANNING only inside the callback that runs once
                        // storage permission has been granted.
                        PermissionHelper.checkStoragePermissionWithDialog(requireContext()) {
                            // 存储权限授权成功后，开始切换到扫描界面
                            viewModel.submitState(CleanState.SCANNING)
                        }
                    }
                }
                viewBinding.tvDesc.text = getString(R.string.start_clean_sdg_now)
                viewBinding.tvResult.isVisible = false
            }

            CleanState.RESULT_SUCCESS -> {
                viewBinding.ivDefault.background = R.drawable.bg_clean_success.toDrawable(requireContext())
                with(viewBinding.cleanBtn) {
                    text = getString(R.string.back)
                    setOnClickListener {
                        requireActivity().finish()
                    }
                }
                viewBinding.tvDesc.text = getString(R.string.clean_complete)
                viewBinding.tvDesc.textSize = RESULT_TEXT_SIZE
                viewBinding.tvResult.isVisible = true
                // CleanScanViewModel.getSizeText turns cleanSize into text, and that text fills
                // the cleaned_size format string.
                viewBinding.tvResult.text =
                    String.format(getString(R.string.cleaned_size), CleanScanViewModel.getSizeText(viewModel.cleanSize))
                viewBinding.tvResult.setTextColor(R.color.sdgMainColor.toColor(requireContext()))
            }

            CleanState.RESULT_EMPTY -> {
                viewBinding.ivDefault.background = R.drawable.bg_clean_scanned.toDrawable(requireContext())
                with(viewBinding.cleanBtn) {
                    text = getString(R.string.back)
                    setOnClickListener {
                        requireActivity().finish()
                    }
                }
                viewBinding.tvDesc.text = getString(R.string.not_found_cache_and_apk)
                viewBinding.tvDesc.textSize = RESULT_TEXT_SIZE
                viewBinding.tvResult.isVisible = true
                viewBinding.tvResult.text = getString(R.string.scan_finish)
                viewBinding.tvResult.setTextColor(R.color.sdgMainColor.toColor(requireContext()))

                // Only the empty-result state makes llResultEmpty visible. The other branches
                // leave it as the layout defines it.
                viewBinding.llResultEmpty.isVisible = true
            }

            CleanState.RESULT_FAIL -> {
                viewBinding.ivDefault.background = R.drawable.bg_clean_fail.toDrawable(requireContext())
                with(viewBinding.cleanBtn) {
                    text = getString(R.string.rescan)
                    setOnClickListener {
                        // Rescan goes straight to SCANNING and skips the storage permission check
                        // that the DEFAULT button makes.
                        viewModel.submitState(CleanState.SCANNING)
                    }
                }
                viewBinding.tvDesc.textSize = RESULT_TEXT_SIZE
                viewBinding.tvDesc.text = getString(R.string.cause_irresistible_factor)
                viewBinding.tvResult.isVisible = true
                viewBinding.tvResult.text = getString(R.string.clean_fail)
                viewBinding.tvResult.setTextColor(R.color.sdg_text_warning.toColor(requireContext()))
            }

            else -> {}
        }
    }
}
