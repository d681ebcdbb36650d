/*
 * Lists DownloadEntity records in a list with no footer, drawing each record through
 * OwnedGameViewHolder. Every holder gets the tab name, the page source and one shared map owned by
 * the adapter. The adapter passes attach and detach events on to the holder. Items are diffed by
 * id first and then by full equality.
 */
package com.selvavia.shell.gamecenter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.download.DownloadEntity
import com.selvavia.shell.databinding.RecyclerGameCenterBinding
import com.selvavia.shell.gamecenter.OwnedGameViewHolder

class OwnedGameListAdapter(
    private val tabName: String,
    private val fragment: Fragment,
    private val pageSource: String
) :
    BaseListAdapter<DownloadEntity>(COMPARATOR) {

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private lateinit var _inflater: LayoutInflater
    /**
     * One map shared by all holders. Because it lives as long as the adapter, what holders store
     * in it survives view recycling.
     */
    private val expandHolder = HashMap<String, Boolean>()

    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Null items are skipped, and payloads are not used.
        val game = getItem(position) ?: return
        (holder as? OwnedGameViewHolder)?.bindView(game)
    }

    /**
     * Lets the holder start its own work once the row is visible.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? OwnedGameViewHolder)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? OwnedGameViewHolder)?.onDetach()
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup, viewType: Int): OwnedGameViewHolder {
        if (!this::_inflater.isInitialized) {
            _inflater = LayoutInflater.from(parent.context)
        }
        val binding = RecyclerGameCenterBinding.inflate(_inflater, parent, false)
        // Every holder receives the same expandHolder instance.
        return OwnedGameViewHolder(tabName, expandHolder, binding, fragment, pageSource)
    }

    /**
     * Turns off the load-more footer row. The constructor also passes no load-more listener to
     * BaseListAdapter.
     */
    override val hasFooter: Boolean
        get() = false

    companion object {
        /**
         * Entries match by id. Their contents match only when the entities are equal.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<DownloadEntity>() {
            override fun areItemsTheSame(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
