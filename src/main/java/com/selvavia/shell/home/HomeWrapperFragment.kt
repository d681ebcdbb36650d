/*
 * Hosts the home screen: a pager with swiping turned off, driven by a bottom navigation bar whose
 * pages come from the activity-scoped HomeActivityViewModel. Tab data, guide bubbles, pop-up game
 * lists and bubble-show tasks arrive as observed events from that shared view model. Bubbles and
 * game lists are held in fields until the bottom tabs have laid out and are then handed back to
 * the activity view model as guide tasks. The fragment's own view model supplies certification
 * state and tab-jump requests, which drive an uncertified-person snackbar and the selected page.
 * The adapter is created in onViewCreated before any observer or getter reads it.
 */
package com.selvavia.shell.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lg.common.extensions.toResString
import com.lg.common.runOnUiThread
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.SPUtils
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.GlobalDataPrefetcher
import com.selvavia.core.common.SensorsDataLog
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.service.FloatingWindowService
import com.selvavia.shell.R
import com.selvavia.shell.certification.DialogPersonalCertificationFragment
import com.selvavia.shell.certification.SnackBarUnCert
import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.PersonCertification
import com.selvavia.shell.databinding.FragmentHomeWrapperBinding
import com.selvavia.shell.datatrack.DataTrackProvider
import com.selvavia.shell.home.gamelist.GameListFragment
import com.selvavia.shell.homepage.BottomTabHelper
import com.selvavia.shell.homepage.TabFragmentProvider
import com.selvavia.shell.homepage.adapter.BottomTabFragmentAdapter
import com.selvavia.shell.homepage.findFragmentAtPosition
import com.selvavia.shell.main.HomeActivityViewModel
import com.selvavia.shell.main.guide.BubblePop
import com.selvavia.shell.main.guide.GuideTask
import com.selvavia.shell.protocol.IPageGotoTop
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class HomeWrapperFragment : Hilt_HomeWrapperFragment() {

    private val viewModel: HomeWrapperViewModel by viewModels()
    /**
     * Time of the last tap on the index_page tab, or -1 before any tap. A second tap within
     * MIN_CLICK_HOME_DURATION scrolls that page to the top. For example, taps at 1000 and 1300 ms
     * differ by 300, which is under 500, so gotoTop runs.
     */
    var clickHomeTabTime = -1L

    /**
     * Zero means back has not been pressed yet, so the next press only shows the exit toast.
     */
    private var mLastBackPressedTime: Long = 0
    private var snackBarUnCert: SnackBarUnCert? = null

    /**
     * Pending bubble and game list wait here until showBubble hands them over; each is nulled
     * after handoff so it is queued only once.
     */
    private var bubble: AppContentTab.Tab.Bubble? = null
    private var _popGameList: ArrayList<Game>? = null

    /**
     * Becomes true on the first global layout of the view. Until then, incoming bubbles and game
     * lists stay pending.
     */
    private var isBottomTabInit = false

    /**
     * The pending field is cleared even when no activity is attached, in which case the item is
     * dropped.
     */
    private fun showBubble() {
        bubble?.let {
            getActivityViewModel()?.addBottomBubbleTask(it)
            bubble = null
        }
        _popGameList?.let {
            getActivityViewModel()?.addPopGameListTask(it)
            _popGameList = null
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentHomeWrapperBinding {
        return FragmentHomeWrapperBinding.inflate(inflater, container, false)
    }

    override fun getBusinessId(): String {
        return "homePage"
    }

    override fun onBackPressed(): Boolean {
        // A first press, or a press 1000 ms or more after the last one, records the time, shows
        // the toast and consumes the event. A press at 5600 after one at 5000 is 600 ms later, so
        // it stops the floating window service and defers to super.
        return if (mLastBackPressedTime == 0L || (System.currentTimeMillis() - mLastBackPressedTime >= 1000)) {
            mLastBackPressedTime = System.currentTimeMillis()
            ToastHelper.toast(R.string.exit_app_toast_text.toResString())
            true
        } else {
            FloatingWindowService.stopService()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DownloadHelper.initDownloadService()
        // The Single is subscribed only to start the prefetch; its result is not used here.
        GlobalDataPrefetcher.prefetchInAdOrHome().compose(applySingleSchedulers()).subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snackBarUnCert?.dismiss()
        // The snackbar belongs to the destroyed view, so it is dropped and a new one is made for
        // the next view.
        snackBarUnCert = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        DataTrackProvider.userLatestVisitAppTime = Date().time
        SensorsDataLog.setUserProfile()
        // Bound to the view lifecycle; fragmentAdapter is lateinit, so this must run before the
        // observers and getters below use it.
        fragmentAdapter = BottomTabFragmentAdapter(this, viewLifecycleOwner.lifecycle)
        // Pages change only through the bottom bar or bottomTabIndexData, never by swiping.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.adapter = fragmentAdapter


        // Each emission rebuilds the tabs; providerTabFragment yields the starting position and
        // the page list.
        getActivityViewModel()?.appContentTab?.observe(viewLifecycleOwner) {
            val (initPos, pageFragment) = TabFragmentProvider.providerTabFragment(it, true)
            BottomTabHelper.initBottomTabWithData(
                viewBinding.viewPager,
                viewBinding.bottomNavigation,
                pageFragment
            ) { index ->
                val item = pageFragment.getOrNull(index)
                if (item?.type == "index_page") {
                    val now = System.currentTimeMillis()
                    //双击跳转到顶部
                    if (now - clickHomeTabTime < MIN_CLICK_HOME_DURATION) {
                        // Only pages that implement IPageGotoTop react to a double tap.
                        val fragment = viewBinding.viewPager.findFragmentAtPosition(childFragmentManager, index) as? IPageGotoTop
                        fragment?.gotoTop()
                    }
                    clickHomeTabTime = now
                }
                // Rechecked on every tab click, because whether the snackbar shows depends on the
                // current page.
                maybeShowPersonUnCert(viewModel.certification.value)
            }
            fragmentAdapter.setData(pageFragment)
            viewBinding.viewPager.setCurrentItem(initPos)
            // The position is passed as a menu item id, so item ids are expected to equal page
            // positions.
            viewBinding.bottomNavigation.setSelectedItemId(initPos)
        }

        getActivityViewModel()?.bottomBubble?.observe(viewLifecycleOwner, EventObserver<AppContentTab.Tab.Bubble> {
            bubble = it
            // Shown at once only after layout and while home is not selected. Otherwise it waits
            // for homeTabLayoutComplete or the layout listener.
            if (isBottomTabInit && !isSelectHome()) {
                showBubble()
            }
        })

        getActivityViewModel()?.popGameList?.observe(viewLifecycleOwner, EventObserver<ArrayList<Game>> {
            _popGameList = it
            // Unlike the bubble, the game list only waits for layout.
            if (isBottomTabInit) {
                showBubble()
            }
        })

        // The anchor is the child at tabPosition inside the bar's first child. If it is missing,
        // nothing is shown and nextToTask is not called.
        getActivityViewModel()?.showBottomBubbleAction?.observe(viewLifecycleOwner, EventObserver<GuideTask.BottomBubbleTask> { task ->
            val bv = viewBinding.bottomNavigation
            (bv.getChildAt(0) as? ViewGroup)?.getChildAt(task.bubble.tabPosition)?.let { anchorView ->
                val activityViewModel = getActivityViewModel()
                // The bubble's key is marked in SPUtils before the pop-up appears.
                SPUtils.setBoolean(task.bubble.key, true)
                val pop = BubblePop.show(false, task.bubble, anchorView)
                // Auto-closes after 5000 ms if the user has not already closed it.
                runOnUiThread(5000) {
                    if (pop.isShowing) {
                        pop.dismiss()
                    }
                }
                // Runs for both timeout and user dismissal. It badges the tab unless that tab is
                // already selected, then advances the guide queue.
                pop.setOnDismissListener {
                    val menuItem = bv.menu.getItem(task.bubble.tabPosition)
                    if (menuItem.itemId != bv.selectedItemId) {
                        val badge = bv.getOrCreateBadge(menuItem.itemId)
                        badge.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sdg_assistant_warning))
                        badge.isVisible = true
                    }
                    activityViewModel?.nextToTask()
                }
            }
        })

        // 监听 rv 的滚动状态，联动上层 SnackBar 舍去 transparent
        getActivityViewModel()?.snackBarUnCertScrollToIdle?.observe(viewLifecycleOwner,
            EventObserver<Boolean> { isIdle ->
                if (isIdle) {
                    snackBarUnCert?.scrollIdle()
                } else {
                    snackBarUnCert?.scrollingWithTransparent()
                }
            })

        // The home page reports that its layout is done, which releases any pending bubble or game
        // list.
        viewModel.homeTabLayoutComplete.observe(viewLifecycleOwner, EventObserver<Unit> {
            showBubble()
        })

        viewModel.bottomTabIndexData.observe(viewLifecycleOwner) { index ->
            viewBinding.viewPager.setCurrentItem(index, false)
            viewBinding.bottomNavigation.setSelectedItemId(index)
        }


        viewModel.certification.observe(viewLifecycleOwner) {
            maybeShowPersonUnCert(it)
        }
        // Starts loading; the observer above shows or hides the snackbar once the value arrives.
        viewModel.refreshCertification()

        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isBottomTabInit) {
                    isBottomTabInit = true
                    val currentItem = viewBinding.viewPager.currentItem
                    val fragment = fragmentAdapter.getItem(currentItem)
                    // If the first page is not index_page, pending items are released now;
                    // otherwise homeTabLayoutComplete releases them.
                    if (fragment != null && fragment.type != "index_page") {
                        // 没有首页，弹气泡
                        showBubble()
                    }
                }
                // Removed after the first callback, so the block runs once per created view.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Shares the activity's HomeActivityViewModel instance; null once the fragment is detached.
     */
    private fun getActivityViewModel() = activity?.let { ViewModelProvider(it).get(HomeActivityViewModel::class.java) }

    private fun isSelectHome(): Boolean {
        val selectedItemId = viewBinding.bottomNavigation.selectedItemId
        // The selected item id is used as the adapter position, which relies on ids matching
        // positions.
        return fragmentAdapter.getItem(selectedItemId)?.type == "index_page"
    }


    /**
     * Returns the adapter when the pager holds a BottomTabFragmentAdapter, else null with no
     * change to the snackbar. The snackbar is created once and reused, and tapping it opens the
     * certification dialog on the activity's fragment manager.
     */
    private fun maybeShowPersonUnCert(cert: PersonCertification?): BottomTabFragmentAdapter? {
        (viewBinding.viewPager.adapter as? BottomTabFragmentAdapter)?.let { adapter ->
            fun showOrHide(show: Boolean) {
                if (show) {
                    snackBarUnCert.let {
                        if (it == null) {
                            val bt = viewBinding.snackBarContainer
                            val new = SnackBarUnCert.make(bt) {
                                activity?.supportFragmentManager?.let { dfm -> DialogPersonalCertificationFragment.show(fragmentManager = dfm) }
                            }
                            snackBarUnCert = new
                            new
                        } else {
                            it
                        }
                    }.show()
                } else {
                    snackBarUnCert?.dismiss()
                }
            }
            // A null certification counts as uncertified, so a null value on a page that supports
            // the feature shows the snackbar.
            val isCertificated = cert != null && cert.certificated
            showOrHide(!isCertificated && adapter.isFeatureSupportPersonUnCert(viewBinding.viewPager.currentItem))
            return adapter
        }
        return null
    }

    private lateinit var fragmentAdapter: BottomTabFragmentAdapter

    /**
     * Type of the current page, or an empty string when the adapter has no item there.
     */
    val currentMenu : String
        get() {
            val currentItem = viewBinding.viewPager.currentItem
            return fragmentAdapter.getItem(currentItem)?.type ?: ""
        }

    /**
     * Null when the pager has no adapter or holds a different adapter type.
     */
    val topListOfGame : GameListFragment?
        get() {
            val adapter = viewBinding.viewPager.adapter
            return if (adapter != null && adapter is BottomTabFragmentAdapter) {
                adapter.fragmentGameList
            } else {
                null
            }
        }
    companion object {
        /**
         * Window in milliseconds for a home-tab double tap.
         */
        private const val MIN_CLICK_HOME_DURATION = 500L
    }
}
