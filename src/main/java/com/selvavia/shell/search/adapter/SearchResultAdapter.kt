/*
 * Shows search results from SearchResultViewModel in a RecyclerView as three kinds of row: digest
 * rows that hold a game name, blank divider rows and full game rows. getItemViewType picks the
 * kind from whichever field of SearchItemData is set, onCreateListViewHolder inflates the matching
 * holder, and onBindListViewHolder fills it and wires its clicks. A tap on a digest row reruns the
 * search with that name through the SearchWrapperFragment found by tag. A tap on a game row pushes
 * tracking data and opens the game detail page. Each game row's download button is driven by a
 * DownloadStateObserver that the attach and detach callbacks switch on and off.
 */
package com.selvavia.shell.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.goneIf
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.setDebouncedClickListener
import com.lg.common.extensions.visibleIf
import com.lg.common.paging.ListAdapter
import com.lg.common.utils.ActivityHelper
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.setGameTags
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.isAppointmentEnable
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.searchLinks
import com.selvavia.core.extension.getSize
import com.selvavia.core.extension.getTagNameList
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.game.showGame
import com.selvavia.core.scheme.SchemeManager
import com.selvavia.core.widget.BlankDividerViewHolder
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemBlankDividerBinding
import com.selvavia.shell.databinding.ItemGameBinding
import com.selvavia.shell.databinding.ItemSearchDigestBinding
import com.selvavia.shell.databinding.LayoutSearchResultFooterBlankBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.datatrack.DataTrackProvider
import com.selvavia.shell.search.fragment.SearchResultFragment
import com.selvavia.shell.search.fragment.SearchWrapperFragment
import com.selvavia.shell.search.repository.SearchDao
import com.selvavia.shell.search.view.LinkEntryGroup
import com.selvavia.shell.search.viewmodel.SearchResultViewModel

/**
 * mFragment supplies the context, the view lifecycle for download observers and, when it is a
 * SearchResultFragment, the search type for the page source label.
 */
