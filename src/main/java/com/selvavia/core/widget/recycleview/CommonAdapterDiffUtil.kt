/*
 * Compares an old and a new item list for DiffUtil, passing each pair to the presenter registered
 * for the items' class. Both DiffUtil questions go through handleData, which differs only in
 * whether it ends in the presenter's areItemsTheSame or areContentsTheSame.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.DiffUtil

class CommonAdapterDiffUtil(
    val oldDataList: List<Any>,
    val newDataList: List<Any>,
    val itemPresenterList: List<RecycleViewPresenter<*, *>>
) : DiffUtil.Callback() {
    /**
     * Equal items count as the same for both checks, and items of different classes never match.
     * diffType 0 asks about item identity; any other value asks about contents.
     */
    private fun handleData(
        oldItemPosition: Int,
        newItemPosition: Int,
        diffType: Int
    ): Boolean {
        val newItem = newDataList[newItemPosition]
        val oldItem = oldDataList[oldItemPosition]

        if (newItem == oldItem) {
            return true
        }
        if (newItem == null || oldItem == null) {
            return false
        }

        val oldItemClass = oldItem.javaClass
        val newItemClass = newItem.javaClass

        if (oldItemClass != newItemClass) {
            return false
        }

        // The first presenter whose dataClass equals the class decides, and only when it accepts
        // both items. With no such presenter the pair is unmatched, so DiffUtil dispatches a
        // removal and an insertion. When the presenter reports the same item but different
        // contents, DiffUtil dispatches a change.
        itemPresenterList.forEach { presenter ->
            if (oldItemClass == presenter.dataClass && newItemClass == presenter.dataClass) {
                val oldSameType = presenter.wrapIsPresenterData(oldItem)
                val newSameType = presenter.wrapIsPresenterData(newItem)

                return if (oldSameType && newSameType) {
                    when (diffType) {
                        0 -> {
                            presenter.areItemsTheSame(oldItem, newItem)
                        }
                        else -> {
                            presenter.areContentsTheSame(oldItem, newItem)
                        }
                    }
                } else {
                    false
                }
            }
        }
        return false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return handleData(oldItemPosition, newItemPosition, 0)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return handleData(oldItemPosition, newItemPosition, 1)
    }

    override fun getNewListSize(): Int {
        return newDataList.size
    }

    override fun getOldListSize(): Int {
        return oldDataList.size
    }
}
