/*
 * Shows one game category as a RecyclerView list, either as long rows with a download button or as
 * an icon grid, picked once from the category's style. Each bind stamps the game with page-source
 * data for its 1-based slot. Taps on the row or the download button are reported through
 * logModuleClick before they act. Only row holders own a DownloadStateObserver, which the adapter
 * starts and stops as the holder attaches to and detaches from the window.
 */
package com.selvavia.shell.home.classify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.setGameTags
import com.selvavia.core.common.utils.isAppointmentEnable
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.extension.getAdSdkVersion
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.getTagNameList
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.game.showGame
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameClassify
import com.selvavia.shell.databinding.RecyclerGameClassifyListGridBinding
import com.selvavia.shell.databinding.RecyclerGameClassifyListLinearBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.home.classify.GameClassifyListFragment

/**
 * Receives the tapped game only after the tap has been tracked and logged.
 */
typealias GameClassifyListClickListener = (Game) -> Unit

class GameClassifyListAdapter(
    private val sourcePrefix: String,
    private val tabPosition: Int,
    private val tabTotal: Int,
    private val classify: GameClassify.Classify,
    private val fragment: Fragment,
    private val clickListener: GameClassifyListClickListener
) : ListAdapter<Game, RecyclerView.ViewHolder>(GameClassifyListDiffCallback()) {

    /**
     * Rebuilt on every read from the prefix and the category name, so a prefix of "home" and a
     * name of "RPG" give "home:RPG".
     */
    private val source
        get() = "$sourcePrefix:${classify.name}"

    /**
     * Ignores position: every item in one adapter gets the same view type, decided by the category
     * style alone.
     */
    override fun getItemViewType(position: Int): Int {
        return if (GameClassifyListFragment.isLongListStyle(classify.style)) {
            ITEM_TYPE_CATEGORY_LONG_LIST
        } else {
            ITEM_TYPE_MATRIX_ICON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = getItem(position)
        // Tags the game with where it was shown. The slot is 1-based, so position 0 is recorded as
        // "1", the same rank logModuleClick reports.
        game.putPageSource(
            source,
            classify.id,
            classify.name,
            tabPosition.toString(),
            getStyleName(classify.style),
            (position + 1).toString()
        )
        // A row tap pushes page-switch tracking, then logs a detail-page click with no download
        // triggered, and only then hands the game to the caller's listener.
        holder.itemView.setOnClickListener {
            DataTrackHelper.wrapGameWithPlayerToPageSwitchDataAndPush(game)
            logModuleClick(
                source,
                tabPosition,
                tabTotal,
                classify,
                position,
                itemCount,
                game,
                false,
                GAME_CLICK_TRIGGER_TYPE_TO_DETAIL_PAGE
            )
            clickListener(game)
        }
        if (holder is LinearViewHolder) {
            holder.bind(game) {
                val (isTriggerDownload, triggerType) = it.isTriggerDownload to it.triggerType
                // Download-button presses are logged only when the current state carries a
                // non-blank trigger type. Other presses still reach the observer's click handling
                // but leave no click log.
                if (triggerType.isNotBlank()) {
                    logModuleClick(
                        source,
                        tabPosition,
                        tabTotal,
                        classify,
                        position,
                        itemCount,
                        game,
                        isTriggerDownload,
                        triggerType
                    )
                }
            }
        } else if (holder is GridViewHolder) {
            // Grid cells have no download button, so the row tap above is their only logged
            // interaction.
            holder.bind(game)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_CATEGORY_LONG_LIST) {
            // Row holders are built only for the long-list view type; every other type falls
            // through to a grid cell.
            LinearViewHolder.from(parent, fragment)
        } else {
            GridViewHolder.from(parent, fragment)
        }
    }

    /**
     * Only row holders have a download observer to start; grid holders need nothing here.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? LinearViewHolder)?.onAttach()
    }

    /**
     * Mirrors onViewAttachedToWindow, so a row's observer is stopped whenever the row leaves the
     * window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? LinearViewHolder)?.onDetach()
    }

    class LinearViewHolder(
        val binding: RecyclerGameClassifyListLinearBinding,
        private val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the fragment's view lifecycle owner when the holder is built, so holders must be
         * created while the fragment has a view. The observer lives as long as the holder and is
         * pointed at a new game on each bind.
         */
        private val downloadStateObserver =
            DownloadStateObserver(fragment.viewLifecycleOwner, DownloadStateUi.Extension())

        fun bind(item: Game, buttonCLick: (DownloadStateUi) -> Unit) {
            binding.ivIcon.showGame(item, fragment)
            binding.tvName.text = item.fullName
            binding.tvDescription.text = item.brief
            binding.tagContainer.setGameTags(item.tags)

            // Each bind retargets the observer and redraws the button whenever the game's download
            // state changes.
            downloadStateObserver.setGame(item) {
                binding.btnDownload.updateState(it)
            }
            binding.btnDownload.setOnClickListener {
                // The state is read before handleClick runs, so the callback sees the state as it
                // was at the moment of the press. If no state exists yet, the callback is skipped
                // but the click is still handled.
                downloadStateObserver.downloadStateUi?.let(buttonCLick)
                downloadStateObserver.handleClick(it.context)
            }
        }

        fun onAttach() {
            downloadStateObserver.onAttach()
        }

        fun onDetach() {
            downloadStateObserver.onDetach()
        }

        companion object {
            fun from(parent: ViewGroup, fragment: Fragment): LinearViewHolder {
                val binding = RecyclerGameClassifyListLinearBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LinearViewHolder(binding, fragment)
            }
        }
    }

    class GridViewHolder(
        private val binding: RecyclerGameClassifyListGridBinding,
        private val fragment: Fragment) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Game) {
            binding.ivIcon.showGame(item, fragment)
            binding.tvName.text = item.fullName
        }

        companion object {
            fun from(parent: ViewGroup, fragment: Fragment): GridViewHolder {
                val binding = RecyclerGameClassifyListGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GridViewHolder(binding, fragment)
            }
        }
    }

    companion object {
        private const val ITEM_TYPE_CATEGORY_LONG_LIST = 0
        private const val ITEM_TYPE_MATRIX_ICON = 1

        /**
         * Only the exact style "category_long_list" maps to the long-list label. Any other value,
         * including an empty one, maps to the icon-grid label.
         */
        fun getStyleName(style: String): String {
            return if (style == "category_long_list") {
                "分类样式-长列表式"
            } else {
                "分类样式-矩阵图标式"
            }
        }

        /**
         * Reported for progress or play time when the game's localVar has no entry for that key.
         */
        private const val LOCAL_VAR_DEFAULT = "-1"

        private const val GAME_CLICK_TRIGGER_TYPE_TO_DETAIL_PAGE = "进入详情"

        private const val EXEC_TYPE_DOWNLOAD = "下载"
        private const val EXEC_TYPE_LAUNCH = "启动"

        private const val KEY_LOCAL_VAR_PROGRESS = "progress"
        private const val KEY_LOCAL_VAR_PLAY_TS = "play_ts"

        /**
         * Shared by row taps and download-button presses. The 0-based position is reported 1-based
         * and itemCount becomes the list length, so the third of ten games logs position "3" with
         * length 10.
         */
        fun logModuleClick(
            source: String,
            tabPosition: Int,
            tabTotal: Int,
            classify: GameClassify.Classify,
            position: Int,
            itemCount: Int,
            game: Game,
            isTriggerDownload: Boolean,
            clickTriggerType: String
        ) {
            // Exec type is the launch label for games that isVaGame accepts and the download label
            // otherwise. Missing progress and play time fall back to LOCAL_VAR_DEFAULT.
            LogUtils.logClickModular(
                source = source,
                gameId = game.id,
                gameName = game.name,
                gameType = game.category,
                classifyId = classify.id,
                classifyName = classify.name,
                tabLocation = tabPosition.toString(),
                position = (position + 1).toString(),
                isTriggerDownload = isTriggerDownload,
                execType = if (game.isVaGame()) { EXEC_TYPE_LAUNCH } else { EXEC_TYPE_DOWNLOAD },
                runType = SDGGameController.getRealGameRunTypeText(game),
                subGameName = game.fullName,
                progress = game.localVar[KEY_LOCAL_VAR_PROGRESS] ?: LOCAL_VAR_DEFAULT,
                playTs = game.localVar[KEY_LOCAL_VAR_PLAY_TS] ?: LOCAL_VAR_DEFAULT,
                labelName = game.getTagNameList(),
                listStyle = getStyleName(classify.style),
                listLength = itemCount,
                clickTriggerType = clickTriggerType,
                isSupportAppointment = game.isAppointmentEnable(),
                adSdkVersion = game.getAdSdkVersion(),
                moduleName = game.nameSuffix,
                labelStyle = game.nameTag
            )
        }
    }
}
