/*
 * Shows game ranking lists as swipeable pages under a tab strip: either the pages of one ranking
 * collection or the plain ranking list. newInstance packs the launch arguments, and onCreate
 * unpacks them into the mode fields uIType and uISubType. onViewCreated then uses those fields to
 * lay out the back button, status bar and tab indicator, observes the view model's rank state and
 * requests the matching data. Each successful result builds a GameListAdapter and links the
 * TabLayout to the ViewPager2, which styles the tabs and logs a source string when a tab is
 * selected. Empty and error results replace the content with a panel whose button reloads.
 */
package com.selvavia.shell.home.gamelist

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toDrawable
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.R
import com.selvavia.shell.data.RankInfo
import com.selvavia.shell.databinding.FragmentGameListBinding
import com.selvavia.shell.databinding.TapGameCollectionBinding
import com.selvavia.shell.databinding.TapGameListBinding
import com.selvavia.shell.homepage.findFragmentAtPosition
import com.selvavia.shell.protocol.IPageGotoTop
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Field

@AndroidEntryPoint
class GameListFragment : Hilt_GameListFragment(), IPageGotoTop {

    /**
     * Computed once on first use from 16 dp, and used as the tab strip's start margin in every
     * mode except uISubType 2.
     */
    private val tapLayoutPaddingStart by lazy {
        dip2px(16f)
    }
    private val viewModel by viewModels<GameListViewModel>()
    /**
     * Id of the page to open first, taken from the data_custom_rank_page_id argument and looked up
     * in the adapter once data arrives.
     */
    var defaultShowRankId: String = ""
    var collectionPageId: String = ""
    /**
     * Not read from the arguments: it is set from the collection result's name, and getSource
     * reads it again on each tab selection.
     */
    var collectionPageName: String = ""
    var uIType: String = "rank_page_collection" //是指单个排行榜还是排行榜集合;
    /**
     * 2 shows the back button and sets the tab margin to zero, and 1 hides the status bar; any
     * other value, such as the default 3, hides the back button and shows the status bar.
     */
    var uISubType: Int = 3
    var nestInFragmentTab: String = ""

