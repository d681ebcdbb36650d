/*
 * Shows the result list for one search key and type, using SearchResultViewModel for data and the
 * base list fragment for paging and error states. Key and type come from fragment arguments in
 * onCreate, or from setParams, which also refreshes a fragment already added. A footer with a
 * feedback button appears once the user scrolls past the first rows or reaches the end. Shown and
 * empty results are reported through SearchTracker, and the shared SearchState.clickRank is reset
 * after each report.
 */
package com.selvavia.shell.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.utils.DisplayUtils
import com.selvavia.core.common.analytics.SearchTracker
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.dialog.SearchFeedbackDialogFragment
import com.selvavia.shell.search.SearchWrapperFragment.SearchType
import com.selvavia.shell.tracking.SearchState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchResultFragment : BaseListFragment<Any, SearchResultViewModel>(R.layout.fragment_search_result) {
    val viewModel: SearchResultViewModel by viewModels()
    val adapter: SearchResultAdapter by lazy { SearchResultAdapter(this, viewModel) }

    private var footerView: View? = null
    private var btnSecond: View? = null

    /**
     * Mirrors the "search_key" argument; only this fragment writes it, through onCreate or
     * setParams.
     */
    var mSearchKey = ""
        private set
    var mSearchType = ""
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        mSearchKey = arguments?.getString("search_key") ?: ""
        mSearchType = arguments?.getString("search_type") ?: ""
        // Key and type reach the view model before super.onCreate, so the base class's setup sees
        // the current query.
        viewModel.updateSearchKey(mSearchKey)
        viewModel.updateSearchType(SearchType.fromValue(mSearchType))
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addFooter(view)
    }


    private fun addFooter(view: View) {
        footerView = view.findViewById(R.id.fl_footer)
        btnSecond = footerView?.findViewById<View>(R.id.btn_1)
        btnSecond?.setOnClickListener {
            // Sends the key and the ids of the shown games to the feedback dialog; the value is
            // cast to ArrayList of Game, so any other list value fails here.
            val games = viewModel.listLiveData.value as ArrayList<Game>
            SearchFeedbackDialogFragment.show(
                it.context, viewModel.searchKey, "有结果",
                games.map { item ->
                    item.id
                }
            )
        }
        // Only search result lists (not the DIGEST type) toggle the footer while scrolling.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isShowingSearchResult()) return
                val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                val firstRealVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastRealVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Example: once the first fully visible row is 8 or later the footer shows; above
                // that it shows only while the last adapter item is visible.
                if (firstRealVisiblePosition > 7) {
                    showHideFooter(true)
                } else {
                    if (adapter.itemCount - 1 == lastRealVisiblePosition)
                        showHideFooter(true) else showHideFooter(false)
                }
            }
        })
    }

    /**
     * DIGEST is the one type treated as not being a result list, so the footer logic stays off for
     * it.
     */
    fun isShowingSearchResult(): Boolean {
        return mSearchType != SearchType.DIGEST.value
    }

    /**
     * The values go into arguments as well, so a recreated fragment reads the same query in
     * onCreate; before the fragment is added, onCreate applies them instead of an immediate
     * refresh.
     */
    fun setParams(key: String, type: String) {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString("search_key", key)
        arguments?.putString("search_type", type)
        mSearchKey = key
        mSearchType = type
        if (isAdded) {
            viewModel.updateSearchKey(key)
            viewModel.updateSearchType(SearchType.fromValue(type))
            viewModel.refresh()
        }
    }

    override fun showData() {
        super.showData()
        // Reports the result count and the rank stored in SearchState.clickRank, then resets the
        // rank to -1 so a later report does not repeat it.
        val list = viewModel.listLiveData.value as ArrayList<Game>
        SearchTracker.logSearchResult(mSearchType, list.size, mSearchKey, true)

        // 展示游戏结果时，上报
        SearchTracker.logSearchResultShown(mSearchKey, SearchState.clickRank, list.size, mSearchType)
        if (SearchState.clickRank != -1) {
            SearchState.clickRank = -1
        }
        //展示搜索结果
        if (viewModel.isFirstPage() && isShowingSearchResult())
            // Posted so the check runs after the new first page is laid out. A last visible
            // position below the data size (including -1 with no rows) means the list fills more
            // than the screen, so the footer hides; otherwise the whole page fits and the footer
            // shows.
            mRecyclerView.post {
                val layoutManager = mRecyclerView.layoutManager as? LinearLayoutManager
                val lastRealVisiblePosition = layoutManager?.findLastVisibleItemPosition()
                val size = adapter.dataList.size
                lastRealVisiblePosition?.let {
                    if (lastRealVisiblePosition < size) {
                        showHideFooter(false)
                    } else {
                        showHideFooter(true)
                    }
                }
            }
    }


    /**
     * Resets the shared click rank here too, because the empty state bypasses showData where it is
     * normally cleared.
     */
    override fun setNoContentErrorText() {
        SearchState.clickRank = -1
        mErrorTv.text = "暂时找不到符合的内容~\n可以试试完整输入游戏名字或提交申请"
        val errorBtn = mErrorBtn
        (errorBtn.parent as View).setPadding(0, 0, 0, 0)
        // The error button becomes wrap-content with 16dp horizontal and 8dp vertical padding and
        // a 24dp top margin, after its parent's padding is removed.
        val params = errorBtn.layoutParams as ViewGroup.MarginLayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        errorBtn.setPadding(
            DisplayUtils.dp2px(16f),
            DisplayUtils.dp2px(8f),
            DisplayUtils.dp2px(16f),
            DisplayUtils.dp2px(8f)
        )
        errorBtn.includeFontPadding = false
        params.topMargin = DisplayUtils.dp2px((24f))
        // This feedback dialog gets only the key, since there are no games to list.
        showErrorBtn("游戏申请") {
            SearchFeedbackDialogFragment.show(
                it.context, mSearchKey, "无结果"
            )
        }
        SearchTracker.logSearchEmpty(mSearchKey, mSearchType)
        // 搜索游戏结果时，上报
        val gameResult = viewModel.listLiveData.value as? ArrayList<*>
        gameResult?.let {
            SearchTracker.logSearchResult(mSearchType, gameResult.size, mSearchKey, false)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden footer takes no space in the layout.
     */
    fun showHideFooter(show: Boolean) {
        if (show) {
            footerView?.visibility = View.VISIBLE
        } else {
            footerView?.visibility = View.GONE
        }
    }

    override fun showNoContentError() {
        super.showNoContentError()
        ivError.setImageResource(R.drawable.icon_no_search_result)
    }

    override fun provideAdapter(): SearchResultAdapter {
        return adapter
    }

    override fun provideViewModel(): SearchResultViewModel {
        return viewModel
    }
}
