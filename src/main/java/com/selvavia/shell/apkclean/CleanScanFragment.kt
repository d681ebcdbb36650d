/*
 * Shows the scan of cleanable files in an expandable list and lets the user clean the chosen ones.
 * On view creation it copies the source from the activity-scoped wrapper model into its own view
 * model. It then observes two LiveData streams: the clean list feeds the adapter, and the state
 * drives the progress bar, the summary text and the button label. States other than SCANNING and
 * SCAN_FINISH are passed up to the wrapper model. onSelectChanged hands group and child positions
 * to the view model.
 */
package com.selvavia.shell.apkclean

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lg.common.extensions.toColor
import com.selvavia.core.base.BaseFragment
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentCleanScanBinding

class CleanScanFragment : BaseFragment(0) {
    companion object {
        /**
         * Delay in milliseconds before the list groups are expanded after the adapter is attached.
         */
        const val DELAY_TIME = 100L
    }

    private lateinit var viewBinding: FragmentCleanScanBinding

    val viewModel by viewModels<CleanScanViewModel>()

    private val parenViewModel by activityViewModels<CleanWrapperViewModel>()

    private val expandAdapter by lazy {
        CleanApkAdapter(this@CleanScanFragment)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCleanScanBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    @MainThread
    fun onSelectChanged(groupPos: Int, childPos: Int = -1) {
        viewModel.onSelectChanged(groupPos, childPos)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the observers are registered and before startScan runs.
        viewModel.source = parenViewModel.source
        viewModel.cleanDataLD.observe(viewLifecycleOwner) {
            expandAdapter.cleanList = it
            expandAdapter.notifyDataSetChanged()
            // The button label is refreshed here only after the scan has finished, so list updates
            // during scanning leave it unchanged.
            if (viewModel.stateLD.value == CleanState.SCAN_FINISH) {
                viewBinding.btnScan.text = String.format(
                    getString(R.string.clean_selected),
                    CleanScanViewModel.getSizeText(viewModel.selectedSize)
                )
            }
        }
        viewModel.stateLD.observe(viewLifecycleOwner) {
            when (it) {
                CleanState.SCANNING -> {}
                CleanState.SCAN_FINISH -> {
                    val totalSize = viewModel.totalSize
                    viewBinding.pbScan.indeterminateMode = false
                    viewBinding.pbScan.progress = 100f
                    viewBinding.tvScan.text = "扫描结束"
                    val text = "发现可清理空间：${CleanScanViewModel.getSizeText(totalSize)}"
                    val spannableString = SpannableString(text)
                    // Highlight the size that follows the 8-character label
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            R.color.sdgMainColor.toColor(
                                requireContext()
                            )
                        ),
                        8, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.pbIndicator.isVisible = true
                    viewBinding.tvWaiting.text = spannableString

                    viewBinding.btnScan.text = String.format(
                        getString(R.string.clean_selected),
                        CleanScanViewModel.getSizeText(viewModel.selectedSize)
                    )
                }

                else -> {
                    // realCleanSize is copied before submitState, so the wrapper already holds the
                    // cleaned size when it receives RESULT_SUCCESS.
                    if (it == CleanState.RESULT_SUCCESS) {
                        parenViewModel.cleanSize = viewModel.realCleanSize
                    }
                    parenViewModel.submitState(it)
                }
            }
        }
        viewBinding.expandList.setAdapter(expandAdapter)

        viewBinding.expandList.postDelayed({
            // Uses the list size when the delayed task runs, so groups added later are not
            // expanded here.
            repeat(expandAdapter.cleanList.size) {
                viewBinding.expandList.expandGroup(it)
            }
        }, DELAY_TIME)
        viewBinding.btnScan.setOnClickListener {
            viewModel.cleanOrCancel()
        }
        // The scan starts last, after the observers and the click listener are in place.
        viewModel.startScan()
    }


}
