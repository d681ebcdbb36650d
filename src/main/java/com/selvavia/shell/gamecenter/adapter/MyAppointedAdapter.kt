/*
 * Shows a list of Game items in a paged list, where each row shows the game's name, icon, tags and
 * size, and has a download button. Tapping a row logs the click, records where the user came from
 * and opens the game detail page. Tapping the button logs the button's current label and hands the
 * click to the row's DownloadStateObserver. The adapter passes each holder's attach and detach
 * events on to that observer, so it follows download changes only while the row is on screen. Rows
 * are matched by game id when the list is diffed.
 */
package com.selvavia.shell.gamecenter.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.goneIf
import com.lg.common.extensions.toBinding
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.setGameTagsWithExtra
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.getSize
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.RecyclerMyAppointedBinding
import com.selvavia.shell.datatrack.DataTrackHelper

/**
 * The fragment is passed to every holder for image loading and lifecycle binding. The load-more
 * listener goes to BaseListAdapter for paging.
 */
class MyAppointedAdapter(
    private val fragment: Fragment,
    listener: BaseListAdapter.OnLoadMoreListener
) : BaseListAdapter<Game>(COMPARATOR, listener) {

    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // A null item leaves the holder untouched. Payloads are ignored, so every bind redraws the
        // whole row.
        val game = getItem(position) ?: return
        (holder as? MyAppointedViewHolder)?.bindView(game)
    }

    /**
     * Tells the holder's observer to resume when the row becomes visible.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? MyAppointedViewHolder)?.onAttach()
    }

    /**
     * Paired with the attach call, so the observer stops while the row is off screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? MyAppointedViewHolder)?.onDetach()
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup, viewType: Int): MyAppointedViewHolder {
        val binding = parent.toBinding<RecyclerMyAppointedBinding>()
        return MyAppointedViewHolder(binding, fragment)
    }

    class MyAppointedViewHolder (
        private val binding: RecyclerMyAppointedBinding,
        private val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * There is one observer per holder, reused for every game bound to that holder. Reading
         * viewLifecycleOwner throws if the fragment's view does not exist, so holders must only be
         * created while that view is alive.
         */
        private val downloadStateObserver = DownloadStateObserver(fragment.viewLifecycleOwner)

        fun bindView(item: Game) {
            binding.tvName.text = item.fullName
            binding.ivIcon.showGame(item, fragment)
            binding.tagContainer.goneIf(item.tags.isNullOrEmpty())
            binding.tagContainer.goneIf(item.tags.isNullOrEmpty())
            binding.tagContainer.setGameTagsWithExtra(
                item.tags,
                10f,
                R.color.tag_text_color_static_dynamic_card,
                R.drawable.bg_game_tag
            )
            // The size label is formatted with game_size_with_mb only when a size string is
            // present.
            if (item.getSize().isNotEmpty()) {
                binding.tvVersion.text =
                    itemView.context.getString(R.string.game_size_with_mb, item.getSize())
            }

            binding.root.setOnClickListener {
                LogUtils.logGameCenterAppointTabClickGame(
                    item.id,
                    item.name,
                    item.category,
                    item.nameSuffix,
                    item.nameTag
                )
                // The position is read when the click happens, not when the row is bound, so it
                // matches the row's current place in the list.
                item.putPageSource("游戏中心->预约", "", "", "-1", "", bindingAdapterPosition.toString())
                // Tracking data is pushed before navigating, so the detail page opens with the
                // page source already set.
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(item)
                IntentUtils.toGameDetail(it.context, item.id)
            }

            // Calling setGame again on rebind moves the observer to the new game. Each state it
            // reports is drawn on the progress view.
            downloadStateObserver.setGame(item) { state ->
                binding.pvDownload.updateState(state)
            }

            binding.vDownload.setOnClickListener {
                // The label is read from the observer's current UI state. It falls back to an
                // empty string when no state has been reported yet.
                val text = downloadStateObserver.downloadStateUi?.text ?: ""
                LogUtils.logGameCenterAppointmentTabClickButton(
                    item.id,
                    item.name,
                    item.category,
                    text,
                    item.nameSuffix,
                    item.nameTag
                )
                // The observer decides what the click does, based on the state it holds.
                downloadStateObserver.handleClick(itemView.context)
            }
        }

        fun onAttach() {
            downloadStateObserver.onAttach()
        }

        fun onDetach() {
            downloadStateObserver.onDetach()
        }
    }

    companion object {

        /**
         * Rows count as the same item when their ids match. Their contents count as the same only
         * when the Game objects are equal, so a change to any compared field triggers a rebind.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Game>() {
            override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean {
                return oldItem == newItem
            }
        }
    }
}
