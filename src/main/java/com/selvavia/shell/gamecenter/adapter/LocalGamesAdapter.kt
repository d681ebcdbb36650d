/*
 * Lists installed games, each row showing the game's icon, name and version, an uninstall action,
 * and a collapsible nested list of related games. Every row's expand state lives in one
 * `expandHolder` map keyed by package name. The adapter passes that map to each view holder it
 * creates, so a row keeps its state when it is recycled or rebound. `bind` reads the state and
 * routes to `expandRelateGames` or `closeRelateGames`, and the two tip views' click listeners
 * switch between them.
 */
package com.selvavia.shell.gamecenter.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.glide.GlideRequestsProvider
import com.selvavia.shell.R
import com.selvavia.shell.databinding.RecyclerLocalGameBinding
import com.selvavia.shell.gamecenter.LocalGamesBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LocalGamesAdapter(
    private val fragment: Fragment,
) : BaseListAdapter<LocalGamesBean>(COMPARATOR) {

    /**
     * Expand state per package name, shared by every holder of this adapter; a missing key counts
     * as collapsed.
     */
    private val expandHolder = hashMapOf<String, Boolean>()

    /**
     * Tells `BaseListAdapter` there is no footer row.
     */
    override val hasFooter: Boolean
        get() = false

    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // A null item leaves the holder showing whatever it was last bound to.
        val item = getItem(position) ?: return
        // Only `LocalGameViewHolder` gets bound; any other holder type is ignored.
        if (holder is LocalGameViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateNormalViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocalGameViewHolder {
        val binding = RecyclerLocalGameBinding.inflate(getInflater(parent), parent, false)
        // Every holder gets the same `expandHolder` map, so a state written by one holder is read
        // by whichever holder binds that package next.
        return LocalGameViewHolder(binding, expandHolder, this.fragment)
    }

    class LocalGameViewHolder(
        val binding: RecyclerLocalGameBinding,
        private val expandHolder: HashMap<String, Boolean>,
        private val fragment: Fragment,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per holder, reused across binds; `expandRelateGames` replaces its
         * data each time it runs.
         */
        private val relatedAdapter = LocalRelatedGamesAdapter(this.fragment)

        /**
         * Records the row as collapsed and writes the related-game count into the expand tip; for
         * example, 3 related entities give `getTips(3)`.
         */
        private fun closeRelateGames(item: LocalGamesBean) {
            this.expandHolder[item.localEntity.packageName] = false
            binding.tvTipsExpand.visibleIf(true)
            binding.llRelateGames.visibleIf(false)
            binding.tvTipsExpand.text = getTips(item.relatedEntities.size)
        }

        /**
         * Records the row as expanded and fills the nested list; it runs on each expand click and
         * on each rebind of an expanded row.
         */
        private fun expandRelateGames(item: LocalGamesBean) {
            this.expandHolder[item.localEntity.packageName] = true
            binding.tvTipsExpand.visibleIf(false)
            binding.llRelateGames.visibleIf(true)
            binding.tvTipsPackUp.text = getTips(item.relatedEntities.size)
            // 初始化adapter
            if (binding.rvRelatedGames.adapter == null) {
                // With no item animator, the full refresh from `setNewData` redraws the nested
                // rows without change animations.
                binding.rvRelatedGames.itemAnimator = null
                // Vertical scrolling is turned off, so the nested list never scrolls on its own
                // inside the outer list.
                binding.rvRelatedGames.layoutManager = object : LinearLayoutManager(
                    itemView.context
                ) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // The adapter is set only once per holder, so later expands skip this setup.
                binding.rvRelatedGames.adapter = this.relatedAdapter
            }

            this.relatedAdapter.setNewData(item.relatedEntities)
        }

        private fun getTips(size: Int): String {
            return itemView.context.getString(R.string.local_game_relate_game_tips, size)
        }

        /**
         * Only the confirm button uninstalls, using the row's package name; cancel does nothing.
         */
        private fun showUninstallGameTips(item: LocalGamesBean) {
            DialogHelper.showDialog(
                itemView.context,
                "卸载游戏",
                "游戏卸载后，该游戏的相关记录和数据将被清除，是否确认卸载？",
                cancelText = "我再想想",
                confirmText = "确认卸载",
                cancelClickCallback = {},
                confirmClickCallback = {
                    SDGGameController.uninstallLocalGames(item.localEntity.packageName)
                }
            )
        }

        fun bind(item: LocalGamesBean) {
            val localEntity = item.localEntity
            GlideRequestsProvider.with(fragment).load(localEntity.appIcon).into(binding.ivIcon)
            binding.tvName.text = localEntity.appName
            binding.tvVersion.text =
                itemView.context.getString(R.string.current_version_name_2, localEntity.versionName)
            // Listeners are set again on every bind, so each one captures the item now in this
            // row.
            binding.tvUninstall.setOnClickListener {
                showUninstallGameTips(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            val isExpand = this.expandHolder[item.localEntity.packageName] ?: false
            if (isExpand) {
                expandRelateGames(item)
            } else {
                closeRelateGames(item)
            }
            binding.tvTipsExpand.setOnClickListener {
                expandRelateGames(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.tvTipsPackUp.setOnClickListener {
                closeRelateGames(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<LocalGamesBean>() {
            override fun areItemsTheSame(
                oldItem: LocalGamesBean,
                newItem: LocalGamesBean
            ): Boolean =
                oldItem.localEntity.packageName == newItem.localEntity.packageName

            // Content equality checks only `localEntity`, so a change that touches only
            // `relatedEntities` is not reported as a content change.
            override fun areContentsTheSame(
                oldItem: LocalGamesBean,
                newItem: LocalGamesBean
            ): Boolean =
                oldItem.localEntity == newItem.localEntity
        }
    }
}
