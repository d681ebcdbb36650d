/*
 * Feeds a RecyclerView with a hot-game ranking: one header row shows the top three games, ordinary
 * rows show one ranked game each, and an optional footer row ends the list. Each row is a Data
 * whose filled field picks its view type and holder, and the holders tie download buttons to
 * DownloadStateObserver instances that follow window attach and detach. GameListTrackerHelper is
 * registered with the fragment lifecycle, follows the RecyclerView through attach and detach, and
 * asks the adapter which ranked games sit at a position. submitList refreshes the diff and then
 * tells that helper to prepare its logs.
 */
package com.selvavia.shell.home.gamelist

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.goneIf
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.setDebouncedClickListener
import com.lg.common.paging.ListAdapter
import com.lg.common.widget.GameIconView
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.setGameTags
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.isAppointmentEnable
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.extension.getAdSdkVersion
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.category
import com.selvavia.core.extension.desc
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.getSize
import com.selvavia.core.extension.getTagNameList
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.game.showGame
import com.selvavia.core.widget.ProgressView
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemHotGameHonorBinding
import com.selvavia.shell.databinding.ItemHotGameItemBinding
import com.selvavia.shell.databinding.ItemTopicDetailFooterBinding
import com.selvavia.shell.datatrack.DataTrackHelper

/**
 * The adapter passes itself as the reach-the-end handler, so it supplies the footer text and the
 * footer click behaviour.
 */
