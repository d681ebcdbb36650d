/*
 * Hosts the game center as four swipeable pages in a ViewPager2 linked to a TabLayout, plus a back
 * button and a download-center entry. The tab titles array sets both the page count and each tab's
 * label, and createFragment maps each position to its page. Selecting a tab logs its title and
 * plays a grow-in scale animation on its custom view. Unselecting a tab resets that scale. Unless
 * the fragment is opened from manage space, a lifecycle-bound collector drives the download icon's
 * animation and unread dot.
 */
package com.selvavia.shell.gamecenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.toColor
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentGameCenterWrapperBinding
import com.selvavia.shell.databinding.TabGameCenterBinding
import com.selvavia.shell.gamecenter.viewmodel.BaseGameCenterViewModel
import com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GameCenterWrapperFragment :
    Hilt_GameCenterWrapperFragment() {

    /**
     * The tab titles also serve as logging labels, because onTabSelected logs
     * titles[tab.position]. A newly selected tab jumps to a scale of 0.88 and grows back to 1 over
     * 240 ms.
     */
    companion object {
        const val TAB_NAME_MY_GAME: String = "我的游戏"
        const val TAB_NAME_VA_SPACE: String = "闪玩空间"
        const val TAB_NAME_CLOUD_PLAY: String = "云玩"
        const val TAB_NAME_LOCAL_GAME: String = "本地游戏"
        private const val TAB_DEFAULT_SCALE: Float = 1f
        private const val SELECTED_TAB_SCALE_START: Float = 0.88f
        private const val SELECTED_TAB_ANIMATION_DURATION: Long = 240L
    }

    override val viewModel: GameCenterWrapperViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): FragmentGameCenterWrapperBinding {
        // Passing attachToParent = false returns the root without adding it to the container.
        return FragmentGameCenterWrapperBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments or the key is absent, this is false, so the download center is
        // shown.
        val isFromManageSpace: Boolean = arguments?.getBoolean("intent_is_from_manage_space") ?: false


        initViewPager()

        setBackgroundColor(R.color.colorWhite.toColor(requireContext()))

        viewBinding.flBack.setOnClickListener {
            activity?.finish()
        }
        // On the manage-space path, all three download-center views are hidden, and no click
        // listener or hint collector is set up.
        if (isFromManageSpace) {
            viewBinding.vDownloadCenter.visibleIf(false)
            viewBinding.lavDownloadCenter.visibleIf(false)
            viewBinding.vDot.visibleIf(false)
        } else {
            viewBinding.vDownloadCenter.visibleIf(true)
            viewBinding.lavDownloadCenter.visibleIf(true)
            viewBinding.vDot.visibleIf(true)
            viewBinding.vDownloadCenter.setOnClickListener {
                viewModel.downloadCenterUseCase.navigateToDownloadCenterPage("游戏中心")
            }
            // The collector runs only while the view lifecycle is at least STARTED and restarts
            // each time it returns there. collectLatest drops the handling of an older hint when a
            // newer one arrives.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The pair's first value drives the icon animation, and the second shows or
                    // hides the unread dot.
                    viewModel.downloadCenterUseCase.downloadOrUpdateHint.collectLatest { (hasDownloadOrUpdateApp, hasUnreadApp) ->
                        if (hasDownloadOrUpdateApp) {
                            viewBinding.lavDownloadCenter.playAnimation()
                        } else {
                            // Resetting progress to 0 before cancelling keeps the idle icon on its
                            // first frame instead of freezing mid-animation.
                            viewBinding.lavDownloadCenter.setProgress(0f)
                            viewBinding.lavDownloadCenter.cancelAnimation()
                        }
                        viewBinding.vDot.visibleIf(hasUnreadApp)
                    }
                }
            }
        }
    }

    private fun initViewPager() {
        // The order of these titles must match the positions in createFragment. Its size, 4, is
        // the adapter's item count.
        val titles = arrayOf(
            TAB_NAME_MY_GAME,
            TAB_NAME_VA_SPACE,
            TAB_NAME_CLOUD_PLAY,
            TAB_NAME_LOCAL_GAME,
        )
        viewBinding.viewPager.adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return titles.size
                }

                override fun createFragment(position: Int): BaseDownloadFragment<*, out BaseGameCenterViewModel<*>> {
                    // Position 3 falls to the else branch, so it gets LocalGamesFragment.
                    return when (position) {
                        0 -> {
                            OwnedGameListFragment()
                        }

                        1 -> {
                            VaSpaceFragment()
                        }
                        2 -> {
                            CloudPlayGameFragment()
                        }
                        else -> {
                            LocalGamesFragment()
                        }
                    }
                }
            }

        // This listener is added before the mediator attaches and before setCurrentItem runs, so
        // selection changes from either one reach it.
        viewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.logGameCenterTab((titles[tab.position]))
                // A tab without a custom view is still logged but not animated.
                tab.customView?.let { startSelectedAnimation(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Any running grow animation is cancelled first, so it cannot push the scale away
                // from the reset values below.
                tab.customView?.animate()?.cancel()
                tab.customView?.scaleX = TAB_DEFAULT_SCALE
                tab.customView?.scaleY = TAB_DEFAULT_SCALE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // A fresh custom tab view is inflated for each position, and setCustomView attaches it, so
        // no parent is passed.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            val tabBinding: TabGameCenterBinding =
                TabGameCenterBinding.inflate(viewBinding.tabLayout.layoutInflater, null, false)
            tab.setCustomView(tabBinding.root)

            tabBinding.tabTv.text = titles[position]
        }
            .attach()
        // The index defaults to 0. ViewPager2 clamps out-of-range values to the valid page range.
        val selectedTabIndex: Int = arguments?.getInt("data_selected_tab_index", 0) ?: 0

        // Two pages are kept on each side of the current one. For example, at position 1, pages 0
        // through 3 all stay created.
        viewBinding.viewPager.offscreenPageLimit = 2
        // Passing false jumps straight to the requested page with no scroll animation.
        viewBinding.viewPager.setCurrentItem(selectedTabIndex, false)
    }

    /**
     * The scale is set to 0.88 first, so each selection restarts the growth from the same size
     * even if an earlier animation had not finished.
     */
    fun startSelectedAnimation(targetView: View) {
        targetView.scaleX = SELECTED_TAB_SCALE_START
        targetView.scaleY = SELECTED_TAB_SCALE_START
        targetView.animate()
            .scaleX(TAB_DEFAULT_SCALE)
            .scaleY(TAB_DEFAULT_SCALE)
            .setDuration(SELECTED_TAB_ANIMATION_DURATION)
            .start()
    }
}
