/*
 * Hosts a two-page download center: a pager with a download page and an update page, each given
 * the launch source, plus a tab strip whose tabs show a count badge and a red dot. Start arguments
 * pick the initial page and the source, and the source is logged on creation. Once the view
 * exists, the tabs and pager are wired up, and then two view-model flows drive the badges. The
 * badge helpers find their views inside tab custom views that the mediator creates, so they do
 * nothing until the tabs exist.
 */
package com.selvavia.shell.gamecenter.downloadcenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lg.common.extensions.toColor
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.setBackgroundColor
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentDownloadCenterBinding
import com.selvavia.shell.databinding.LayoutDownloadCenterTabBinding
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Runs through Hilt, so the view model comes from the injected factory that viewModels() uses.
 */
@AndroidEntryPoint
class DownloadCenterFragment : Hilt_DownloadCenterFragment() {

    companion object {

        /**
         * These indices must match the order of titles and the position check in createFragment:
         * position 0 is downloads and any other position is updates.
         */
        const val DOWNLOAD_CENTER_TAB_INDEX_DOWNLOAD = 0
        const val DOWNLOAD_CENTER_TAB_INDEX_UPDATE = 1

        private const val TITLE_DOWNLOAD_CENTER = "下载中心"
        private const val TITLE_DOWNLOAD = "下载"
        private const val TITLE_UPDATE = "更新"
        /**
         * Caps the badge text, so any count above 999 shows as "999+".
         */
        private const val MAX_COUNT = 999

    }

    internal val viewModel: DownloadCenterWrapperViewModel by viewModels()

    private lateinit var binding: FragmentDownloadCenterBinding

    /**
     * Set from the arguments in onCreate, then applied to the pager in initView without animation.
     */
    private var defaultPosition: Int = 0
    private val titles = arrayOf(
        TITLE_DOWNLOAD,
        TITLE_UPDATE
    )

    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both a missing Bundle and a missing key give 0, which is the download page.
        defaultPosition = arguments?.getInt(
            "intent_download_center_selected_index", 0
        )?: 0
        // Passed to both child fragments' newInstance and to the click log.
        source = arguments?.getString("key_source", "")?:""
        LogUtils.logClickDownloadCenter(source)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(TITLE_DOWNLOAD_CENTER)
        setBackgroundColor(R.color.colorWhite.toColor(requireContext()))
        initView()
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return. Each emission is a pair of a count and a flag, and the dot shows only
        // when both hold. For example, (3, false) shows the badge "3" with no dot, and (0, true)
        // hides both.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.downloadCenterUseCase.tabDownloadState.collectLatest {
                        setTabCount(DOWNLOAD_CENTER_TAB_INDEX_DOWNLOAD, it.first)
                        setRedDot(
                            DOWNLOAD_CENTER_TAB_INDEX_DOWNLOAD,
                            isShow = it.first > 0 && it.second
                        )
                    }
                }
                launch {
                    viewModel.downloadCenterUseCase.tabUpdateState.collectLatest {
                        setTabCount(DOWNLOAD_CENTER_TAB_INDEX_UPDATE, it.first)
                        setRedDot(
                            DOWNLOAD_CENTER_TAB_INDEX_UPDATE,
                            isShow = it.first > 0 && it.second
                        )
                    }
                }
            }
        }
    }

    private fun initView() {
        // The adapter is owned by this fragment, so the pages are its child fragments and are
        // recreated through createFragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                if (position == 0) {
                    return DownloadFragment.newInstance(source)
                }
                return UpdateFragment.newInstance(source)
            }
        }
        // This is set before the mediator attaches, and the tab strip then follows the pager's
        // current item.
        binding.viewPager.setCurrentItem(defaultPosition, false)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first title.
                val title = titles[tab?.position ?: 0]
                LogUtils.logDownloadCenterClickTab(title)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        val inflater = LayoutInflater.from(requireContext())
        // Each tab gets an inflated custom view, and setRedDot and setTabCount look up iv_red_dot
        // and tv_count inside that view.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = LayoutDownloadCenterTabBinding.inflate(inflater, null, false)
            tab.customView = tabBinding.root
            tabBinding.tvTitle.text = titles[position]
        }.attach()
    }

    internal fun setRedDot(index: Int, isShow: Boolean) {
        // If the tab, its custom view or the dot is missing, the elvis return makes the call a
        // silent no-op.
        binding.tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.iv_red_dot)
            ?.visibleIf(isShow) ?: return
    }

    internal fun setTabCount(index: Int, count: Int) {
        val countView =
            binding.tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.tv_count)
                ?: return
        // Only zero hides the badge. For example, 1000 shows "999+" and 999 shows "999".
        countView.visibleIf(count != 0)
        countView.text = if (count > MAX_COUNT) {
            "$MAX_COUNT+"
        } else {
            count.toString()
        }
    }

}
