/*
 * Shows a row's related games as `DownloadEntity` items, each with an icon, name, version, tags, a
 * hot label and a download button. `setNewData` replaces the whole list at once. Each view holder
 * owns a `DownloadStateObserver` tied to the fragment's view lifecycle. The adapter forwards
 * window attach and detach to that observer, and `bind` points it at the current game so state
 * changes reach the progress view. Clicks are logged through `GameCenterWrapperViewModel`, then
 * either go to the observer or open the game's detail page.
 */
package com.selvavia.shell.gamecenter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.setGameTagsWithExtra
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.extension.getHotIndex
import com.selvavia.core.extension.hotNum
import com.selvavia.core.extension.id
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.getTriggerText
import com.selvavia.core.extension.updateState
import com.selvavia.core.extension.getVersion
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.databinding.RecyclerRelatedGamesBinding
import com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LocalRelatedGamesAdapter(
    private val fragment: Fragment,
) : RecyclerView.Adapter<LocalRelatedGamesAdapter.RelatedGameViewHolder>() {

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private var _inflater: LayoutInflater? = null

    private val dataList = arrayListOf<DownloadEntity>()

    override fun getItemCount(): Int = this.dataList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<DownloadEntity>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RelatedGameViewHolder, position: Int) {
        val item = this.dataList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedGameViewHolder {
        val inflater = this._inflater ?: LayoutInflater.from(parent.context).also {
            this._inflater = it
        }
        val binding = RecyclerRelatedGamesBinding.inflate(inflater, parent, false)
        return RelatedGameViewHolder(binding, this.fragment)
    }

    /**
     * Attach and detach are forwarded so each holder's observer follows whether its row is on
     * screen.
     */
    override fun onViewAttachedToWindow(holder: RelatedGameViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RelatedGameViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    class RelatedGameViewHolder(
        private val binding: RecyclerRelatedGamesBinding,
        private val fragment: Fragment,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads `viewLifecycleOwner` when the holder is built, so the fragment's view must exist
         * at that point, or the call throws.
         */
        private val gameStateObserver = DownloadStateObserver(this.fragment.viewLifecycleOwner)

        fun bind(entity: DownloadEntity) {
            val game = entity.toGame()
            binding.ivIcon.showGame(game, this.fragment)
            binding.tvName.text = entity.fullName
            val localGame = DownloadRepository.findGameById(game.id)
            // Prefers the version from the locally stored game with the same id, and falls back to
            // the version carried by the entity.
            val version = localGame?.getVersion() ?: game.getVersion()
            binding.tvVersion.text = itemView.context.getString(R.string.version_name, version)
            // An empty tag list hides the container, so a recycled row does not keep the previous
            // game's tags.
            if (entity.tagList.isNotEmpty()) {
                binding.tagContainer.visibility = View.VISIBLE
                binding.tagContainer.setGameTagsWithExtra(
                    entity.tagList,
                    10f,
                    R.color.tag_text_color_static_dynamic_card,
                    R.drawable.bg_game_tag
                )
            } else {
                binding.tagContainer.visibility = View.GONE
            }

            // The hot label shows only when `hotNum` is above 500: 500 hides it and 501 shows it.
            // The text is set either way.
            binding.tvHot.visibleIf(game.hotNum > 500)
            binding.tvHot.text = game.getHotIndex()
            // The same observer is reused on every bind; `setGame` switches it to this game, and
            // the callback pushes each state into `pvDownload`.
            this.gameStateObserver.setGame(game) {
                binding.pvDownload.updateState(it)
            }
            game.putPageSource("游戏中心-本地游戏")
            binding.vDownload.setOnClickListener {
                val ui = this.gameStateObserver.downloadStateUi
                // With no download state yet, a click only reaches the analytics tracker.
                if (ui != null) {
                    GameCenterWrapperViewModel.logGameCenterClick("本地游戏", ui.getTriggerText(), entity)
                    this.gameStateObserver.handleClick(it.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // A tap anywhere on the row logs an "enter detail" event and opens the detail page by
            // game id.
            itemView.setOnClickListener {
                GameCenterWrapperViewModel.logGameCenterClick("本地游戏", "进入详情", entity)
                IntentUtils.toGameDetail(it.context, game.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        fun onAttach() {
            this.gameStateObserver.onAttach()
        }

        fun onDetach() {
            this.gameStateObserver.onDetach()
        }
    }
}
