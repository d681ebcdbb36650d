/*
 * Hosts the home screen's top tab strip, a ViewPager2 of tab pages, and a collapsing app bar with
 * a search bar and a download-centre button. The tab list comes from the activity's
 * HomeActivityViewModel. Each emission rebuilds the pager adapter and attaches a TabLayoutMediator
 * that puts a custom view into every tab. App bar offset changes switch between the search button
 * and the toolbar and move the end of the tab strip. Guide texts and tab bubbles are kept in
 * fields until the first global layout sets isTabInit; after that, showGuide hands them to the
 * activity view model.
 */
package com.selvavia.shell.homepage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lg.common.extensions.toColor
import com.lg.common.extensions.visibleIf
import com.lg.common.runOnUiThread
import com.lg.common.utils.DensityHelper
import com.lg.common.utils.SPUtils
import com.selvavia.core.animate.ViewVisibleAnimationHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.dpI
import com.selvavia.shell.R
import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.databinding.FragmentHomeContentBinding
import com.selvavia.shell.databinding.LayoutHomePageTabCustomBinding
import com.selvavia.shell.home.HomeWrapperViewModel
import com.selvavia.shell.homepage.adapter.TopTabFragmentAdapter
import com.selvavia.shell.main.HomeActivityViewModel
import com.selvavia.shell.main.guide.BubblePop
import com.selvavia.shell.main.guide.GuideData
import com.selvavia.shell.main.guide.GuidePage
import com.selvavia.shell.main.guide.TopTabGuideLayout
import com.selvavia.shell.protocol.IPageGotoTop
import com.selvavia.shell.search.animation.SearchAnimationUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sin

/**
 * Looks up a fragment by the tag "f" followed by the position, which is the tag ViewPager2's
 * FragmentStateAdapter gives its pages when item ids equal positions. It finds only pages added to
 * the given fragmentManager and returns null for pages that have not been created yet.
 */
fun ViewPager2.findFragmentAtPosition(
    fragmentManager: FragmentManager,
    position: Int,
): Fragment? {
    return fragmentManager.findFragmentByTag("f$position")
}

@AndroidEntryPoint
class HomeContentFragment : Hilt_HomeContentFragment(), IPageGotoTop {

    companion object {


        private const val DURATION_SEARCH = 100L
        private const val DURATION_TOOLBAR = 200L
        const val GUIDE_TOP_TAB_ID = "guide_top_tab_id"

        private const val TAB_DEFAULT_TEXT_SIZE = 14f
        private const val TAB_SELECTED_TEXT_SIZE = 16f
        private const val TAB_SELECTED_ANIMATION_DURATION = 1000L
        private const val BOTH_ENDS_PADDING = 16

    }

    /**
     * Set on the first global layout. Until then, guide data is only stored, because showGuide
     * needs laid-out tabs to check their positions.
     */
    private var isTabInit = false

    private val viewModel: HomePageContentViewModel by viewModels()


    /**
     * The pending small bubble. It stays here until its tab is fully visible in the strip, and
     * then showGuide clears it.
     */
    private var _topBubble:AppContentTab.Tab.Bubble? = null

    /**
     * Index into the search hint entries. It persists across emissions and is wrapped back to 0 in
     * initSearchBar.
     */
    private var mHintIndex = 0

    private fun createTabCustomView(): View {
        val view = LayoutHomePageTabCustomBinding.inflate(
            LayoutInflater.from(requireContext()),
            viewBinding.tabLayout,
            false
        )
        // TabLayout writes the tab text into a custom view's child whose id is android.R.id.text1.
        // Giving this id to the inflated text view makes rawTab.text land in the custom layout.
        view.text1.id = android.R.id.text1
        return view.root
    }

