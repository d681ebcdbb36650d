/*
 * Shows proxies as rows with a name, a delay and a selected state. A tap on the select button of
 * an unselected row is passed to the listener with the adapter, the row's data and its position.
 * List changes are diffed by full equality of ProxyViewData.
 */
package com.selvavia.shell.clash.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.layoutInflater
import com.selvavia.shell.clash.data.ProxyViewData
import com.selvavia.shell.databinding.ItemClashProxyBinding

class ProxyAdapter(val listener: OnProxySelectListener) :
    ListAdapter<ProxyViewData, ProxyAdapter.ProxyVH>(ProxyDiffUtil()) {

    interface OnProxySelectListener {

        fun onSelectChanged(adapter: ProxyAdapter, data: ProxyViewData, pos: Int)

    }

    class ProxyDiffUtil : DiffUtil.ItemCallback<ProxyViewData>() {

        override fun areItemsTheSame(oldItem: ProxyViewData, newItem: ProxyViewData): Boolean {
            // Identity uses full equality, so a row whose delay or selection changes counts as a
            // removed item and a new item, not as an update in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ProxyViewData, newItem: ProxyViewData): Boolean {
            return oldItem == newItem
        }

    }

    class ProxyVH(
        val binding: ItemClashProxyBinding,
        val listener: OnProxySelectListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind replaces the click listener, which keeps this row's data and bind-time
         * position.
         */
        fun onBind(adapter: ProxyAdapter, data: ProxyViewData, pos: Int) {
            binding.name = data.proxy.name
            binding.delay = data.proxy.delay
            binding.selected = data.selected
            binding.selectBtn.setOnClickListener {
                // A tap on a row that is already selected does nothing, so the listener hears only
                // real selection changes.
                if (!data.selected) {
                    listener.onSelectChanged(adapter, data, pos)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyVH {
        return ProxyVH(
            binding = ItemClashProxyBinding.inflate(parent.layoutInflater, parent, false),
            listener = listener
        )
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: ProxyVH, position: Int) {
        holder.onBind(this, getItem(position), position)
    }


}