class SearchResultAdapter(
    private val mFragment: Fragment,
    private val mViewModel: SearchResultViewModel
) : ListAdapterV2<SearchResultViewModel.SearchItemData>(DIFF_CALLBACK) {

    companion object {
        /**
         * VIEW_TYPE_DEFAULT is also what onCreateListViewHolder falls back to for any view type it
         * does not recognise.
         */
        const val VIEW_TYPE_DEFAULT = 121
        const val VIEW_TYPE_DIGEST = 123
        const val VIEW_TYPE_DIVIDER = 124
        /**
         * Both margins are lazy, so dip2px runs only on first use. They set the top margin of a
         * game row's divider: 5dp when the row shows link entries and 12dp when it has none.
         */
        private val DEFAULT_PADDING_BOTTOM by lazy { dip2px(5f) }
        private val LINK_PADDING_BOTTOM by lazy { dip2px(12f) }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResultViewModel.SearchItemData>() {

            override fun areItemsTheSame(
                oldItem: SearchResultViewModel.SearchItemData,
                newItem: SearchResultViewModel.SearchItemData,
            ): Boolean {
                // Ids are compared only within the same field, so a game row and a digest row
                // never match even when their ids are equal. The old item's field must be
                // non-null, so an old id of 7 matches only a new item whose field of the same kind
                // also has id 7.
                return (oldItem.defaultSearchItem != null && oldItem.defaultSearchItem?.id == newItem.defaultSearchItem?.id)
                        || (oldItem.digestSearchItem != null && oldItem.digestSearchItem?.id == newItem.digestSearchItem?.id)
                        || oldItem.dividerItem?.equals(newItem.dividerItem) == true
            }

            override fun areContentsTheSame(
                oldItem: SearchResultViewModel.SearchItemData,
                newItem: SearchResultViewModel.SearchItemData,
            ): Boolean {
                // Each clause needs the old field to be non-null, because a null receiver makes
                // the safe call yield null and null is not true. Two items that are both blank in
                // one field therefore do not count as equal through that field.
                return (oldItem.defaultSearchItem?.equals(newItem.defaultSearchItem) == true)
                        || (oldItem.digestSearchItem?.equals(newItem.digestSearchItem) == true)
                        || oldItem.dividerItem?.equals(newItem.dividerItem) == true
            }
        }
    }

    /**
     * The sequence comes from game.localVar and is -1 when the key is absent. Search key and type
     * are read from the view model at log time, not at bind time.
     */
    private fun logSearchGameClick(game: Game, triggerType: String) {
        LogUtils.logSearchList(
            game.id, game.name,
            game.category,
            if (game.isVaGame) "启动" else "下载",
            game.getTagNameList(),
            SDGGameController.getRealGameRunTypeText(game),
            triggerType,
            mViewModel.searchKey,
            mViewModel.searchType.value,
            (game.localVar["sequence"] ?: "-1").toInt(),
            game.isAppointmentEnable(),
            game.nameSuffix, game.nameTag
        )
    }

    /**
     * index is zero-based into game.searchLinks and is logged one-based, so the first link is
     * logged as 1. The same link is then handed to SchemeManager for the jump.
     */
    private fun onQuicklyEntryClick(game: Game, index: Int, position: Int) {
        LogUtils.logSearchQuicklyJump(
            game,
            mViewModel.searchType.value,
            mViewModel.searchKey,
            index + 1,
            game.searchLinks[index].text ?: "",
            position
        )
        SchemeManager.handleShellLinkJump(mFragment.requireContext(), game.searchLinks[index])
    }

    private fun performSearch(keyword: String) {
        // If no fragment has this tag, or it is not a SearchWrapperFragment, the tap does nothing
        // and the keyboard stays open.
        val searchFragment =
            mFragment.activity?.supportFragmentManager?.findFragmentByTag("tag_content_fragment") as? SearchWrapperFragment
        if (searchFragment != null) {
            ActivityHelper.hideKeyboard(mFragment.requireActivity())
            searchFragment.search(SearchWrapperFragment.SearchType.CLICK_DIGEST, keyword)
        }
    }

    /**
     * Counts only data rows, so a list of three games and two dividers gives 3.
     */
    fun getDataCount(): Int {
        return currentList.count {
            it.dividerItem == null
        }
    }

    override fun onBindFooter(holder: ListAdapter.FooterHolder, footerStatus: ListAdapter.FooterStatus) {
        super.onBindFooter(holder, footerStatus)
        // Digest searches keep the base footer untouched. Every other search type hides the
        // default footer text and uses the blank footer below.
        if (mViewModel.searchType == SearchWrapperFragment.SearchType.DIGEST) {
            return
        }
        holder.binding.tvFooter.visibility = View.GONE
        val container = holder.binding.tvFooter.parent as RelativeLayout
        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        var hasContent = false
        // Any ConstraintLayout child is taken as the sign that the blank footer was already added
        // on an earlier bind.
        for (i in 0 until container.childCount) {
            val v = container.getChildAt(i)
            if (v is ConstraintLayout) {
                hasContent = true
            }
        }
        // The blank footer is added once and its binding is kept in the container's tag
        if (!hasContent) {
            val footerBinding = LayoutSearchResultFooterBlankBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )
            container.addView(footerBinding.root)
            container.tag = footerBinding
        }
        // This cast relies on the branch above having stored the binding in the tag. INVISIBLE,
        // unlike GONE, keeps the blank space reserved while more pages may load.
        val footerBinding = container.tag as LayoutSearchResultFooterBlankBinding
        if (footerStatus == ListAdapter.FooterStatus.REACH_THE_END) {
            footerBinding.root.visibility = View.VISIBLE
        } else {
            footerBinding.root.visibility = View.INVISIBLE
        }
    }

    override fun onCreateListViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_DIGEST -> {
                val binding =
                    ItemSearchDigestBinding.inflate(parent.layoutInflater, parent, false)
                viewHolder = SearchGameDigestViewHolder(binding)
            }

            VIEW_TYPE_DIVIDER -> {
                // Divider rows get a fixed height of 8dp.
                viewHolder = BlankDividerViewHolder(
                    DensityHelper.dpToPx(8f),
                    ItemBlankDividerBinding.inflate(parent.layoutInflater, parent, false)
                )
            }

            else -> {
                viewHolder = SimpleGameViewHolder(
                    ItemGameBinding.inflate(parent.layoutInflater, parent, false),
                    mFragment
                )
            }
        }
        return viewHolder
    }

    /**
     * The download observer runs only while its row is on screen. The attach and detach calls must
     * stay paired here, or the observer keeps running, or never starts, for recycled rows.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is SimpleGameViewHolder) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is SimpleGameViewHolder) {
            holder.onDetach()
        }
    }

    override fun getItemViewType(item: SearchResultViewModel.SearchItemData): Int {
        // Digest is checked first, so an item with both a digest and a divider renders as a
        // digest. An item with neither renders as a game row.
        return when {
            item.digestSearchItem != null -> VIEW_TYPE_DIGEST
            item.dividerItem != null -> VIEW_TYPE_DIVIDER
            else -> VIEW_TYPE_DEFAULT
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindListViewHolder(
        holder: RecyclerView.ViewHolder, item: SearchResultViewModel.SearchItemData, position: Int
    ) {
        if (holder is SearchGameDigestViewHolder) {
            val gameData = item.digestSearchItem ?: return
            // The label is built from the raw name parts, and the same string is both searched and
            // logged.
            val name = Game.getFullName(
                gameData._name,
                gameData._nameSuffix,
                gameData._nameTag,
                gameData._nameSuffixSymbol
            )
            holder.binding.gameName.text = name
            holder.binding.root.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so it
                // reflects any shifts since binding.
                DataTrackProvider.clickGameDigestPos = holder.bindingAdapterPosition
                performSearch(name)
                LogUtils.logTermSearchListClick(
                    gameData.id, name, gameData._category ?: "", name,
                    holder.bindingAdapterPosition,
                    gameData._nameSuffix ?: "",
                    gameData._nameTag ?: ""
                )
            }
        } else if (holder is SimpleGameViewHolder) {
            val game = item.defaultSearchItem ?: return
            // The source label is filled only when the host is a SearchResultFragment. The row
            // position is passed as a string.
            game.putPageSource(
                if (mFragment is SearchResultFragment) "游戏搜索->${SearchWrapperFragment.SearchType.fromString(mFragment.mSearchType).toChinese()}" else "",
                "",
                "",
                "-1",
                "",
                position.toString()
            )
            val theBinding = holder.binding
            theBinding.nameTv.text = game.fullName
            theBinding.subDescContainer.goneIf(game.tags.isNullOrEmpty())
            theBinding.tagContainer.goneIf(game.tags.isNullOrEmpty())
            theBinding.tagContainer.setGameTags(game.tags, 10f)
            // The divider shows for every row except the last two positions of dataList. With 10
            // entries, positions 0 to 7 show it, while 8 and 9 do not.
            theBinding.gameDivider.visibleIf(position < dataList.size - 2)
            // The size appears in MB before the brief only when getSize returns a non-empty
            // string.
            theBinding.descTv.text = if (game.getSize().isEmpty()) {
                game.brief
            } else "${game.getSize()}MB ${game.brief}"
            theBinding.gameIconIv.showGame(game, mFragment)
            val searchLinks = game.searchLinks
            theBinding.llEntries.visibleIf(searchLinks.isNotEmpty())
            (theBinding.gameDivider.layoutParams as LinearLayout.LayoutParams).topMargin =
                if (searchLinks.isEmpty()) LINK_PADDING_BOTTOM else DEFAULT_PADDING_BOTTOM
            // Each link becomes an entry whose callback receives that entry's index, which
            // onQuicklyEntryClick uses to look up the same link in game.searchLinks.
            val entryDataList = arrayListOf<LinkEntryGroup.EntryData>()
            searchLinks.forEach { e ->
                entryDataList.add(LinkEntryGroup.EntryData(e.text ?: "") { index ->
                    onQuicklyEntryClick(game, index, position)
                })
            }
            theBinding.llEntries.setEntries(entryDataList)
            // The button tap is logged with the trigger type of the download state that is current
            // at tap time.
            holder.subscribeStateUi(game) {
                logSearchGameClick(game, it.triggerType)
            }
            holder.binding.root.setOnClickListener {
                // -1 marks this navigation as not coming from a digest row, which overrides any
                // value a digest tap left behind.
                DataTrackProvider.clickGameDigestPos = -1
                val map = hashMapOf<String, String>().apply {
                    put("source", "游戏搜索->${mViewModel.searchType.toChinese()}")
                    put("searchKey", mViewModel.searchKey)
                    put("searchType", mViewModel.searchType.value)
                    put("resultSequence", game.localVar["sequence"] ?: "-1")
                }
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(game, map)
                IntentUtils.toGameDetail(
                    it.context,
                    game.id,
                    source = "游戏搜索->${mViewModel.searchType.toChinese()}"
                )
                // Only in digest searches is the search key saved through SearchDao when a game is
                // opened.
                if (mViewModel.searchType == SearchWrapperFragment.SearchType.DIGEST) {
                    SearchDao.add(mViewModel.searchKey)
                }
                logSearchGameClick(game, "进入详情")
            }
        }
    }

    /**
     * Inner class only for its position in the adapter; it holds nothing but the digest row
     * binding.
     */
    private inner class SearchGameDigestViewHolder(val binding: ItemSearchDigestBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SimpleGameViewHolder(
        val binding: ItemGameBinding, private val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The observer is tied to the fragment's view lifecycle, so holders can only be created
         * while that view exists.
         */
        private val downloadStateObserver =
            DownloadStateObserver(fragment.viewLifecycleOwner)

        fun onAttach() {
            downloadStateObserver.onAttach()
        }

        fun onDetach() {
            downloadStateObserver.onDetach()
        }

        fun subscribeStateUi(game: Game, clickListener: (DownloadStateUi) -> Unit) {
            // Each bind points the observer at the new game, so a recycled holder stops updating
            // the button for its previous game.
            downloadStateObserver.setGame(game) {
                binding.downloadBtn.updateState(it)
            }
            binding.downloadBtn.setDebouncedClickListener {
                // The listener runs only when a download state is already known, while handleClick
                // runs on every tap.
                downloadStateObserver.downloadStateUi?.let {
                    clickListener(it)
                }
                downloadStateObserver.handleClick(itemView.context)
            }
        }
    }
}