class HotGameListAdapter(
    private val fragment: Fragment,
    private val source: String
) : ListAdapterV2<HotGameListAdapter.Data>(COMPARATOR), ListAdapter.ReachTheEndHandler {

    /**
     * Points at this adapter, so the overrides at the bottom of the class take effect.
     */
    override var reachTheEndHandler: ListAdapter.ReachTheEndHandler? = this


    /**
     * Only one field is meant to be used per row: dataList for the top-three header, data for a
     * single ranked game, or footer for the end row.
     */
    data class Data(
        var data: Game? = null,
        var dataList: List<Game>? = null,
        var footer: Boolean = false
    )

    /**
     * Turns an adapter position into (game, 1-based rank) pairs. A header row with three games
     * gives ranks 1, 2 and 3. A single-game row at position 1 gives rank 3 + 1 = 4. An
     * out-of-range position, or a row with neither field set, gives an empty list.
     */
    private val trackHelper = GameListTrackerHelper(source) { pos ->
        val data = this.dataList.getOrNull(pos)
        data?.dataList?.mapIndexed { index: Int, game: Game ->
            game to (index + 1)
        } ?: data?.data?.let {
            listOf(it to TOP_GAME_COUNT + pos)
        } ?: emptyList()
    }

    init {
        // Registered at construction, so the helper follows the fragment lifecycle for as long as
        // the fragment lives, not only while the RecyclerView is attached.
        fragment.lifecycle.addObserver(trackHelper)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Hands the RecyclerView to the tracker so it can work out which rows are on screen.
        trackHelper.onAttach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        trackHelper.onDetach(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Starts download-state observation for holders that have an observer; footer holders have
        // none and are ignored.
        when (holder) {
            is HotGameHonorViewHolder -> holder.onAttach()
            is HotGameItemViewHolder -> holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is HotGameHonorViewHolder -> holder.onDetach()
            is HotGameItemViewHolder -> holder.onDetach()
        }
    }

    override fun submitList(list: List<Data>) {
        super.submitList(list)
        // Runs after the base submission, so the tracker prepares its logs against the list that
        // was just submitted.
        trackHelper.prepareLog()
    }

    /**
     * Follows the same rules as COMPARATOR.areItemsTheSame. Two header rows match only if every
     * game matches in order, two single-game rows match if their games match, and any other
     * pairing falls through to true.
     */
    fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
        if (oldItem.dataList != null && newItem.dataList != null) {
            if (oldItem.dataList!!.size == newItem.dataList!!.size) {
                var sameCount = 0
                oldItem.dataList?.forEachIndexed { index, game ->
                    if (isSameGameInUI(game, newItem.dataList!![index])) sameCount++
                }
                // Lists of equal size match only when every index pair passes isSameGameInUI, for
                // example 3 of 3.
                return sameCount == newItem.dataList!!.size
            }
            return false
        }
        if (oldItem.data != null && newItem.data != null) {
            return isSameGameInUI(oldItem.data!!, newItem.data!!)
        }
        // Reached when the two rows do not both hold a list or both hold a game, for example two
        // footers.
        return true
    }

    /**
     * Compares only the fields a row shows on screen: id, full name, update flag, description and
     * icon, then the tags in order.
     */
    private fun isSameGameInUI(oldGame: Game, newGame: Game): Boolean {
        if (oldGame.id == newGame.id &&
            oldGame.fullName == newGame.fullName &&
            oldGame.isUpdate == newGame.isUpdate &&
            oldGame.desc == newGame.desc &&
            oldGame.icon == newGame.icon
        ) {
            // Tag lists must match element by element at the same index, so the same tags in
            // another order count as different.
            if (oldGame.tags != null && newGame.tags != null && oldGame.tags!!.size == newGame.tags!!.size) {
                var sameCount = 0
                oldGame.tags!!.forEachIndexed { index, tag ->
                    if (tag == newGame.tags!![index]) sameCount++
                }
                return sameCount == newGame.tags!!.size
            }
            // One null tag list against a non-null one fails here, even if the non-null list is
            // empty.
            return oldGame.tags == null && newGame.tags == null
        }
        return false
    }


    override fun getItemViewType(item: Data): Int {
        return when {
            // dataList is checked first, so a row with both dataList and footer set is drawn as
            // the header.
            item.dataList != null -> Type_Hot
            item.footer -> Type_Footer
            else -> Type_Normal
        }
    }

    override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type outside the three known ones falls back to an ordinary game row holder.
        return when (viewType) {
            Type_Hot -> HotGameHonorViewHolder(
                ItemHotGameHonorBinding.inflate(parent.layoutInflater, parent, false),
                fragment
            )

            Type_Normal -> HotGameItemViewHolder(
                ItemHotGameItemBinding.inflate(parent.layoutInflater, parent, false),
                fragment
            )

            Type_Footer -> FooterViewHolder(
                ItemTopicDetailFooterBinding.inflate(parent.layoutInflater, parent, false)
            )

            else -> HotGameItemViewHolder(
                ItemHotGameItemBinding.inflate(parent.layoutInflater, parent, false),
                fragment
            )
        }
    }

    /**
     * Footer holders get no binding; their layout is shown as inflated.
     */
    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Data, position: Int) {
        when (holder) {
            is HotGameHonorViewHolder -> {
                holder.bind(item, position, source)
            }

            is HotGameItemViewHolder -> {
                holder.bind(item, position, source)
            }
        }
    }

    /**
     * A tap on the end footer does nothing.
     */
    override fun onFooterClickWhenReachTheEnd() {}

    /**
     * The end-of-list text used by the reach-the-end footer.
     */
    override fun provideFooterWhenReachTheEnd(): String {
        return "没有更多内容了哦~"
    }

    /**
     * The header holder splits one layout into three slot holders. Each slot keeps its own
     * download observer, and each is bound to the game at the same index.
     */
    class HotGameHonorViewHolder constructor(
        val binding: ItemHotGameHonorBinding,
        fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * topLevel is this slot's 0-based index. It sets the top-rank style of the download button
         * and decides whether the slot shows for a given list size.
         */
        class ChildViewHolder constructor(
            private val topLevel: Int,
            private val ivBackground: ImageView,
            private val ivIcon: GameIconView,
            private val tvName: TextView,
            private val progressView: ProgressView,
            private val fragment: Fragment
        ) {
            /**
             * Created from the fragment's view lifecycle owner, so the fragment view must already
             * exist when the holder is built.
             */
            private val downloadStateObserver = DownloadStateObserver(
                fragment.viewLifecycleOwner,
                DownloadStateUi.Extension(useTopStyle = true, topLevel = topLevel)
            )

            fun onAttach() {
                downloadStateObserver.onAttach()
            }

            fun onDetach() {
                downloadStateObserver.onDetach()
            }

            fun bind(game: Game, index: Int, source: String) {
                // Records the page source with this slot's 0-based index as the position.
                game.putPageSource(source, "", "", "-1", "", index.toString())
                ivIcon.showGame(game, fragment)
                tvName.text = game.fullName
                // From now on, download state changes for this game are drawn through the progress
                // view's updateState.
                downloadStateObserver.setGame(game, progressView::updateState)
                // Logs the rank click only when a download UI state is available, taking its
                // trigger type from that state, and then lets the observer handle the click
                // whether or not it logged.
                progressView.setDebouncedClickListener {
                    downloadStateObserver.downloadStateUi?.let {
                        LogUtils.logRankGameClick(
                            source = source,
                            rankName = "热门榜",
                            game.id,
                            game.name,
                            game.category,
                            game.getTagNameList(),
                            SDGGameController.getRealGameRunTypeText(game),
                            it.triggerType,
                            game.isAppointmentEnable(),
                            game.getAdSdkVersion(),
                            game.nameSuffix, game.nameTag
                        )
                    }

                    downloadStateObserver.handleClick(progressView.context)
                }
                // A tap on the slot background pushes page-switch tracking data and opens the game
                // detail page, without logging a rank click.
                ivBackground.setOnClickListener {
                    DataTrackHelper.wrapGameToPageSwitchDataAndPush(game)
                    IntentUtils.toGameDetail(it.context, game.id)
                }
            }

            /**
             * The slot shows only when the list holds more entries than its index. With 2 games,
             * slots 0 and 1 show and slot 2 is hidden. INVISIBLE keeps the three-column spacing in
             * place.
             */
            fun visible(dataSize: Int) {
                if (dataSize > topLevel) {
                    ivBackground.visibility = View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    tvName.visibility = View.VISIBLE
                    progressView.visibility = View.VISIBLE
                } else {
                    ivBackground.visibility = View.INVISIBLE
                    ivIcon.visibility = View.INVISIBLE
                    tvName.visibility = View.INVISIBLE
                    progressView.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Slot order matches rank order: the first, second and third views get top levels 0, 1 and
         * 2.
         */
        private val children = listOf<ChildViewHolder>(
            ChildViewHolder(
                0,
                binding.bgFirst,
                binding.icon1,
                binding.appName1,
                binding.downloadBtn1,
                fragment
            ),
            ChildViewHolder(
                1,
                binding.bgSecond,
                binding.icon2,
                binding.appName2,
                binding.downloadBtn2,
                fragment
            ),
            ChildViewHolder(
                2,
                binding.bgThird,
                binding.icon3,
                binding.appName3,
                binding.downloadBtn3,
                fragment
            )
        )

        /* 只有第一项绑定榜首游戏列表 */
        fun bind(item: Data, position: Int, source: String) {
            // The top-three header is bound only at adapter position 0; at any other position the
            // holder keeps its old views.
            if (position != 0) return
            // The visibility of every slot is set first, so slots left over from an earlier,
            // longer list are hidden before the games are bound.
            var index = 0
            val dataSize = item.dataList?.size ?: 0
            children.forEach {
                it.visible(dataSize)
            }
            item.dataList?.forEach {
                // index++ moves to the next slot, so index - 1 is the slot just picked. getOrNull
                // skips any game beyond the third.
                children.getOrNull(index++)?.bind(it, index - 1, source)
            }
        }

        /**
         * Attach and detach go to all three slot observers together.
         */
        fun onAttach() {
            children.forEach {
                it.onAttach()
            }
        }

        fun onDetach() {
            children.forEach {
                it.onDetach()
            }
        }
    }

    /**
     * Holder for a single ranked game below the top three, with one download observer.
     */
    class HotGameItemViewHolder constructor(
        val binding: ItemHotGameItemBinding,
        private val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Like the slot observer, this needs the fragment's view lifecycle owner when the holder
         * is created.
         */
        private val downloadStateObserver =
            DownloadStateObserver(fragment.viewLifecycleOwner, DownloadStateUi.Extension())

        fun onAttach() {
            downloadStateObserver.onAttach()
        }

        fun onDetach() {
            downloadStateObserver.onDetach()
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: Data, position: Int, source: String) {
            // Position 0 is the header, so position 1 shows rank 4. The number is set before the
            // null check, so it shows even when the row has no game.
            binding.tvSeq.text = (position + 3).toString()
            // Without a game, the rest of the row keeps whatever an earlier binding left in it.
            val game = item.data ?: return
            // The 0-based list index is passed as the page source position: position 1 gives 3,
            // after the three header games at 0 to 2.
            game.putPageSource(source, "", "", "-1", "", (position + TOP_GAME_COUNT - 1).toString())
            binding.nameTv.text = game.fullName
            // When there are no tags, both the sub-description container and the tag container are
            // removed from the layout.
            binding.subDescContainer.goneIf(game.tags.isNullOrEmpty())
            binding.tagContainer.goneIf(game.tags.isNullOrEmpty())
            if (!game.tags.isNullOrEmpty()) {
                binding.tagContainer.setGameTags(game.tags)
            }
            // With a size such as "120" the text reads "120MB " followed by the brief; with an
            // empty size only the brief shows.
            binding.descTv.text =
                if (game.getSize().isEmpty()) game.brief else "${game.getSize()}MB ${game.brief}"
            binding.gameIconIv.showGame(game, fragment)
            // The listeners below are set again on every bind, so each one captures the game bound
            // now and not a recycled row's game.
            downloadStateObserver.setGame(game, binding.downloadBtn::updateState)
            binding.downloadBtn.setDebouncedClickListener {
                downloadStateObserver.downloadStateUi?.let {
                    LogUtils.logRankGameClick(
                        source = source,
                        rankName = "热门榜",
                        game.id,
                        game.name,
                        game.category,
                        game.getTagNameList(),
                        SDGGameController.getRealGameRunTypeText(game),
                        it.triggerType,
                        game.isAppointmentEnable(),
                        game.getAdSdkVersion(),
                        game.nameSuffix, game.nameTag
                    )
                }

                downloadStateObserver.handleClick(binding.root.context)
            }
            // A tap on the row opens the detail page and also logs a rank click with a fixed
            // trigger label, unlike the header slots, whose background tap does not log.
            binding.root.setOnClickListener {
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(game)
                IntentUtils.toGameDetail(it.context, game.id)
                LogUtils.logRankGameClick(
                    source = source,
                    rankName = "热门榜",
                    game.id,
                    game.name,
                    game.category,
                    game.getTagNameList(),
                    SDGGameController.getRealGameRunTypeText(game),
                    "进入详情",
                    game.isAppointmentEnable(),
                    game.getAdSdkVersion(),
                    game.nameSuffix, game.nameTag
                )
            }

        }
    }

    class FooterViewHolder constructor(val binding: ItemTopicDetailFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The number of header slots, used to turn single-row positions into ranks and list
         * indices.
         */
        internal const val TOP_GAME_COUNT = 3
        const val Type_Hot = 0
        const val Type_Normal = 1
        const val Type_Footer = 2
        /**
         * The diff callback given to the base adapter; it decides which rows DiffUtil treats as
         * the same or changed.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Data>() {
            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                // Uses data-class equality over data, dataList and footer, so it depends on how
                // Game defines equals.
                return oldItem == newItem
            }

            // Same matching rules as the adapter's own areItemsTheSame above.
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                if (oldItem.dataList != null && newItem.dataList != null) {
                    if (oldItem.dataList!!.size == newItem.dataList!!.size) {
                        var sameCount = 0
                        oldItem.dataList?.forEachIndexed { index, game ->
                            if (isSameGameInUI(game, newItem.dataList!![index])) sameCount++
                        }
                        return sameCount == newItem.dataList!!.size
                    }
                    return false
                }
                if (oldItem.data != null && newItem.data != null) {
                    return isSameGameInUI(oldItem.data!!, newItem.data!!)
                }
                // Pairs that are not both lists or both games, such as two footers, are treated as
                // the same row.
                return true
            }
        }

        /**
         * Same field-by-field check as the adapter's private isSameGameInUI, kept here so the
         * companion's comparator can use it.
         */
        private fun isSameGameInUI(oldGame: Game, newGame: Game): Boolean {
            if (oldGame.id == newGame.id &&
                oldGame.fullName == newGame.fullName &&
                oldGame.isUpdate == newGame.isUpdate &&
                oldGame.desc == newGame.desc &&
                oldGame.icon == newGame.icon
            ) {
                if (oldGame.tags != null && newGame.tags != null && oldGame.tags!!.size == newGame.tags!!.size) {
                    var sameCount = 0
                    oldGame.tags!!.forEachIndexed { index, tag ->
                        if (tag == newGame.tags!![index]) sameCount++
                    }
                    return sameCount == newGame.tags!!.size
                }
                // Unequal tag counts, or exactly one null tag list, make the games differ.
                return oldGame.tags == null && newGame.tags == null
            }
            return false
        }
    }
}
