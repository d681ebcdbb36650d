/*
 * Shows game categories as a list on one side, paired with a vertical ViewPager2 that holds one
 * page per category. Both adapters are fed the same list from the view model's gameClassifyList,
 * so a list index and a pager index refer to the same category. The list adapter's callback moves
 * the pager and keeps the chosen row in view, and the view model's next/previous events step the
 * selection through that adapter. Arguments read in onCreate set the page id, the header style and
 * the category to preselect, and gotoTop passes the request on to the fragment of the current
 * page.
 */
package com.selvavia.shell.home.classify

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import com.lg.common.extensions.toColor
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentTabGameClassifyBinding
import com.selvavia.shell.home.classify.adapter.GameClassifyAdapter
import com.selvavia.shell.home.classify.adapter.GameClassifyViewPagerAdapter
import com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel
import com.selvavia.shell.homepage.findFragmentAtPosition
import com.selvavia.shell.protocol.IPageGotoTop
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TabGameClassifyFragment : Hilt_TabGameClassifyFragment(), IPageGotoTop {

    private val viewModel by viewModels<TabGameClassifyViewModel>()

    private var pageId: String = ""
    /**
     * Default used only when there is no arguments bundle; if a bundle exists without the style
     * key, getInt returns 0 and initView takes the else branch, which hides the status bar and
     * toolbar.
     */
    private var uiType: Int = 3
    private var title: String = ""
    /**
     * Compared against item ids once a list is submitted; the row is preselected only when some
     * item's id equals it.
     */
    private var selectedClassifyId = ""
    private var tabName: String? = null

    /**
     * Both adapters are assigned in initView, which onViewCreated calls before registering the
     * observers that use them.
     */
    private lateinit var gameClassifyAdapter: GameClassifyAdapter
    private lateinit var gameClassifyViewPagerAdapter: GameClassifyViewPagerAdapter

    internal lateinit var binding: FragmentTabGameClassifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("intent_game_category_title", "")
            pageId = it.getString(KEY_PAGE_ID, "")
            uiType = it.getInt("fragment_show_as_style")
            // The value read under this position-named key is used as a category id, not as an
            // index.
            selectedClassifyId = it.getString("intent_game_category_select_position", "")
            tabName = it.getString("fragment_nest_home_tab_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabGameClassifyBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()

        viewModel.gameClassifyList.observe(viewLifecycleOwner) { data ->
            gameClassifyViewPagerAdapter.submitList(data)
            // Selection happens in the commit callback so the list adapter already holds the new
            // items when selectItem runs; the index is taken from the same data that was just
            // submitted.
            gameClassifyAdapter.submitList(data) {
                val index = data.indexOfFirst { it.id == selectedClassifyId }
                if (index != -1) {
                    gameClassifyAdapter.selectItem(index)
                }
            }
        }

        viewModel.nextPageDestination.observe(viewLifecycleOwner, EventObserver {
            // The pager index is used directly as a list index, which holds because both adapters
            // receive the same list.
            val currentItem = binding.vpGame.currentItem
            if (it) {
                // Bounds check; with 5 categories and the pager at index 4, a "next" event does
                // nothing, and at index 0 a "previous" event does nothing.
                if (currentItem + 1 < gameClassifyViewPagerAdapter.itemCount) {
                    gameClassifyAdapter.selectItem(currentItem + 1)
                }
            } else {
                if (currentItem - 1 >= 0) {
                    gameClassifyAdapter.selectItem(currentItem - 1)
                }
            }
        })

        viewModel.searchDestination.observe(viewLifecycleOwner, EventObserver {
            IntentUtils.toSearch(requireContext(), "")
        })

        // Called after the observers are registered so the first result is delivered to them; the
        // refresh button in the state layout repeats this call.
        viewModel.loadGameClassify(pageId)

    }

    private fun initDownloadHint() {
        // Collection runs only while the view lifecycle is at least STARTED and restarts when it
        // is started again, and collectLatest drops an unfinished update when a newer hint
        // arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadCenterUseCase.downloadOrUpdateHint.collectLatest { (animated, showDot) ->
                    if (animated) {
                        binding.lavDownloadCenter.playAnimation()
                    } else {
                        // Progress is reset to the first frame before cancelling, so the icon is
                        // shown at rest rather than frozen mid-animation.
                        binding.lavDownloadCenter.setProgress(0.0f)
                        binding.lavDownloadCenter.cancelAnimation()
                    }
                    binding.vDot.visibleIf(showDot)
                }
            }
        }

        binding.vDownloadCenter.setOnClickListener {
            viewModel.downloadCenterUseCase.navigateToDownloadCenterPage("分类")
        }

    }


    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvClassify.layoutManager = layoutManager

        // The callback receives a position, jumps the pager there without animation, and scrolls
        // the list only when that row is not fully visible; with rows 2 to 7 fully visible,
        // position 9 scrolls and position 5 does not.
        gameClassifyAdapter = GameClassifyAdapter {
            binding.vpGame.setCurrentItem(it, false)
            val firstCompleteIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompleteIndex = layoutManager.findLastCompletelyVisibleItemPosition()

            if (it !in firstCompleteIndex..lastCompleteIndex) {
                binding.rvClassify.smoothScrollToPosition(it)
            }
        }

        binding.rvClassify.adapter = gameClassifyAdapter
        gameClassifyViewPagerAdapter = GameClassifyViewPagerAdapter(pageId, tabName, this)
        binding.vpGame.adapter = gameClassifyViewPagerAdapter
        // Swiping is disabled, so the page changes only through selection in the category list.
        binding.vpGame.isUserInputEnabled = false
        binding.vpGame.orientation = ViewPager2.ORIENTATION_VERTICAL

        binding.layoutState.tvRefresh.setOnClickListener {
            viewModel.loadGameClassify(pageId)
        }

        // 2: standalone page with title and back button, 3: tab with search bar
        when (uiType) {
            2 -> {
                binding.statusBar.visibleIf(true)
                binding.clToolbar.visibleIf(true)

                binding.gSearch.visibleIf(false)
                binding.includeTitle.root.visibleIf(true)
                binding.includeTitle.tvTitle.text = title
                binding.includeTitle.flBack.setOnClickListener {
                    activity?.finish()
                }
                initDownloadHint()
            }

            3 -> {
                binding.statusBar.visibleIf(true)
                binding.clToolbar.visibleIf(true)

                binding.gSearch.visibleIf(true)
                binding.includeTitle.root.visibleIf(false)

                // outlineSpotShadowColor exists only from API 28, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    context?.let {
                        binding.cvSearch.outlineSpotShadowColor =
                            R.color.card_view_shadow_color.toColor(it)
                    }
                }

                initDownloadHint()
            }

            else -> {
                binding.statusBar.visibleIf(false)
                binding.clToolbar.visibleIf(false)
            }
        }

    }

    override fun gotoTop() {
        val fragment = binding.vpGame.findFragmentAtPosition(childFragmentManager, binding.vpGame.currentItem)
        // If no fragment is found for the current page, or it does not implement IPageGotoTop,
        // nothing happens.
        if (fragment is IPageGotoTop) {
            fragment.gotoTop()
        }
    }

    companion object {
        fun newInstance(): TabGameClassifyFragment {
            return TabGameClassifyFragment()
        }

        private const val SOURCE_HOME = "首页"

        /**
         * Argument key read in onCreate for the page id, which is passed to the view model and the
         * pager adapter.
         */
        const val KEY_PAGE_ID = "key_page_id"
    }
}
