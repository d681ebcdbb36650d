/*
 * Shows search results for a key and type taken from the fragment arguments, passing them to a
 * view model and adapter that the base class gets through provideAdapter and provideViewModel.
 * Arguments are read in onCreate before super runs, and setParams can replace them later,
 * refreshing only while the fragment is added. A scroll listener and showData show or hide a
 * floating feedback footer, but only for non-digest searches. Empty results restyle the base error
 * view with an apply button, and both the result and empty paths log search statistics and reset
 * the shared clickGameDigestPos to -1.
 */
package com.selvavia.shell.search.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.id
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.datatrack.DataTrackProvider
import com.selvavia.shell.dialog.SearchFeedbackDialogFragment
import com.selvavia.shell.search.adapter.SearchResultAdapter
import com.selvavia.shell.search.fragment.SearchWrapperFragment.SearchType
import com.selvavia.shell.search.viewmodel.SearchResultViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment(R.layout.search_result_fragment) {
    companion object {
        const val ERROR_BUTTON_APPLY_FOR_GAME = "游戏申请"
        /**
         * The footer appears once the first fully visible item index exceeds this value plus one,
         * so from index 8 onward.
         */
        const val MAX_SCROLL_POSITION = 6
    }

    val viewModel: SearchResultViewModel by viewModels()
    /**
     * Built on first access, and getDataCount and provideAdapter both return this same instance.
     */
    val adapter by lazy { SearchResultAdapter(this, viewModel) }

    var footerView: View? = null
    var btnSecond: View? = null

    /**
     * Kept in step with the arguments by onCreate and setParams, and a missing argument becomes an
     * empty string.
     */
    var mSearchKey: String = ""
    var mSearchType: String = ""

    override fun getDataCount(): Int {
        return adapter.getDataCount()
    }

    /**
     * True for every type except DIGEST, including an empty type string.
     */
    fun isShowingSearchResult() = mSearchType != SearchType.DIGEST.value

    override fun onCreate(savedInstanceState: Bundle?) {
        mSearchKey = arguments?.getString("search_key") ?: ""
        mSearchType = arguments?.getString("search_type") ?: ""
        // The view model receives the key and type before super.onCreate runs, so anything the
        // base class does there already sees them.
        viewModel.searchKey = mSearchKey
        viewModel.searchType = SearchType.fromString(mSearchType)
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addFooter(view)
    }

    private fun addFooter(rootView: View) {
        // If the layout has no such view, footerView stays null and showHideFooter does nothing.
        footerView = rootView.findViewById(R.id.floatingHandler)
        btnSecond = footerView?.findViewById(R.id.btnSecond)
        btnSecond?.setOnClickListener {
            val list = viewModel.listLiveData.value as ArrayList<Game>
            // The feedback dialog receives the key together with the ids of the games currently
            // loaded.
            SearchFeedbackDialogFragment.show(
                it.context,
                viewModel.searchKey,
                "有结果",
                list.map { it.id }
            )
        }
        mRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isShowingSearchResult()) {
                        return
                    }
                    val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                    val firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastIndex = layoutManager.findLastVisibleItemPosition()
                    // Show the footer once scrolled past the threshold or when the last item is visible
                    if (firstIndex > MAX_SCROLL_POSITION + 1) {
                        showHideFooter(true)
                    } else {
                        if (adapter.itemCount - 1 == lastIndex) {
                            showHideFooter(true)
                        } else {
                            showHideFooter(false)
                        }
                    }
                }
            })
    }

    override fun setNoContentErrorText() {
        // Resets the shared digest click position to -1, the same value showData sets after
        // logging.
        DataTrackProvider.clickGameDigestPos = -1
        mErrorTv.text = "暂时找不到符合的内容~\n可以试试完整输入游戏名字或提交申请"
        (mErrorBtn.parent as View).setPadding(0, 0, 0, 0)
        val params = mErrorBtn.layoutParams as ViewGroup.MarginLayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mErrorBtn.updatePadding(left = dip2px(16f), right = dip2px(16f), top = dip2px(8f), bottom = dip2px(8f))
        mErrorBtn.includeFontPadding = false
        params.topMargin = dip2px(24f)
        showErrorBtn(ERROR_BUTTON_APPLY_FOR_GAME) {
            SearchFeedbackDialogFragment.show(
                it.context,
                mSearchKey,
                "无结果"
            )
        }
        LogUtils.logSearchReturnEmpty(mSearchKey, mSearchType)
        // Safe cast, so the count is logged only when the value is an ArrayList.
        val list = viewModel.listLiveData.value as? ArrayList<*>
        list?.let {
            LogUtils.logTermSearch(mSearchType, it.size, mSearchKey, false)
        }
    }

    override fun provideAdapter(): SearchResultAdapter {
        return adapter
    }

    override fun provideViewModel(): SearchResultViewModel {
        return viewModel
    }

    override fun showData() {
        super.showData()
        val list = viewModel.listLiveData.value as ArrayList<Game>
        LogUtils.logTermSearch(mSearchType, list.size, mSearchKey, true)
        LogUtils.logSearch(mSearchKey, DataTrackProvider.clickGameDigestPos, list.size, mSearchType)
        // The position is cleared after logSearch uses it, so one click is reported once.
        if (DataTrackProvider.clickGameDigestPos != -1) {
            DataTrackProvider.clickGameDigestPos = -1
        }
        if (viewModel.isFirstPage()) {
            if (isShowingSearchResult()) {
                // The check is posted so that it runs after layout and reads positions for the new
                // data, and it runs only on the first page. With 10 data items, a last visible
                // position of 10 or more shows the footer, while 9 or less, or -1, hides it.
                mRecyclerView.post {
                    val lastPos = (mRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.findLastVisibleItemPosition()
                    val last = adapter.dataList.size
                    lastPos?.let {
                        if (lastPos < last) {
                            showHideFooter(false)
                        } else {
                            showHideFooter(true)
                        }
                    }
                }
            }
        }
    }

    fun setParams(key: String, type: String) {
        // The values are stored in the arguments so that a later onCreate reads the same key and
        // type.
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString("search_key", key)
        arguments?.putString("search_type", type)
        mSearchKey = key
        mSearchType = type
        // Before the fragment is added, only the fields and arguments change, and onCreate passes
        // them to the view model.
        if (isAdded) {
            viewModel.searchKey = key
            viewModel.searchType = SearchType.fromString(type)
            viewModel.refresh()
        }
    }

    fun showHideFooter(showFooterView: Boolean = false) {
        if (showFooterView) {
            footerView?.visibility = View.VISIBLE
        } else {
            footerView?.visibility = View.GONE
        }
    }

    override fun showNoContentError() {
        super.showNoContentError()
        // Replaces the error image after super has set up the empty-state view.
        ivError.setImageResource(R.drawable.ic_search_result_empty)
    }
}
