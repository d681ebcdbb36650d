/*
 * Shows the default search page, with history, hot words and hot-rank lists, in one RecyclerView,
 * and turns taps on them into searches or game-detail navigation. The fragment-scoped viewModel
 * loads the list data and reports loading and error state, which onViewCreated binds to the
 * progress bar and error container. Searches go through parentViewModel, which is shared with the
 * activity, so the surrounding search screen runs them. The adapter calls back into the listener
 * methods below for every user action.
 */
package com.selvavia.shell.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.common.extensions.visibleIf
import com.lg.common.utils.KeyboardUtils
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.PageSwitchDataHelper
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.shell.data.SearchHotRank
import com.selvavia.shell.data.SearchHotWord
import com.selvavia.shell.databinding.LayoutSearchDefaultBinding
import com.selvavia.shell.search.adapter.SearchDefaultAdapter
import com.selvavia.shell.search.data.displayText
import com.selvavia.shell.search.viewmodel.SearchDefaultViewModel
import com.selvavia.shell.search.viewmodel.SearchWrapperViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchDefaultFragment : Hilt_SearchDefaultFragment<LayoutSearchDefaultBinding>(), SearchDefaultAdapter.SearchDefaultListener {

    /**
     * Activity-scoped, so it is the same instance other fragments of the hosting activity see; its
     * pageType also drives history refresh here.
     */
    val parentViewModel: SearchWrapperViewModel by activityViewModels()
    val viewModel: SearchDefaultViewModel by viewModels()
    /**
     * Created in onViewCreated; listener callbacks and observers rely on it being set first.
     */
    lateinit var adapter: SearchDefaultAdapter

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): LayoutSearchDefaultBinding {
        // Passing false leaves attaching the view to the fragment framework.
        return LayoutSearchDefaultBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SearchDefaultAdapter(this)
        viewBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvList.adapter = adapter

        // Retry hides the error view before reloading; it reappears only if the error LiveData
        // emits again.
        viewBinding.errorContainer.btnError.setOnClickListener {
            viewBinding.errorContainer.root.visibleIf(false)
            viewModel.loadData()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            viewBinding.errorContainer.root.visibleIf(true)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            // Any event that is not a LoadingEvent with value true hides the progress bar.
            viewBinding.pgListLoading.visibleIf(it is LoadingEvent && it.value)
        }
        viewModel.listData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // 列表数据增多时，滚动到头部
            if (it.size > adapter.currentList.size) {
                viewBinding.rvList.apply {
                    postDelayed({ scrollToPosition(0) }, 50)
                }
            }
        }
        // 切换回默认页面时，重新拉取本地历史数据
        parentViewModel.pageType.observe(viewLifecycleOwner) {
            if (it == SearchWrapperFragment.DisplayType.DEFAULT) {
                viewModel.refreshHistoryData()
            }
        }
        // Runs after all observers are registered, so the first loading, error and list emissions
        // are seen.
        viewModel.loadData()
    }

    override fun onHistoryClick(word: String) {
        parentViewModel.doSearch(SearchWrapperFragment.SearchType.HISTORY, word)
        KeyboardUtils.hideKeyboard(context, viewBinding.root.windowToken) // 收起键盘
    }

    override fun onDeleteHistory() {
        DialogHelper.showDialog(requireContext(), "清空记录", "确定清空历史搜索记录？",
            confirmClickCallback = { viewModel.deleteAllHistory() })
    }

    override fun onRankItemClick(rank: SearchHotRank, itemPosition: Int) {
        // Assumes the entry at itemPosition is a SearchRankGame; any other type makes this cast
        // throw.
        val item = rank.content[itemPosition] as SearchHotRank.SearchRankGame
        LogUtils.logSearchRankClick(rank.name, rank.type, item.displayText, item.tag, itemPosition)
        if (rank.type == "game") {
            // Page data is pushed before opening game detail; for itemPosition 3, sequence becomes
            // "3" and subjectSequence stays "-1".
            val map = hashMapOf<String, String>()
            map["source"] = "热搜榜单"
            map["subjectId"] = ""
            map["subjectType"] = ""
            map["subjectSequence"] = "-1"
            map["sequence"] = itemPosition.toString()
            PageSwitchDataHelper.pushCurrentPageData(map)
            KeyboardUtils.hideKeyboard(context, viewBinding.root.windowToken)
            IntentUtils.toGameDetail(requireContext(), item.gameId, source = "热搜榜单")
        } else {
            // Non-game ranks search by the item's display text instead of navigating.
            parentViewModel.doSearch(SearchWrapperFragment.SearchType.HOT_RANK, item.displayText)
        }
    }

    override fun onHotWordClick(word: SearchHotWord, position: Int) {
        LogUtils.logSearchHotWordClick(word.word, word.tag, position)
        parentViewModel.doSearch(SearchWrapperFragment.SearchType.HOT, word.word)
    }

    override fun onHistoryExpandChanged(expand: Boolean) {
        // Keeps the expand state on the adapter.
        adapter.historyExpand = expand
    }

}
