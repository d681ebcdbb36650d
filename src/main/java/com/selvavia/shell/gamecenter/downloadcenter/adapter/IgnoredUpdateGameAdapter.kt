/*
 * Shows download entries whose update was ignored, one row each with icon, name and current
 * version. Each row asks GameInfoRepository for a pending update by the entry's id. When one
 * exists, the row shows that update's version and size and wires a cancel button that logs the
 * click and passes the id to the IgnoredUpdateGamesListener. The list diffs rows by id, so an
 * entry keeping its id is rebound in place rather than removed and inserted again.
 */
package com.selvavia.shell.gamecenter.downloadcenter.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.bytesToSize
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.getOriginSize
import com.selvavia.core.extension.getVersion
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.databinding.RecyclerIgnoredUpdateBinding
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.IgnoredUpdateGamesListener

class IgnoredUpdateGameAdapter(
    private val source: String,
    private val fragment: Fragment,
    private val listener: IgnoredUpdateGamesListener
) :
    BaseListAdapter<DownloadEntity>(COMPARATOR) {


    /**
     * No footer row is added after the ignored entries.
     */
    override val hasFooter: Boolean
        get() = false

    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (holder is IgnoreUpdateViewHolder) {
            // When getItem gives null for this position, the holder keeps whatever an earlier bind
            // put on it.
            val downloadEntity = getItem(position) ?: return
            holder.bind(downloadEntity)
        }
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecyclerIgnoredUpdateBinding.inflate(getInflater(parent), parent, false)
        // Every row gets the same source, fragment and listener, which the holder keeps for its
        // cancel click.
        return IgnoreUpdateViewHolder(source, binding, fragment, listener)
    }

    private class IgnoreUpdateViewHolder(
        private val source: String,
        private val binding: RecyclerIgnoredUpdateBinding,
        private val fragment: Fragment,
        private val listener: IgnoredUpdateGamesListener
    ) :
        RecyclerView.ViewHolder(
            binding.root
        ) {


        fun bind(downloadEntity: DownloadEntity) {
            // The icon is drawn from the entity converted to a game, with the fragment passed to
            // showGame.
            binding.ivIcon.showGame(downloadEntity.toGame(), fragment)
            binding.tvName.text = downloadEntity.fullName
            binding.tvVersion.text = itemView.context.getString(
                R.string.current_version_name_2,
                downloadEntity.version
            )
            // If the repository has no update for this id, bind stops here. The new-version text
            // and the cancel click are then cleared during this bind.
            val updateGame = GameInfoRepository.findGameUpdate(downloadEntity.id) ?: kotlin.run {
                binding.tvNewVersion.text = ""
                binding.tvCancel.setOnClickListener(null)
                return
            }
            // The pending update's version and its original size, turned into text by bytesToSize,
            // fill the new-version format string.
            binding.tvNewVersion.text =
                itemView.context.getString(
                    R.string.new_version_with_size,
                    updateGame.getVersion(),
                    updateGame.getOriginSize().bytesToSize()
                )
            // A new listener is set on every bind, so a recycled holder's click always refers to
            // the entity from its latest bind. The click is logged before cancelIgnore is called.
            binding.tvCancel.setOnClickListener {
                DownloadCenterWrapperViewModel.logDownloadCenterClick(
                    tabName = "更新",
                    source = source,
                    trigger = "取消忽略",
                    entity = downloadEntity
                )
                listener.cancelIgnore(downloadEntity.id)
            }
        }

    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<DownloadEntity>() {
            override fun areContentsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity
            ): Boolean {
                // Contents match only when the two entities are equal under ==, so any field
                // change that equality sees leads to a rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity
            ): Boolean {
                // A row's identity is the entity id alone.
                return oldItem.id == newItem.id
            }
        }
    }
}
