/*
 * Shows a configurable list page whose list, loading, error and refresh views come from the
 * wrapper layout and reach the base class through overridden properties. onCreate builds the page
 * configuration from the arguments, derives a business id from its page id, reads the host
 * activity's top-tab flag and hands the configuration to the view model. onViewCreated then picks
 * a header by uiType: a title bar with back button, a search bar with rotating hints, or none.
 * Both visible headers also bind the download-center entry to the view model's hint flow.
 */
package com.selvavia.shell.gamelibrary

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.setElevationWithShadowColor
import com.selvavia.shell.databinding.FragmentGameLibraryBinding
import com.selvavia.shell.databinding.PieceListErrorAlBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.main.HomeActivityViewModel
import com.selvavia.shell.search.animation.SearchAnimationUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GameLibraryPageFragment : Hilt_GameLibraryPageFragment() {
    lateinit var binding: FragmentGameLibraryBinding
    /**
     * These getters read the lateinit binding, so they throw if used before onCreateView assigns
     * it.
     */
    override val recyclerView: RecyclerView get() = binding.wrapper.recyclerview
    override val loadingView: View get() = binding.wrapper.pgListLoading
    override val errorBinding: PieceListErrorAlBinding get() = binding.wrapper.layoutError
    override val refreshLayout: SmartRefreshLayout get() = binding.wrapper.swiperefresh
    /**
     * Content and refresh layout resolve to the same view.
     */
    override val contentView: View get() = binding.wrapper.swiperefresh

    override val viewModel: GameLibraryPageViewModel by viewModels()
    /**
     * Read once in onCreate; stays false when no activity is attached.
     */
    private var hasTopTab = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        homePageConfigure = HomePageConfigure.newInstance(arguments, "game_library_page")

        // With a page id of 12 the id becomes "CustomPage-12".
        customPageBusinessId = "$customPageBusinessId-${homePageConfigure.pageId}"

        // The provider is scoped to the activity, so this is the instance the activity shares with
        // its other fragments; null when detached.
        val vm = getActivityViewModel()
        hasTopTab = vm?.hasTopTab ?: false

        // Set before any view exists, so the page's data requests already carry this
        // configuration.
        viewModel.setPageConfigure(homePageConfigure)
    }

    private fun getActivityViewModel(): HomeActivityViewModel? {
        return activity?.let {
            ViewModelProvider(it).get<HomeActivityViewModel>(HomeActivityViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mHomePageConfigure = homePageConfigure
        // Any uiType other than 2 or 3 hides the whole app bar.
        when (mHomePageConfigure.uiType) {
            // standalone page with its own title bar and back button
            2 -> {
                binding.appbar.visibleIf(true)
                binding.gTitle.visibleIf(false)
                binding.includeTitle.root.visibleIf(true)
                binding.includeTitle.tvTitle.text = mHomePageConfigure.title
                binding.includeTitle.flBack.setOnClickListener {
                    activity?.finish()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                initDownloadHint()
            }

            // page with the search bar on top
            3 -> {
                binding.appbar.visibleIf(true)
                binding.gTitle.visibleIf(true)
                binding.homeSearchContainer.setElevationWithShadowColor(16.dpF, 6.dpF)
                binding.includeTitle.root.visibleIf(false)
                initTopBar()
                initDownloadHint()
            }

            else -> {
                binding.appbar.visibleIf(false)
            }
        }
    }

    private fun initDownloadHint() {
        binding.vDownloadCenter.setOnClickListener {
            viewModel.downloadCenterUseCase.navigateToDownloadCenterPage(homePageConfigure.getSource())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Collection follows the view lifecycle, stopping below STARTED and restarting on return;
        // collectLatest drops an unfinished update when a newer hint arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadCenterUseCase.downloadOrUpdateHint.collectLatest { hint ->
                    if (hint.first) {
                        binding.lavDownloadCenter.playAnimation()
                    } else {
                        // Progress returns to 0 before cancelAnimation() whenever hint.first is false.
                        binding.lavDownloadCenter.setProgress(0f)
                        binding.lavDownloadCenter.cancelAnimation()
                    }
                    // The second flag alone controls the red dot, independent of the animation.
                    binding.vRedDot.visibleIf(hint.second)
                }
            }
        }
    }

    private fun initTopBar() {
        binding.homeSearchContainer.setOnClickListener {
            val context = requireContext()
            IntentUtils.toSearch(context, binding.searchTv.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initSearchBar()
    }

    /**
     * Index of the next hint to show; it persists across emissions, so a shorter new list is
     * handled by the wrap check below.
     */
    var mHintIndex = 0
    private fun initSearchBar() {
        // Collection suspends whenever the view is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.loadSearchDefaultData().collectLatest { data ->
                if (data.size <= 1) {
                    val defaultSearchHint = data.firstOrNull()?.text ?: ""
                    binding.searchTv.setText(defaultSearchHint)
                } else {
                    // Each time the animation runs this block it shows one hint and advances. With
                    // three hints the indices go 0, 1, 2, then 3 exceeds 2 and resets to 0.
                    SearchAnimationUtil.startSearchEditTextAnimation(binding.searchTv) {
                        mHintIndex = if (mHintIndex > data.size - 1) {
                            0
                        } else {
                            mHintIndex
                        }
                        binding.searchTv.setText(data[mHintIndex].text)
                        mHintIndex += 1
                    }
                }
            }
        }
    }

    override fun showSuccess() {
        super.showSuccess()
        val contentTopAreaBackgroundColor = if (hasTopTab) {
            Color.WHITE
        } else {
            // Fully transparent ARGB, so the area above the list shows what lies behind it.
            0x00000000
        }
        binding.wrapper.swiperefreshTopArea.setBackgroundColor(
            contentTopAreaBackgroundColor
        )
    }

    /**
     * Initialized at construction, before onCreate appends the page id to it.
     */
    private var customPageBusinessId = "CustomPage"

    /**
     * Returns the plain base id until onCreate has run.
     */
    override fun getBusinessId(): String {
        return customPageBusinessId
    }

}
