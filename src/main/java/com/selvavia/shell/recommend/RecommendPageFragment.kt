/*
 * Hosts a recommend page: it inflates its layout, hands the wrapper's list, refresh, error and
 * loading views to the base class through overridden properties, and picks the title bar style
 * from the page configuration. onCreate must run first. It builds homePageConfigure from the
 * arguments, reads the top-tab flag from the activity's shared view model and passes the
 * configuration to the view model. Once the view exists, page info updates overwrite the shown
 * title, and title styles 2 and 3 also wire the download-center button and its animated hint.
 */
package com.selvavia.shell.recommend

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
import com.selvavia.shell.data.RecommendPageInfo
import com.selvavia.shell.databinding.FragmentCunstomPageBinding
import com.selvavia.shell.databinding.PieceListErrorAlBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.main.HomeActivityViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecommendPageFragment : Hilt_RecommendPageFragment() {

    companion object {
        private const val RECOMMEND_PAGE_BUSINESS_ID = "recommendPage"
    }

    override val viewModel: RecommendPageViewModel by viewModels()

    /**
     * Set in onCreateView; reading it earlier, including through the overridden view properties,
     * throws.
     */
    lateinit var binding: FragmentCunstomPageBinding

    /**
     * Uses the activity-scoped instance, so state is shared with the host activity; returns null
     * while no activity is attached.
     */
    private fun getActivityViewModel(): HomeActivityViewModel? {
        return activity?.let { ViewModelProvider(it).get(HomeActivityViewModel::class.java) }
    }

    /**
     * Read once in onCreate, and false when there is no activity; it only picks the top area
     * colour in showSuccess.
     */
    private var hasTopTab: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setPageConfigure and before onViewCreated reads uiType and title.
        homePageConfigure = HomePageConfigure.newInstance(arguments, "recommend_page")
        hasTopTab = getActivityViewModel()?.hasTopTab ?: false
        viewModel.setPageConfigure(homePageConfigure)
    }

    override fun getBusinessId(): String = RECOMMEND_PAGE_BUSINESS_ID

    override val recyclerView: RecyclerView
        get() = binding.wrapper.recyclerview

    override val refreshLayout: SmartRefreshLayout
        get() = binding.wrapper.swiperefresh

    /**
     * The same view as refreshLayout, so showing or hiding content toggles the whole swipe-refresh
     * container.
     */
    override val contentView: View
        get() = binding.wrapper.swiperefresh

    override val errorBinding: PieceListErrorAlBinding
        get() = binding.wrapper.layoutError

    override val loadingView: View
        get() = binding.wrapper.pgListLoading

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

        // The name is also written into homePageConfigure.title, so later reads of the
        // configuration see the loaded name instead of the argument value.
        viewModel.pageInfo.observe(viewLifecycleOwner) { info: RecommendPageInfo ->
            binding.layoutTitle.includeTitle.tvTitle.text = info.name
            homePageConfigure.title = info.name
        }
        // uiType 2 gives a title with a back button, 3 a plain title, and any other value hides
        // the bar and sets up no download hint.
        when (homePageConfigure.uiType) {
            // title bar with back button
            2 -> {
                binding.layoutTitle.root.visibleIf(true)
                binding.layoutTitle.tvTitle.visibleIf(false)
                binding.layoutTitle.includeTitle.root.visibleIf(true)
                binding.layoutTitle.includeTitle.tvTitle.text = homePageConfigure.title
                binding.layoutTitle.includeTitle.flBack.setOnClickListener {
                    // Back closes the whole activity, not only this fragment.
                    activity?.finish()
                }
                initDownloadHint()
            }

            // plain title without back button
            3 -> {
                binding.layoutTitle.root.visibleIf(true)
                binding.layoutTitle.tvTitle.visibleIf(true)
                binding.layoutTitle.includeTitle.root.visibleIf(false)
                binding.layoutTitle.tvTitle.text = homePageConfigure.title
                initDownloadHint()
            }

            else -> {
                binding.layoutTitle.root.visibleIf(false)
            }
        }
    }

    private fun initDownloadHint() {
        binding.layoutTitle.vDownloadCenter.setOnClickListener {
            viewModel.downloadCenterUseCase.navigateToDownloadCenterPage(
                homePageConfigure.getSource()
            )
        }
        // The collection is launched from lifecycleScope but tied to the view lifecycle: it stops
        // below STARTED and restarts on return, and collectLatest drops unfinished work when a
        // newer hint arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadCenterUseCase.downloadOrUpdateHint
                    .collectLatest { (active, showDot) ->
                        if (active) {
                            binding.layoutTitle.lavDownloadCenter.playAnimation()
                        } else {
                            // Resets to the first frame before cancelling, so an idle icon shows
                            // its start state.
                            binding.layoutTitle.lavDownloadCenter.setProgress(0F)
                            binding.layoutTitle.lavDownloadCenter.cancelAnimation()
                        }
                        // The dot follows showDot apart from the animation; for example, (false,
                        // true) gives a still icon with a dot.
                        binding.layoutTitle.vDot.visibleIf(showDot)
                    }
            }
        }
    }

    override fun showSuccess() {
        super.showSuccess()
        // With a top tab, the area above the list is painted white; otherwise it stays
        // transparent.
        if (hasTopTab) {
            binding.wrapper.swiperefreshTopArea.setBackgroundColor(Color.WHITE)
        } else {
            binding.wrapper.swiperefreshTopArea.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
