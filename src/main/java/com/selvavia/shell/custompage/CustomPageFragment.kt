/*
 * Shows a configurable custom page as a refreshable list and sets up its title bar. onCreate
 * builds a HomePageConfigure from the fragment arguments, derives the business id, copies
 * hasTopTab from the activity-scoped HomeActivityViewModel and passes the configuration to the
 * view model. onViewCreated reads that configuration to pick a title layout by uiType, then keeps
 * the title in sync with pageInfo. The overridden view properties give the inherited list logic
 * its refresh, recycler, loading and error views from binding.wrapper.
 */
package com.selvavia.shell.custompage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.visibleIf
import com.selvavia.shell.databinding.FragmentCunstomPageBinding
import com.selvavia.shell.databinding.PieceListErrorAlBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.main.CommonActivity
import com.selvavia.shell.main.HomeActivityViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomPageFragment : Hilt_CustomPageFragment() {
    companion object {
        const val CUSTOM_PAGE = "CustomPage"
    }

    override val viewModel: CustomPageViewModel by viewModels()

    lateinit var binding: FragmentCunstomPageBinding

    /**
     * Set once in onCreate; showSuccess uses it to choose a white or transparent background for
     * the area above the list.
     */
    private var hasTopTab = false

    /**
     * Starts as CUSTOM_PAGE, and onCreate appends the page id, so pageId 12 gives "CustomPage-12".
     */
    private var customPageBusinessId: String = CUSTOM_PAGE

    override fun getBusinessId(): String = customPageBusinessId

    /**
     * Each read asks ViewModelProvider for the instance scoped to the host activity, so it is the
     * one shared with that activity, and it is null while the fragment is detached.
     */
    private val activityViewModel: HomeActivityViewModel?
        get() {
            return activity?.run { ViewModelProvider(this)[HomeActivityViewModel::class.java] }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageConfigure = HomePageConfigure.newInstance(arguments, "customized_page")
        customPageBusinessId += "-${homePageConfigure.pageId}"
        // Falls back to false when there is no activity to read from.
        hasTopTab = activityViewModel?.hasTopTab ?: false
        viewModel.setPageConfigure(homePageConfigure)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCunstomPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? CommonActivity)?.setContainerBackgroundColor(Color.WHITE)
        // uiType 2 shows the title bar with a back button, 3 shows the plain tab title, others hide the toolbar
        when (homePageConfigure.uiType) {
            3 -> {
                binding.layoutTitle.tvTitle.visibleIf(true)
                binding.layoutTitle.tvTitle.text = homePageConfigure.tabName
                binding.layoutTitle.includeTitle.root.visibleIf(false)
                initDownloadHint()
            }

            2 -> {
                binding.layoutTitle.tvTitle.visibleIf(false)
                binding.layoutTitle.includeTitle.root.visibleIf(true)
                binding.layoutTitle.includeTitle.tvTitle.text = homePageConfigure.title
                binding.layoutTitle.includeTitle.flBack.setOnClickListener {
                    activity?.finish()
                }
                initDownloadHint()
            }

            else -> binding.layoutTitle.toolbar.visibleIf(false)
        }
        // Besides the visible title, the name is written back into homePageConfigure.title, so
        // later reads of the configuration see the loaded page name.
        viewModel.pageInfo.observe(viewLifecycleOwner) {
            binding.layoutTitle.includeTitle.tvTitle.text = it.name
            homePageConfigure.title = it.name
        }
    }

    override fun showSuccess() {
        super.showSuccess()
        // The top area is white with a top tab and transparent otherwise.
        if (hasTopTab) {
            binding.wrapper.swiperefreshTopArea.setBackgroundColor(Color.WHITE)
        } else {
            binding.wrapper.swiperefreshTopArea.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * The refresh layout and the content view are the same SmartRefreshLayout.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.wrapper.swiperefresh
    override val contentView: View
        get() = binding.wrapper.swiperefresh
    override val recyclerView: RecyclerView
        get() = binding.wrapper.recyclerview
    override val loadingView: View
        get() = binding.wrapper.pgListLoading
    override val errorBinding: PieceListErrorAlBinding
        get() = binding.wrapper.layoutError

    private fun initDownloadHint() {
        binding.layoutTitle.vDownloadCenter.setOnClickListener {
            // getSource tells the download center which page opened it.
            viewModel.downloadCenterUseCase.navigateToDownloadCenterPage(homePageConfigure.getSource())
        }
        // repeatOnLifecycle on the view lifecycle stops collection when the view drops below
        // STARTED and restarts it on return. collectLatest drops an unfinished handler when a
        // newer pair arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadCenterUseCase
                    .downloadOrUpdateHint
                    .collectLatest {
                        // The first flag drives the animation. When it is false, progress is reset
                        // to 0 before cancelling, so the icon rests on its first frame rather than
                        // mid-animation. The second flag toggles the dot.
                        if (it.first) {
                            binding.layoutTitle.lavDownloadCenter.playAnimation()
                        } else {
                            binding.layoutTitle.lavDownloadCenter.setProgress(0f)
                            binding.layoutTitle.lavDownloadCenter.cancelAnimation()
                        }
                        binding.layoutTitle.vDot.visibleIf(it.second)
                    }
            }
        }
    }
}