    /**
     * Returns null when the fragment is not attached to an activity; callers use safe calls and
     * skip their work in that case.
     */
    private fun getActivityViewModel(): HomeActivityViewModel? {
        return activity?.let {
            ViewModelProvider(it)[HomeActivityViewModel::class.java]
        }
    }
    /**
     * The pending large guide text. showGuide consumes it and sets it back to null.
     */
    private var topGuideText:String? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentHomeContentBinding {
        return FragmentHomeContentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is observed with the fragment's own lifecycle because no view exists yet in
        // onCreate. The text is always stored, but it is shown immediately only if the tabs are
        // already laid out; otherwise the first global layout shows it.
        getActivityViewModel()?.showTopTabGuideAction?.observe(this, EventObserver{
            topGuideText = it
            if (isTabInit) {
                showGuide()
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTopBar()

        viewBinding.homeContentPage.offscreenPageLimit = 1

        viewBinding.btnSearch.setOnClickListener {
            IntentUtils.toSearch(requireContext(), viewBinding.tvSearch.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewBinding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts at -1000 so that the first callback is handled unless its offset is exactly
            // -1000.
            var preVerticalOffset : Int = -1000
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

                val isshowTopTab = getActivityViewModel()?.hasTopTab ?: false
                // 如果偏移没有改变 则不处理
                if (preVerticalOffset == verticalOffset) return
                preVerticalOffset = verticalOffset
                // The offset is still recorded when there is no top tab, so later callbacks
                // compare against the latest value.
                if (!isshowTopTab) return
                // The bar is fully collapsed when abs(offset) equals totalScrollRange, for example
                // an offset of -240 with a range of 240. The search button then fades in and the
                // tab strip is constrained to end at it instead of at the parent. If the last tab
                // is selected, the strip is also scrolled horizontally by
                // DensityHelper.getScrollDistance().
                if (abs(verticalOffset) == (appBarLayout?.totalScrollRange ?: 0)) {
                    ViewVisibleAnimationHelper.visibleAnimation(
                        viewBinding.btnSearch,
                        visible = true,
                        duration = DURATION_SEARCH
                    )
                    (viewBinding.tabLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        it.endToStart = R.id.btnSearch
                        viewBinding.tabLayout.layoutParams = it
                    }

                    // 如果是最后一个tab就滚动一下
                    if (viewBinding.tabLayout.selectedTabPosition == viewBinding.tabLayout.tabCount - 1) {
                        viewBinding.tabLayout.runOnUiThread {
                            viewBinding.tabLayout.smoothScrollBy(
                                DensityHelper.getScrollDistance(),
                                0
                            )
                        }
                    }
                } else {
                    // 不展开
                    viewBinding.btnSearch.visibility = View.INVISIBLE
                }

                // AppBarLayout reports an offset of 0 when fully expanded, so this flag is true
                // only at that position. The toolbar then fades in and the tab strip's end is tied
                // back to the parent.
                val isCollapsedHead : Boolean = verticalOffset == 0

                if (isCollapsedHead) {
                    ViewVisibleAnimationHelper.visibleAnimation(
                        viewBinding.toolbar,
                        visible = true,
                        duration = DURATION_TOOLBAR
                    )
                    (viewBinding.tabLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.endToStart = ConstraintLayout.LayoutParams.UNSET
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        viewBinding.tabLayout.layoutParams = it
                    }

                } else if (verticalOffset != 0) {
                    // Any other offset hides the toolbar at once, without animation.
                    viewBinding.toolbar.visibility = View.INVISIBLE
                }
            }
        })

        getActivityViewModel()?.run {
            appContentTab.observe(viewLifecycleOwner) { tab ->
                val (defaultIndex, fragmentList) = TabFragmentProvider.providerTabFragment(tab)
                initToolbarTabBehavior(hasTopTab)
                viewBinding.homeContentPage.adapter =
                    TopTabFragmentAdapter(
                        fragmentList,
                        this@HomeContentFragment, viewLifecycleOwner.lifecycle
                    )

                // The default tab is applied only on a fresh start; after recreation it is not
                // forced onto the pager.
                if (savedInstanceState == null) {
                    viewBinding.homeContentPage.setCurrentItem(defaultIndex, false)
                }

                if (hasTopTab)
                    viewBinding.tabLayout.visibility = View.VISIBLE
                else viewBinding.tabLayout.visibility = View.GONE
                TabLayoutMediator(
                    viewBinding.tabLayout,
                    viewBinding.homeContentPage
                ) { rawTab, position ->
                    val tabView = rawTab.view

                    // Only the first and last tabs get adjusted padding. With a single tab, only
                    // the first branch runs, because when takes the first match.
                    when (position) {
                        0 -> setTabViewPadding(tabView, true)
                        fragmentList.size - 1 -> setTabViewPadding(tabView, false)
                    }
                    rawTab.customView = createTabCustomView()
                    rawTab.text = fragmentList.getOrNull(position)?.title
                    rawTab.view.clipToPadding = false
                    rawTab.view.clipChildren = false
                }.attach()

            }

            topBubble.observe(viewLifecycleOwner, EventObserver{
                _topBubble = it
                if (isTabInit)
                    showGuide()
            })

            showTopBubbleAction.observe(viewLifecycleOwner, EventObserver { topBubbleTask ->
                SPUtils.setBoolean(topBubbleTask.bubble.key, true)
                viewBinding.tabLayout.getTabAt(topBubbleTask.bubble.tabPosition)?.let {tab ->
                    val bubblePop = BubblePop.show(
                        isTop = true,
                        bubble = topBubbleTask.bubble,
                        anchor = tab.view
                    )
                    // The bubble dismisses itself after 5000 ms if it is still showing; the
                    // isShowing check avoids dismissing it twice.
                    this@HomeContentFragment.runOnUiThread(5000L) {
                        if (bubblePop.isShowing) {
                            bubblePop.dismiss()
                        }
                    }
                    // Whether dismissed by hand or by the timer, an unselected tab keeps a red dot
                    // afterwards, which onTabSelected hides later.
                    bubblePop.setOnDismissListener {
                        if (!tab.isSelected) {
                            tab.view.findViewById<View>(R.id.v_red_dot)?.visibility = View.VISIBLE // 等切换后闪烁在关
                        }
                        nextToTask()
                    }
                }
            })
        }

        viewBinding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {
                        // Selecting a tab hides its red dot and scales its custom view up.
                        tab.view.findViewById<View>(R.id.v_red_dot)?.visibility = View.GONE
                        startTabSelectedAnimation(it)
                    }

                    val pageName: String = tab?.text?.toString() ?: ""
                    LogUtils.logTopTabSelect(pageName)
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {

                        // The listener is cleared and the animation cancelled before the scale is
                        // reset, so an unfinished selection animation cannot enlarge the tab
                        // again.
                        it.animate().setListener(null)
                        it.animate().cancel()
                        it.scaleX = 1f
                        it.scaleY = 1f
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )

        // A bubble whose tab was not fully visible is retried each time the strip stops scrolling.
        viewBinding.tabLayout.setStopScrollListener {
            if (isTabInit)
                showGuide()
        }

        // This acts once, on the first global layout: the flag guards against a repeat and the
        // listener removes itself at the end. It shows any pending guides and tells the parent's
        // HomeWrapperViewModel that the tab layout is ready.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (!isTabInit) {
                    isTabInit = true
                    showGuide()
                    parentFragment?.let {
                        ViewModelProvider(it).get(HomeWrapperViewModel::class.java)
                    }?.notifyHomeTabLayoutComplete()
                }
                viewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, which means until the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest abandons the handling of an older value when a newer one
                    // arrives. While a download is in progress, the Lottie icon plays. Otherwise
                    // it is reset to frame 0 and stopped. The dot is shown only when hasInformTask
                    // is true.
                    viewModel.downloadCenterUseCase.downloadOrUpdateHint.collectLatest { (isInProgress, hasInformTask) ->
                        if (isInProgress) {
                            viewBinding.lavDownloadCenter.playAnimation()
                        } else {
                            viewBinding.lavDownloadCenter.progress = 0f
                            viewBinding.lavDownloadCenter.cancelAnimation()
                        }
                        viewBinding.vDot.visibleIf(hasInformTask)
                    }
                }

            }
        }
    }

    /**
     * Forwards the call to the current page's fragment when that fragment implements IPageGotoTop;
     * otherwise nothing happens.
     */
    override fun gotoTop() {
        val postion = viewBinding.homeContentPage.currentItem
        val frag = viewBinding.homeContentPage.findFragmentAtPosition(
            childFragmentManager,
            postion
        )
        (frag as? IPageGotoTop)?.gotoTop()
    }

    private fun initToolbarTabBehavior(isShowTopTab: Boolean) {
        // Heights are read inside runOnUiThread rather than inline. For example, an app bar of 400
        // px and a tab container of 60 px give a minimum height of 400 - 120 = 280 px, which is
        // where the collapse stops.
        viewBinding.appbar.runOnUiThread {
            // 使tab不消失不超过 两倍 及以有两个完整展示的tab 条幅,这里不能写200dp因为要看手机屏幕
            viewBinding.toolbarContainer.minimumHeight =
                viewBinding.appbar.measuredHeight - viewBinding.tabContainer.measuredHeight * 2
            setUpTabVisibility(isShowTopTab)
        }
    }

    private fun initTopBar() {
        viewBinding.tvSearch.setOnClickListener {
            IntentUtils.toSearch(requireContext(), viewBinding.tvSearch.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewBinding.vDownloadCenter.setOnClickListener {
            viewModel.downloadCenterUseCase.navigateToDownloadCenterPage("首页")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // outlineSpotShadowColor exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getContext()?.let { viewBinding.cvSearch.outlineSpotShadowColor = R.color.card_view_shadow_color.toColor(it) }
        }

        initSearchBar()

    }

    private fun initSearchBar() {
        // The collection runs only while the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.loadSearchDefaultData().collectLatest { entries ->
                if (entries.size <= 1) {
                    viewBinding.tvSearch.setText(entries.firstOrNull()?.text ?: "")
                } else {

                    SearchAnimationUtil.startSearchEditTextAnimation(viewBinding.tvSearch) {
                        if (mHintIndex > entries.size - 1) mHintIndex = 0
                        viewBinding.tvSearch.setText(entries[mHintIndex].text)
                        mHintIndex++
                    }
                }
            }
        }
    }

    /**
     * Without tabs, the app bar does not scroll. With tabs, it scrolls and collapses down to the
     * toolbarContainer minimum height set in initToolbarTabBehavior.
     */
    private fun setUpTabVisibility(isShow: Boolean) {
        val appbarLayoutParams = viewBinding.toolbarContainer.layoutParams as? AppBarLayout.LayoutParams
        if (!isShow) {
            viewBinding.tabContainer.visibility = View.GONE

            viewBinding.tabLayout.visibility = View.GONE
            appbarLayoutParams?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        } else {
            viewBinding.tabContainer.visibility = View.VISIBLE
            viewBinding.tabLayout.visibility = View.VISIBLE
            appbarLayoutParams?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
    }

    /**
     * The head tab gets 16 dp at its start and the tail tab gets BOTH_ENDS_PADDING dp at its end.
     * Every other side keeps its current padding.
     */
    private fun setTabViewPadding(tabView: TabLayout.TabView, isHead: Boolean) {
        ViewCompat.setPaddingRelative(
            tabView,
            if (isHead) 16.dpI else tabView.paddingStart,
            tabView.paddingTop,
            if (isHead) tabView.paddingEnd else BOTH_ENDS_PADDING.dpI,
            tabView.paddingBottom
        )
    }

    /**
     * Scales the tab up over TAB_SELECTED_ANIMATION_DURATION using a decaying sine interpolator.
     * At t = 0 the value is sin(-PI/2) + 1 = 0. It then overshoots and settles as 2^(-10t)
     * shrinks, reaching about 1.001 at t = 1, because sin(4.5 PI) = 1.
     */
    private fun startTabSelectedAnimation(it:View) {
        it.animate()
            .scaleX(1.1428572f)
            .scaleY(1.1428572f)
            .setDuration(TAB_SELECTED_ANIMATION_DURATION)
            // 衰减的正弦振荡插值
            .setInterpolator { t ->
            ((2.0.pow(-10.0 * t) * sin((t - 0.4f / 4) * 2 * PI / 0.4f) + 1)).toFloat()
        }.start()
    }

    /**
     * Each pending item is consumed at most once. The guide text becomes a GuidePage that observes
     * the view lifecycle and is passed to the activity view model, then the text is cleared. The
     * small bubble is handed over only if its tab position is within the fully visible range;
     * otherwise it stays pending until the next scroll stop.
     */
    private fun showGuide() {

        // 选大Bubble
        topGuideText?.let {
            val task = GuideData(GuidePage.toPageId(GUIDE_TOP_TAB_ID), it)
            val page = GuidePage(
                data = task,
                highLightRect = GuidePage.getLocationInWindow(viewBinding.vSpace),
                layout = TopTabGuideLayout()
            )
            viewLifecycleOwner.lifecycle.addObserver(page)
            getActivityViewModel()?.addTopTabGuide(page)
            topGuideText = null
        }
        // 选小Bubble
        _topBubble?.let {
            val first = viewBinding.tabLayout.findFirstCompletelyVisibleItemPosition()
            val last = viewBinding.tabLayout.findLastCompletelyVisibleItemPosition()
            if (it.tabPosition in first..last) {
                getActivityViewModel()?.addTopBubbleTask(it)
                _topBubble = null
            }
        }
    }
}
