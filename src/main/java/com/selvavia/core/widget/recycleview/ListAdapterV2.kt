/*
 * Adapts com.lg.common.paging.ListAdapter so that its items live in an AsyncListDiffer. The differ
 * sends computed diffs to this adapter through AdapterListUpdateCallback. After each list is
 * committed, the registered listener calls onCurrentListChanged and then whenLoadComplete.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import com.lg.common.paging.ListAdapter

abstract class ListAdapterV2<T> : ListAdapter<T> {

    private val mListener: AsyncListDiffer.ListListener<T>
    private val mDiffer: AsyncListDiffer<T>

    protected constructor(config: AsyncDifferConfig<T>) : super() {
        // Runs each time the differ commits a new list. Subclass hooks run before
        // whenLoadComplete.
        mListener = AsyncListDiffer.ListListener { previousList: List<T>, currentList: List<T> ->
            onCurrentListChanged(previousList, currentList)
            this.whenLoadComplete()
        }
        mDiffer = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            config
        )
        // Without this registration, neither onCurrentListChanged nor whenLoadComplete would ever
        // run.
        mDiffer.addListListener(mListener)
    }

    protected constructor(diffCallback: DiffUtil.ItemCallback<T>) : super() {
        mListener = AsyncListDiffer.ListListener { previousList: List<T>, currentList: List<T> ->
            onCurrentListChanged(previousList, currentList)
            this.whenLoadComplete()
        }
        mDiffer = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(diffCallback).build()
        )
        mDiffer.addListListener(mListener)
    }

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}

    val currentList: List<T>
        get() = mDiffer.currentList

    /**
     * Returns a new mutable copy on each read, so changes to it do not reach the differ's list.
     */
    override val dataList: MutableList<T>
        get() = mDiffer.currentList.toMutableList()

    /**
     * Only positions below currentList.size are valid; the footer slot has no item here.
     */
    override fun getItem(position: Int): T {
        return mDiffer.currentList[position]
    }

    override fun getItemCount(): Int {
        // Adds one footer slot only when there are items. For example, 10 items with a footer
        // gives 11, while an empty list gives 0 even with a footer.
        return if (containsFooter() && mDiffer.currentList.isNotEmpty()) mDiffer.currentList.size + 1 else mDiffer.currentList.size
    }

    override fun submitList(list: List<T>) {
        mDiffer.submitList(list)
    }

    /**
     * Passing a null list clears the items. The callback runs once the differ has committed the
     * list.
     */
    open fun submitList(list: List<T>?, commitCallback: Runnable?) {
        mDiffer.submitList(list, commitCallback)
    }
}
