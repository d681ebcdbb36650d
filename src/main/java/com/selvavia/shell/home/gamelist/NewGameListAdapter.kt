/*
 * Shows a ranked list of games, numbered from 1, with an optional footer row, and reports clicks
 * and exposure for each entry. The paging base class hands rows to getItemViewType, which picks a
 * game holder or a footer holder by the Data.footer flag; onBindListViewHolder then fills game
 * rows through NewGameItemViewHolder.bind. Each game holder owns one DownloadStateObserver that
 * drives its download button, and the adapter forwards window attach and detach events to it. A
 * single GameListTrackerHelper is tied to the fragment lifecycle at construction and to the
 * RecyclerView on attach, and gets (game, rank) pairs by position through the lambda the adapter
 * passes it.
 */
package com.selvavia.shell.home.gamelist

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.goneIf
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.setDebouncedClickListener
import com.lg.common.paging.ListAdapter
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
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemNewGameItemBinding
import com.selvavia.shell.databinding.ItemTopicDetailFooterBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * fragment supplies the lifecycle for tracking and the view lifecycle for download observers;
 * tabTitle is the rank name written to click logs, and source is both stamped on each game and
 * logged.
 */
class NewGameListAdapter(
    private val fragment: Fragment,
    private val tabTitle: String,
    private val source: String,
) : ListAdapterV2<NewGameListAdapter.Data>(COMPARATOR), ListAdapter.ReachTheEndHandler {

    companion object {
        /**
         * View type codes from getItemViewType; onCreateListViewHolder builds a footer holder for
         * any value other than Type_New.
         */
        const val Type_New = 0
        const val Type_Footer = 1
        /**
         * Rank name logged on clicks when tabTitle is empty.
         */
        private const val DEFAULT_RAB_NAME: String = "新品榜"
        private val COMPARATOR = object : DiffUtil.ItemCallback<Data>() {
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                val oldGame = oldItem.data
                val newGame = newItem.data
                // A row without a game, such as the footer, counts as the same item as any other
                // row, so only game-to-game pairs are compared field by field.
                return if (oldGame == null || newGame == null) {
                    true
                } else {
                    isSameGameInUI(oldGame, newGame)
                }
            }

            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                // Uses the generated equals of the Data class, so the result depends on both the
                // footer flag and Game's own equals.
                return oldItem == newItem
            }
        }

        /**
         * Item identity here needs id, full name, update flag, description, icon and tags to all
         * match; if any of them differs, DiffUtil treats the row as a different item rather than a
         * changed one.
         */
        private fun isSameGameInUI(oldGame: Game, newGame: Game): Boolean {
            val areGameIdTheSame = oldGame.id == newGame.id
            if (!areGameIdTheSame) {
                return false
            }
            val nameIsTheSame = oldGame.fullName == newGame.fullName
            if (!nameIsTheSame) {
                return false
            }
            val isUpdateTheSame = oldGame.isUpdate == newGame.isUpdate
            if (!isUpdateTheSame) {
                return false
            }
            val descTheSame = oldGame.desc == newGame.desc
            if (!descTheSame) {
                return false
            }
            val isIconTheSame = oldGame.icon == newGame.icon
            if (!isIconTheSame) {
                return false
            }
            val oldTags = oldGame.tags
            val newTags = newGame.tags
            // Null and empty are not equal here: a null list against an empty list returns false.
            if (oldTags == null || newTags == null) {
                return oldTags == null && newTags == null
            }
            if (oldTags.size != newTags.size) {
                return false
            }
            // Counts the index positions holding equal tags; for example [a, b] against [a, c]
            // gives count 1, which is not 2, so the games differ.
            var count = 0
            oldTags.forEachIndexed { index, data ->
                if (data == newTags[index]) {
                    count++
                }
            }
            return count == newTags.size
        }
    }

    /**
     * Maps an adapter position to the game shown there with its one-based rank, for example
     * position 4 to (game, 5); a position past the list or a row without a game gives an empty
     * list.
     */
    private val trackerHelper = GameListTrackerHelper(source) {
        val adapter = this
        val gameBean = adapter.dataList.getOrNull(it)
        val game = gameBean?.data
        if (game != null) {
            listOf(game to it + 1)
        } else {
            listOf()
        }
    }

    init {
        // The tracker starts following the fragment lifecycle as soon as the adapter is built.
        fragment.lifecycle.addObserver(trackerHelper)
    }

    /**
     * The adapter serves as its own end handler, giving the text and click behaviour of the
     * end-of-list footer.
     */
    override var reachTheEndHandler: ListAdapter.ReachTheEndHandler? = this

    /**
     * A row with footer set to true is drawn as a footer whatever data holds.
     */
    data class Data(var data: Game? = null, var footer: Boolean = false)

    override fun getItemViewType(item: Data): Int {
        return if (item.footer) Type_Footer else Type_New
    }

    override fun onCreateListViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == Type_New) {
            val binding = ItemNewGameItemBinding.inflate(
                parent.layoutInflater, parent, false
            )
            NewGameItemViewHolder(binding, tabTitle, fragment)
        } else {
            val binding = ItemTopicDetailFooterBinding.inflate(
                parent.layoutInflater, parent, false
            )
            FooterViewHolder(binding)
        }
    }

    /**
     * Footer rows show fixed layout content and need no binding.
     */
    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Data, position: Int) {
        when (holder) {
            is NewGameItemViewHolder -> {
                holder.bind(item, position, source)
            }

            is FooterViewHolder -> {

            }
        }
    }

    /**
     * provide footer
     * */
    override fun provideFooterWhenReachTheEnd(): String {
        return "没有更多内容了哦~"
    }

    /**
     * Clicking the end-of-list footer does nothing.
     */
    override fun onFooterClickWhenReachTheEnd() {}

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Lets the holder's download observer start when its row becomes visible; onDetach below
        // stops it.
        if (holder is NewGameItemViewHolder) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is NewGameItemViewHolder) {
            holder.onDetach()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The tracker gets the RecyclerView here and releases it in onDetachedFromRecyclerView.
        trackerHelper.onAttach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        trackerHelper.onDetach(recyclerView)
    }

    class NewGameItemViewHolder(
        private val binding: ItemNewGameItemBinding,
        private val tabTitle: String,
        private val fragment: Fragment,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One observer per holder, reused across binds; reading viewLifecycleOwner throws if the
         * fragment has no view, so holders must be created while its view exists.
         */
        private val downloadStateObserver = DownloadStateObserver(
            fragment.viewLifecycleOwner,
            DownloadStateUi.Extension()
        )

        fun bind(item: Data, position: Int, source: String) {
            // Rows without a game return without touching any view.
            val game = item.data ?: return
            val rank = position + 1
            // The page source gets the zero-based position as text, so the third row is stamped
            // "2" while its rank shows 3.
            game.putPageSource(
                source,
                "",
                "",
                "-1",
                "",
                position.toString()
            )
            binding.gameIconIv.showGame(game, fragment)
            binding.nameTv.text = game.fullName
            binding.subDescContainer.goneIf(game.tags.isNullOrEmpty())
            binding.tagContainer.goneIf(game.tags.isNullOrEmpty())
            binding.tagContainer.setGameTags(game.tags, textSizeDp = 10f)
            binding.tvSeq.text = rank.toString()
            // Ranks 1 to 3 show a badge image; any higher rank shows the number as text.
            if (rank <= 3) {
                val imgRes = when (rank) {
                    1 -> {
                        R.drawable.ic_label_game_list_1
                    }

                    2 -> {
                        R.drawable.ic_label_game_list_2
                    }

                    else -> {
                        R.drawable.ic_label_game_list_3
                    }
                }
                binding.ivSeq.setImageResource(imgRes)
                // INVISIBLE rather than GONE keeps the slot's space, so names stay aligned whether
                // a badge or a number is shown.
                binding.tvSeq.visibility = View.INVISIBLE
                binding.ivSeq.visibility = View.VISIBLE
            } else {
                binding.tvSeq.visibility = View.VISIBLE
                binding.ivSeq.visibility = View.INVISIBLE
            }
            // With size "120" the text reads "120MB " followed by the brief; with an empty size
            // only the brief is shown.
            binding.descTv.text = if (game.getSize().isEmpty()) {
                game.brief
            } else {
                game.getSize() + "MB" + " " + game.brief
            }
            // Rebinding points the shared observer at the new game, and the callback repaints the
            // button on every state it reports.
            downloadStateObserver.setGame(game) { state ->
                binding.downloadBtn.updateState(state)
            }
            binding.downloadBtn.setDebouncedClickListener {
                // Logged action is the observer's current trigger type, or empty when it has no UI
                // state yet.
                val trigger = downloadStateObserver.downloadStateUi?.triggerType ?: ""
                val tabTitle = tabTitle.ifEmpty { DEFAULT_RAB_NAME }
                LogUtils.logRankGameClick(
                    source = source,
                    rankName = tabTitle,
                    gameId = game.id,
                    gameName = game.name,
                    gameCategory = game.category,
                    tagNameList = game.getTagNameList(),
                    runType = SDGGameController.getRealGameRunTypeText(game),
                    action = trigger,
                    isAppointmentEnable = game.isAppointmentEnable(),
                    adSdkVersion = game.getAdSdkVersion(),
                    nameSuffix = game.nameSuffix,
                    nameTag = game.nameTag
                )
                // The click is logged first, then the observer runs the download action for the
                // current state.
                downloadStateObserver.handleClick(itemView.context)
            }
            binding.root.setOnClickListener {
                // Page-switch data is pushed before the detail screen is opened.
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(game)
                IntentUtils.toGameDetail(it.context, game.id)
                val tabTitle = tabTitle.ifEmpty { DEFAULT_RAB_NAME }
                LogUtils.logRankGameClick(
                    source = source,
                    rankName = tabTitle,
                    gameId = game.id,
                    gameName = game.name,
                    gameCategory = game.category,
                    tagNameList = game.getTagNameList(),
                    runType = SDGGameController.getRealGameRunTypeText(game),
                    action = "进入详情",
                    isAppointmentEnable = game.isAppointmentEnable(),
                    adSdkVersion = game.getAdSdkVersion(),
                    nameSuffix = game.nameSuffix,
                    nameTag = game.nameTag
                )
                // Reports this manual click to the Sensors auto-track helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        /**
         * Called by the adapter from onViewAttachedToWindow.
         */
        fun onAttach() {
            downloadStateObserver.onAttach()
        }

        fun onDetach() {
            downloadStateObserver.onDetach()
        }

    }

    class FooterViewHolder(val binding: ItemTopicDetailFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
