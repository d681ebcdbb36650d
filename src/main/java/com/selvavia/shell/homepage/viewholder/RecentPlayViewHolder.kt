/*
 * Shows the home page's recently played module as a horizontal strip inside a container view
 * holder. The outer onBindViewHolder checks whether any entry has a download entity, then sets
 * visibility and margins from that and passes the module data to a private list adapter. That
 * adapter diffs entries by entity id and, based on each entry's type, builds either a game cell or
 * a hint cell. Each game cell binds a DownloadStateObserver to its game, so the progress bar and
 * the click action follow the current download state. The adapter's moduleData is set in setData
 * before submitList runs, and onCreateViewHolder reads it when it builds game cells.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.toDrawable
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.ui.DownloadCopping
import com.selvavia.core.download.ui.DownloadDownloaded
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadInstalled
import com.selvavia.core.download.ui.DownloadPaused
import com.selvavia.core.download.ui.DownloadQueued
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.ui.DownloadUnknown
import com.selvavia.core.download.ui.DownloadUnzipping
import com.selvavia.core.download.ui.DownloadWaitingWifi
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.isVaDownloaded
import com.selvavia.core.extension.setElevationWithShadowColor
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.category
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.game.showGame
import com.selvavia.core.widget.recycleview.LifecycleListAdapter
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.HomePageRecentlyPlayAreaBinding
import com.selvavia.shell.databinding.ItemRecentlyPlayedGameBinding
import com.selvavia.shell.databinding.ItemRecentlyPlayedHeaderGreyBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.homepage.DownloadStateHelperAdapterLifecycle
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageDownloadStateInterface

/**
 * Outer holder for the module; the horizontal child list inside it does the real content work.
 */
class RecentPlayViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: HomePageRecentlyPlayAreaBinding,
) : HomePageContainerViewHolder(
    homePageConfigure,
    fragment,
    null,
    binding.root,
    false
) {

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): RecentPlayViewHolder {
            // The inflated view is not attached to the parent, because RecyclerView attaches
            // holder views itself.
            val binding =
                HomePageRecentlyPlayAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecentPlayViewHolder(homePageConfigure, fragment, binding)
        }
    }

    /**
     * Created once per outer holder, so diff state and the registered lifecycle persist across
     * rebinds of this module.
     */
    private val childAdapter: ChildAdapter

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        childAdapter = ChildAdapter(fragment)
    }

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The adapter is attached only on the first bind. Later binds reuse it, so new lists are
        // diffed against the current one instead of replacing the whole strip.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = childAdapter
        }
        // This is true only when the list is non-null and has at least one entry with an entity. A
        // null list, or a list holding only a hint entry, yields false and hides the strip.
        val hasGame = data.recentPlayList?.any { it.isGame } == true
        val params = binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams
        // A visible strip gets 16dp above and below it. A hidden one gets 0, so the collapsed
        // module adds no vertical space.
        val dpI = if (hasGame) 16.dpI else 0
        // If the params are not MarginLayoutParams, the cast gives null and the margins are left
        // unchanged. Assigning the params back is what makes the view apply the new margins.
        params?.also {
            it.topMargin = dpI
            it.bottomMargin = dpI
            binding.recyclerView.layoutParams = it
        }
        if (hasGame) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.setElevationWithShadowColor(16.dpF, 2.dpF)
            // The adapter is updated only when there is a game to show. When the strip is hidden,
            // it keeps its previous list.
            childAdapter.setData(data)
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Builds hint cells or game cells for each entry; entries are compared with COMPARATOR.
     */
    private class ChildAdapter(private val fragment: Fragment) :
        LifecycleListAdapter<RecentPlayData, RecyclerView.ViewHolder>(COMPARATOR) {


        /**
         * Read by onCreateViewHolder for every new game cell. Reading it before setData has run
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var moduleData: HomePageData

        init {
            registerLifecycle(DownloadStateHelperAdapterLifecycle())
        }


        /**
         * Captures the moduleData that was current when the cell was created and uses it for
         * page-source tagging on every later bind.
         */
        private class ChildGameViewHolder(
            private val binding: ItemRecentlyPlayedGameBinding,
            private val moduleData: HomePageData,
            private val fragment: Fragment
        ) : RecyclerView.ViewHolder(binding.root), HomePageDownloadStateInterface {

            /**
             * There is one observer per cell, tied to the fragment's view lifecycle. Reading
             * viewLifecycleOwner requires the fragment's view to exist when the cell is created.
             */
            override val downloadStateObserver: DownloadStateObserver =
                DownloadStateObserver(fragment.viewLifecycleOwner)

            companion object {
                fun from(
                    moduleData: HomePageData,
                    parent: ViewGroup,
                    fragment: Fragment
                ): ChildGameViewHolder {
                    val binding = ItemRecentlyPlayedGameBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    return ChildGameViewHolder(binding, moduleData, fragment)
                }
            }

            /**
             * Runs on every bind: setGame retargets the observer to the new game, and the click
             * listener is replaced, so a recycled cell never acts on its previous game.
             */
            private fun subscribeDownloadState(game: Game) {
                downloadStateObserver.setGame(game) { stateUi ->
                    updateButtonUi(stateUi)
                }
                binding.root.setOnClickListener {


                    // Logging happens only for installed or downloaded games, and before the click
                    // is dispatched below.
                    if (downloadStateObserver.downloadStateUi is DownloadInstalled || downloadStateObserver.downloadStateUi is DownloadDownloaded) {
                        LogUtils.logRecentlyPlaying(
                            clickButtonName = "游戏icon",
                            gameId = game.id,
                            gameName = game.name,
                            gameTagName = game.category,
                            gameNameSuffix = game.nameSuffix,
                            gameNameLabel = game.nameTag
                        )
                    }
                    // While a download is waiting, queued or in progress, a tap opens the game
                    // detail page. Every other state, paused included, goes to the observer's
                    // handleClick.
                    if (
                        downloadStateObserver.downloadStateUi is DownloadWaitingWifi
                        || downloadStateObserver.downloadStateUi is DownloadQueued
                        || downloadStateObserver.downloadStateUi is DownloadDownloading
                        || downloadStateObserver.downloadStateUi is DownloadCopping
                        || downloadStateObserver.downloadStateUi is DownloadUnzipping
                    ) {
                        val pageSource = HashMap<String, String>()
                        pageSource["source"] = "游玩历史"
                        // The game's page-switch data is pushed before navigating to the detail
                        // page.
                        DataTrackHelper.wrapGameToPageSwitchDataAndPush(game)

                        IntentUtils.toGameDetail(it.context, game.id)
                    } else {
                        downloadStateObserver.handleClick(binding.root.context)
                    }
                }
            }

            /**
             * States that match neither branch, such as queued or unzipping, leave the icon
             * background and progress bar as the previous state left them.
             */
            private fun updateButtonUi(stateUi: DownloadStateUi) {
                // 游戏下载完成或游戏已安装不展示进度条
                if (stateUi is DownloadDownloaded || stateUi is DownloadUnknown || stateUi is DownloadInstalled) {
                    binding.iconBG.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }
                if (stateUi is DownloadDownloading || stateUi is DownloadPaused) {
                    binding.iconBG.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    val progressActiveId = R.drawable.bg_horizontal_progressbar
                    val progressInactiveId = R.drawable.bg_horizontal_progressbar_inactive
                    // A running download shows the active drawable; a paused one shows the
                    // inactive drawable.
                    val drawableId =
                        if (stateUi is DownloadDownloading) progressActiveId else progressInactiveId
                    binding.progressBar.progressDrawable =
                        drawableId.toDrawable(binding.root.context)
                    // Only Downloading and Paused reach this block. The else branch exists only
                    // because a when used as an expression must cover every case.
                    binding.progressBar.progress = when (stateUi) {
                        is DownloadDownloading -> stateUi.progress.toInt()
                        is DownloadPaused -> stateUi.progress.toInt()
                        else -> 0
                    }
                }
            }

            fun onBind(item: RecentPlayData, position: Int) {
                // An entry without an entity returns before any view is touched.
                val entity = item.entity ?: return

                // This is a hard cast, so the layout must give wrapperBg margin params. Size,
                // margin, padding and background are reset on every bind.
                val params = binding.wrapperBg.layoutParams as ViewGroup.MarginLayoutParams
                params.width = dip2px(82f)
                params.height = dip2px(96f)
                params.marginStart = dip2px(0f)

                binding.wrapperBg.setPadding(0, 0, 0, 0)
                binding.wrapperBg.setBackgroundColor(Color.TRANSPARENT)
                val game = entity.toGame()
                // The page source records the module's id, name and location plus this cell's
                // adapter position as text; the third cell gets "2".
                game.putPageSource(
                    "游玩历史",
                    moduleData.data.id,
                    moduleData.data.name,
                    moduleData.moduleLocation.toString(),
                    "recent_play",
                    position.toString(),
                )
                binding.nameTv.text = entity.fullName
                // Selecting the TextView is what lets it scroll if the layout uses marquee
                // ellipsizing.
                binding.nameTv.isSelected = true
                subscribeDownloadState(game)
                // An updatable game always shows the dot. Otherwise the dot appears only for a
                // game with lastPlayedTime of 0 that also passes isVaDownloaded.
                if (GameInfoRepository.isGameUpdatable(game.id)) {
                    binding.dotView.visibleIf(true)
                } else {
                    binding.dotView.visibleIf(entity.lastPlayedTime == 0L && entity.isVaDownloaded())
                }
                binding.iconIv.showGame(game, fragment)
            }

        }

        /**
         * Has no binding logic; everything it shows comes from its layout.
         */
        private class ChildTintViewHolder(
            binding: ItemRecentlyPlayedHeaderGreyBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            companion object {
                fun from(parent: ViewGroup): ChildTintViewHolder {
                    val binding = ItemRecentlyPlayedHeaderGreyBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    return ChildTintViewHolder(binding)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The entry's own type field decides which holder onCreateViewHolder builds.
            return getItem(position).type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every view type other than TYPE_HINT produces a game cell.
            return if (viewType == RecentPlayData.TYPE_HINT) {
                ChildTintViewHolder.from(parent)
            } else {
                ChildGameViewHolder.from(moduleData, parent, fragment)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Hint cells have nothing to bind, so only game cells are handled here.
            if (holder is ChildGameViewHolder) {
                holder.onBind(getItem(position), position)
            }
        }

        /**
         * moduleData is set before submitList, so cells created for the new list see the new
         * module. A null list clears the strip.
         */
        fun setData(data: HomePageData) {
            moduleData = data
            submitList(data.recentPlayList)
        }

        companion object {
            /**
             * Items are the same when their ids match. Hint entries all have the id "", so any two
             * hints count as the same item. Contents use data-class equality on type and entity.
             */
            private val COMPARATOR = object : DiffUtil.ItemCallback<RecentPlayData>() {
                override fun areItemsTheSame(
                    oldItem: RecentPlayData,
                    newItem: RecentPlayData
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: RecentPlayData,
                    newItem: RecentPlayData
                ): Boolean {
                    return oldItem == newItem
                }
            }
        }

    }

    /**
     * One strip entry: a game backed by a download entity, or a hint with no entity.
     */
    data class RecentPlayData(
        val type: Int,
        val entity: DownloadEntity? = null
    ) {
        val isGame: Boolean
            get() = entity != null
        /**
         * Entries without an entity map to "", which is the value COMPARATOR compares.
         */
        val id: String
            get() = entity?.id ?: ""

        companion object {
            /**
             * Being private, this constant means game entries can only be created through
             * toPlayGame, which always supplies an entity.
             */
            private const val TYPE_GAME = 101
            const val TYPE_HINT = 102
            fun toPlayGame(entity: DownloadEntity): RecentPlayData {
                return RecentPlayData(TYPE_GAME, entity)
            }

            fun toPlayTint(): RecentPlayData {
                return RecentPlayData(TYPE_HINT)
            }
        }
    }

}