    companion object {
        const val SOURCE_GAME_LIST = "榜单"
        /**
         * With uISubType 1 it joins the host tab name and the tab title; otherwise it joins the
         * collection name and the tab title. For example (2, "Hot", "", "Top") gives 榜单:Hot->Top.
         */
        fun getSource(uISubType:Int,collectionPageName: String, fragmentTab: String,tabTitle:String):String{
            return if (uISubType == 1){
                "首页:$fragmentTab->$tabTitle"
            }else{
                "榜单:$collectionPageName->$tabTitle"
            }

        }
        /*
        * collectionPageId: 合集id
        * rankPageId: 合集内子tab的 id
        * uISubType: 1-首页内嵌 2-二级页面
        * fragmentTab: 首页内嵌的tab名字
        */
        fun newInstance(
            collectionPageId: String="",
            rankPageId: String ="",
            uISubType:Int=3,
            fragmentTab:String=""
        ): GameListFragment {
            // These keys must match the ones read back in onCreate; collectionPageName is not
            // passed and comes from the loaded data.
            val bundle=Bundle()
            bundle.putString("data_rank_page_collection_id",collectionPageId)
            bundle.putString("data_custom_rank_page_id",rankPageId)
            bundle.putInt("fragment_show_as_style",uISubType)
            bundle.putString("fragment_nest_home_tab_name",fragmentTab)
            return GameListFragment().apply {
                arguments = bundle
            }
        }

        //减慢viewpager滑动灵敏度
        fun slowViewpageScrollSensitivity(viewPager:ViewPager2){
            // Reads ViewPager2's private inner RecyclerView by reflection on its field name.
            val f:Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")//核心源码处加反射
            f.isAccessible = true
            val recyclerView = f.get(viewPager) as RecyclerView//获取隐藏属性
            val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")//核心源码处改值
            touchSlop.isAccessible = true
            // Doubling the touch slop means a drag must travel twice as far before paging starts,
            // so a slop of 8 px becomes 16 px. Each call doubles the current value again, so two
            // calls on one pager give four times the first value.
            val slop = touchSlop[recyclerView] as Int
            touchSlop[recyclerView] = slop * 2 //改大改小取决于实际体验
        }

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentGameListBinding {
        return FragmentGameListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate, so the mode fields are set before any view
        // is built. With no arguments the field defaults stay, leaving uIType as
        // rank_page_collection.
        arguments?.let { bundle ->
            defaultShowRankId = bundle.getString("data_custom_rank_page_id", "")
            collectionPageId = bundle.getString("data_rank_page_collection_id", "")
            uISubType = bundle.getInt("fragment_show_as_style", 3)
            nestInFragmentTab = bundle.getString("fragment_nest_home_tab_name", "")
            // A non-empty collection id selects collection mode and an empty one selects the plain
            // list; newInstance() with its defaults yields rank_page.
            uIType = if (!TextUtils.isEmpty(collectionPageId))
                "rank_page_collection"
            else
                "rank_page"
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            setBackgroundColor(R.color.colorWhite.toColor(it))
        }
        slowViewpageScrollSensitivity(viewBinding.viewPager)
        // For example, uISubType 2 shows the back container with zero margin, and the default 3
        // hides it and applies the 16 dp margin.
        if (uISubType == 2) {
            viewBinding.defaultToolbarBackContainer.visibility = View.VISIBLE
            (viewBinding.tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0
        } else {
            viewBinding.defaultToolbarBackContainer.visibility = View.GONE
            (viewBinding.tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = tapLayoutPaddingStart
        }
        if (uISubType == 1) {
            // 如果是在首页显示，那么隐藏 statusBar
            viewBinding.statusBar.visibility = View.GONE
        } else {
            viewBinding.statusBar.visibility = View.VISIBLE
        }
        // Collection tabs get no indicator because onTabSelected draws their selected state as a
        // background; other tabs use the layer drawable indicator.
        if (uIType == "rank_page_collection") {
            viewBinding.tabLayout.setSelectedTabIndicator(null)
        } else {
            context?.let {
                viewBinding.tabLayout.setSelectedTabIndicator(
                    R.drawable.layer_tab_indicator_top_game_list.toDrawable(it)
                )
            }
        }
        viewBinding.defaultToolbarBackContainer.setOnClickListener {
            activity?.finish()
        }
        // Keeps two pages on each side of the current one alive.
        viewBinding.viewPager.offscreenPageLimit = 2
        // The observer is bound to the view lifecycle. A plain Success with no items shows the
        // empty panel. A collection result is used even when its page list is empty, and any other
        // state shows the error panel.
        viewModel.rankListLiveData.observe(viewLifecycleOwner) { it ->
            when (it) {
                is GameListViewModel.RankListState.Success -> {
                    if (it.data.isEmpty()) setPageStateEmpty()
                    else initTopListOfGamePageData(it.data)
                }

                is GameListViewModel.RankListState.SuccessRankPageCollection -> {
                    // This must be stored before the adapter is built, because
                    // initTopListOfGamePageData copies it into the adapter.
                    this.collectionPageName = it.data.name
                    initTopListOfGamePageData(it.data.rankPageList)
                }

                else -> setPageStateError()
            }
        }

        // Starts the load that fits the mode; the result comes back through the observer above.
        if (uIType == "rank_page_collection") {
            viewModel.getRankCollection(collectionPageId)
        } else {
            viewModel.getRankInfoList()
        }
    }

    /**
     * Runs once per successful load, including reloads from a retry button, and each run replaces
     * the pager adapter and sets up the tabs again.
     */
    private fun initTopListOfGamePageData(list: List<RankInfo>) {
        viewBinding.clContent.visibility = View.VISIBLE
        viewBinding.layoutError.root.visibility = View.GONE
        val pagerAdapter = GameListAdapter(list, this, collectionPageId,uISubType,nestInFragmentTab)
        pagerAdapter.collectionPageName = this.collectionPageName
        viewBinding.viewPager.adapter = pagerAdapter
        setupTabAreaStyle(pagerAdapter)
        // A result of -1 leaves the pager on its first page.
        val position = pagerAdapter.getPositionById(defaultShowRankId)
        if (position != -1){
            viewBinding.viewPager.setCurrentItem(position)
        }
    }

    private fun setPageStateEmpty() {
        viewBinding.clContent.visibility = View.GONE
        viewBinding.layoutError.root.visibility = View.VISIBLE
        viewBinding.layoutError.ivError.setImageResource(R.drawable.ic_page_empty)
        viewBinding.layoutError.tvError.setText(R.string.no_more_data_tips)
        // This retry always requests the plain ranking list.
        viewBinding.layoutError.btnError.setOnClickListener {
            viewModel.getRankInfoList()
        }
    }

    private fun setPageStateError() {
        viewBinding.clContent.visibility = View.GONE
        viewBinding.layoutError.root.visibility = View.VISIBLE
        viewBinding.layoutError.ivError.setImageResource(R.drawable.ic_page_error)
        viewBinding.layoutError.tvError.setText(R.string.net_work_error_tips)
        // Retries whichever request fits the current mode.
        viewBinding.layoutError.btnError.setOnClickListener {
            if (uIType == "rank_page_collection") {
                viewModel.getRankCollection(collectionPageId)
            } else {
                viewModel.getRankInfoList()
            }
        }
    }


    private fun setupTabAreaStyle(pagerAdapter: GameListAdapter) {
        // Restyles the custom tab views made in setupTabAreaStyle2. The views are looked up by id,
        // and if a lookup returns null that styling step is skipped.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val context = context ?: return
                val tabView =
                    tab.customView?.findViewById<TextView>(R.id.tabTv)
                val tabViewBg =
                    tab.customView?.findViewById<View>(R.id.tabBg)
                if (uIType == "rank_page_collection") {
                    tabView?.setTextColor(
                        R.color.tap_game_collection_selected.toColor(context)
                    )
                    tabViewBg?.background =
                        R.drawable.bg_game_collection_selected.toDrawable(
                            context
                        )
                } else {
                    tabView?.setTextColor(R.color.textTitle.toColor(context))
                }
                // tab.tag holds the position stored in setupTabAreaStyle2, so the logged id is the
                // tab position, or 0 when the tag is not an Int.
                val id = tab.tag as? Int ?: 0
                val text = tabView?.text?.toString()?:""
                // The logged text comes from the tab view and the source title from the adapter,
                // both for the same position.
                val source =  getSource(uISubType,collectionPageName,nestInFragmentTab,pagerAdapter.getTabTitle(tab.position))
                LogUtils.logRankPageClick(source,text,id.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val context = context ?: return
                val tabView =
                    tab?.customView?.findViewById<TextView>(R.id.tabTv)
                val tabViewBg =
                    tab?.customView?.findViewById<View>(R.id.tabBg)
                if (uIType == "rank_page_collection") {
                    tabView?.setTextColor(
                        R.color.tap_game_collection_un_selected.toColor(context)
                    )
                    tabViewBg?.background =
                        R.drawable.bg_game_collection_un_selected.toDrawable(
                            context
                        )
                } else {
                    // The unselected colours and background mirror the selected ones for each
                    // mode.
                    tabView?.setTextColor(R.color.textSubtitleDesc.toColor(context))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The caller has just set the adapter, so the mediator attaches here; it creates one tab
        // per adapter item and calls setupTabAreaStyle2 for each.
        if (viewBinding.viewPager.adapter != null) {
            TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewPager
            ) { tab: TabLayout.Tab, pos: Int ->
                setupTabAreaStyle2(tab, pos)
            }.attach()
        }
    }

    private fun setupTabAreaStyle2(
        tab: TabLayout.Tab,
        pos: Int
    ) {
        // Stores the position so that onTabSelected can log it.
        tab.tag = pos
        // Collection tabs use the collection layout with 14 sp bold text; the other mode uses the
        // list layout with bold text.
        if (uIType == "rank_page_collection") {
            val binding =
                TapGameCollectionBinding.inflate(
                    viewBinding.tabLayout.layoutInflater,
                    null,
                    false
                )
            tab.customView = binding.root
            // The cast expects the GameListAdapter set in initTopListOfGamePageData.
            val adapter = viewBinding.viewPager.adapter as GameListAdapter
            val data = adapter.getTabTitle(pos)
            binding.tabTv.text = data
            binding.tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.tabTv.setTypeface(null, Typeface.BOLD)
            // Removes the padding of the text's parent when that parent is a ConstraintLayout.
            if (binding.tabTv.parent is ConstraintLayout) {
                (binding.tabTv.parent as ConstraintLayout).setPadding(0, 0, 0, 0)
            }
        } else {
            val binding =
                TapGameListBinding.inflate(viewBinding.tabLayout.layoutInflater, null, false)
            tab.customView = binding.root
            val adapter = viewBinding.viewPager.adapter as GameListAdapter
            binding.tabTv.text = adapter.getTabTitle(pos)
            binding.tabTv.setTypeface(null, Typeface.BOLD)
            // Only the first tab keeps the layout's own text colour; the others start in the
            // unselected colour.
            if (pos != 0) {
                context?.let {
                    binding.tabTv.setTextColor(
                        R.color.textSubtitleDesc.toColor(
                            it
                        )
                    )
                }
            }
            if (binding.tabTv.parent is ConstraintLayout) {
                (binding.tabTv.parent as ConstraintLayout).setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Returns an empty string until an adapter has been set.
     */
    fun getCurrentTitle(): String {
        val adapter = viewBinding.viewPager.adapter as? GameListAdapter
        return adapter?.getTabTitle(viewBinding.viewPager.currentItem) ?: ""
    }

    /**
     * Forwards to the fragment of the current page, found through childFragmentManager by index; a
     * page that does not implement IPageGotoTop is left unchanged.
     */
    override fun gotoTop() {
        val fragment =
            viewBinding.viewPager.findFragmentAtPosition(childFragmentManager, viewBinding.viewPager.currentItem)
        if (fragment is IPageGotoTop) {
            fragment.gotoTop()
        }
    }
}
