/*
 * Base for home page lists: it wires a RecyclerView, a pull-to-refresh layout and a view model
 * supplied by the subclass, then starts the first load in onViewCreated. Observers turn the view
 * model's data, refresh, page and load-more states into adapter updates and into showing the
 * content, loading, empty or error views. A scroll listener and onResume both feed a one-time
 * check. When the first item is a multiline king-kong block, that check queues guide pages for
 * unseen entries on the activity view model.
 */
package com.selvavia.shell.homepage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.utils.SPUtils
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.utils.smoothSnapToPosition
import com.selvavia.core.player.Jessie
import com.selvavia.shell.R
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.PieceListErrorAlBinding
import com.selvavia.shell.homepage.viewholder.KingKongMultipleLineViewHolder
import com.selvavia.shell.main.HomeActivityViewModel
import com.selvavia.shell.main.guide.DefaultGuideLayout
import com.selvavia.shell.main.guide.GuideData
import com.selvavia.shell.main.guide.GuidePage
import com.selvavia.shell.main.guide.KingKongItemGuideLayout
import com.selvavia.shell.protocol.IPageGotoTop
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseHomePageFragment : BaseFragment(0), HomePageLoadMoreListener, IPageGotoTop {

    private lateinit var adapter: HomePageAdapter
    abstract val errorBinding: PieceListErrorAlBinding?
    abstract val contentView: View?
    abstract val loadingView: View?
    abstract val refreshLayout: SmartRefreshLayout
    abstract val recyclerView: RecyclerView
    abstract val viewModel: BaseHomePageViewModel

    /**
     * Acts only while the view is at least resumed. It snaps the list to the top and asks the
     * refresh layout to start a refresh after a 600 ms delay.
     */
    override fun gotoTop() {
        if (viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            // 回到列表顶部
            recyclerView.smoothSnapToPosition(0)
            refreshLayout.autoRefresh(600)
        }
    }

    protected open fun initAdapter() {
        // The player handle is bound to the view lifecycle and passed into the adapter.
        // homePageConfigure must already be set by this point, or the lateinit read throws.
        val glide = Jessie.with(requireContext()).observe(viewLifecycleOwner).apply {
            repeatMode = 1
        }
        this.adapter = HomePageAdapter(this, homePageConfigure, glide, this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = this.adapter
        recyclerView.setHasFixedSize(true)
        // With no item animator, submitted list changes show up without change animations.
        recyclerView.itemAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        refreshLayout.setOnRefreshListener {
            viewModel.loadData(isPullRefresh = true)
        }

        recyclerView.addOnScrollListener(onScrollListener)

        // Each emission is copied with toMutableList, so the adapter gets a new list instance
        // rather than the view model's own.
        viewModel.data.observe(viewLifecycleOwner) {
            adapter.submitList(it.toMutableList())
        }

        viewModel.refreshFinished.observe(viewLifecycleOwner, EventObserver {
            refreshLayout.finishRefresh()
        })

        // Checks run in the order loading, success, empty; any other state falls through to the
        // error view.
        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            if (state.isLoading()) {
                showLoading()
            } else if (state.isSuccessfully()) {
                showSuccess()
            } else if (state.isEmpty()) {
                showEmpty()
            } else {
                showError()
            }
        }

        viewModel.loadMoreState.observe(viewLifecycleOwner, EventObserver {
            adapter.updateLoadMoreStatus(it)
        })

        // Initial load. Pull to refresh passes isPullRefresh = true instead.
        viewModel.loadData()
    }

    /**
     * Only when the adapter's load-more status is 2 does it set the status to 1 and ask the view
     * model to retry; any other status is ignored.
     */
    override fun retry() {
        if (adapter.loadMoreStatus == 2) {
            adapter.updateLoadMoreStatus(1)
            viewModel.retry()
        }
    }

    override fun loadMore() {
        viewModel.loadMore()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // RecyclerView also reports a dy of 0 after a layout changes the visible range, so the
        // guide check runs once items are placed, not on user scrolls.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy == 0) {
                checkShowKingKongGuide(false)
            }
        }
    }

    /**
     * Set on the first qualifying check and never cleared, so the guide scan runs at most once per
     * fragment instance, even if it then finds no matching holder.
     */
    private var hasCheck = false

    /**
     * A guide with id "all" anchors on the block's spacer view. Any other id is matched to the
     * first content item with that id, and the guide is skipped if that item's holder is not laid
     * out. Entries already stored as true in SPUtils are left out. For example, guides all and a
     * with content ids x and a give page ids toPageId(all, block id) and toPageId(a,
     * content[1].id). Each page is registered on the view lifecycle.
     */
    private fun checkIfShowKingKongGuide(guides: List<PageContent.Guide>) {
        val kk = adapter.getItem(0) ?: return
        val holder =
            recyclerView.findViewHolderForLayoutPosition(0)
        if (holder is KingKongMultipleLineViewHolder) {
            val guideList = ArrayList<GuidePage>()
            guides@ for (guide in guides) {
                if (guide.id == "all") {
                    val pageId = GuidePage.toPageId(guide.id, kk.data.id)
                    if (!SPUtils.getBoolean(pageId)) {
                        guideList.add(
                            GuidePage(
                                GuideData(pageId, guide.text),
                                GuidePage.getLocationInWindow(holder.binding.vSpace),
                                DefaultGuideLayout(R.layout.layout_guide_kingkong_area)
                            ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
                        )
                    }
                    continue@guides
                }
                for ((index, item) in kk.data.content.withIndex()) {
                    if (item.id == guide.id) {
                        val vh = holder.binding.recyclerView.findViewHolderForLayoutPosition(index)
                            ?: continue@guides

                        val pageId = GuidePage.toPageId(guide.id, kk.data.content[index].id)
                        if (!SPUtils.getBoolean(pageId)) {
                            // 显示金刚位新手教程
                            guideList.add(
                                GuidePage(
                                    GuideData(pageId, guide.text),
                                    GuidePage.getLocationInWindow(vh.itemView),
                                    KingKongItemGuideLayout()
                                ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
                            )
                        }
                        continue@guides
                    }
                }
            }
            if (guideList.isNotEmpty()) {
                // 显示金刚位新手教程
                activityViewModel.addKingKongGuide(guideList)
            }
        }
    }

    /**
     * Requires the first item's style to be kingkong_multiline_guide. The fragment must also be
     * resumed, unless isResume is true from onResume.
     */
    private fun checkShowKingKongGuide(isResume: Boolean) {
        val kk = adapter.getItem(0)
        if (kk != null && kk.data.style == "kingkong_multiline_guide") {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || isResume) {
                if (!hasCheck) {
                    hasCheck = true
                    checkIfShowKingKongGuide(kk.data.guides)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkShowKingKongGuide(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed here because onViewCreated adds it again for each new view.
        recyclerView.removeOnScrollListener(onScrollListener)
    }

    /**
     * Empty and error share the error binding and differ only in image and text; in both, the
     * button calls viewModel.retry. A null view or binding is simply skipped.
     */
    open fun showEmpty() {
        contentView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        errorBinding?.apply {
            root.visibility = View.VISIBLE
            ivError.visibility = View.VISIBLE
            ivError.setImageResource(R.drawable.ic_page_empty)
            tvError.setText(R.string.no_more_data_tips)
            btnError.setOnClickListener {
                viewModel.retry()
            }
        }
    }

    open fun showError() {
        contentView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        errorBinding?.apply {
            root.visibility = View.VISIBLE
            ivError.visibility = View.VISIBLE
            ivError.setImageResource(R.drawable.ic_page_error)
            tvError.setText(R.string.net_work_error_tips)
            btnError.setOnClickListener {
                viewModel.retry()
            }
        }
    }

    open fun showLoading() {
        contentView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        errorBinding?.root?.visibility = View.GONE
    }

    open fun showSuccess() {
        contentView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        errorBinding?.root?.visibility = View.GONE
    }


    protected lateinit var homePageConfigure: HomePageConfigure

    /**
     * Scoped to the host activity, not this fragment; it receives the queued king-kong guide
     * pages.
     */
    private val activityViewModel: HomeActivityViewModel by activityViewModels()

}
