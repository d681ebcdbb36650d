/*
 * Adds pixel gaps between RecyclerView or ViewPager2 items by filling each item's offset rect in
 * getItemOffsets: a bottom gap for VERTICAL, left and right gaps for HORIZONTAL, and evenly split
 * column gaps plus row gaps for GRID. The configDivider helpers convert dp through dip2px, build
 * the decoration and attach it only when the view has no decorations yet. The RecyclerView form
 * with isUpdateEveryTime instead replaces earlier instances of this class.
 */
package com.selvavia.core.widget.recycleview.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lg.common.extensions.dip2px

/**
 * Any orientation other than HORIZONTAL, VERTICAL or GRID leaves every offset untouched.
 * isAddDividerAtStart is read only by HORIZONTAL.
 */
class RecycleViewDividerItemDecoration(//分割线的宽度px
    private val spaceInPixel: Int, private val orientation: Int = HORIZONTAL,
    private val isAddDividerAtStart: Boolean = false,
    private val isAddDividerAtEnd: Boolean = false
) :
    RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
        fun configDivider(
            recyclerView: RecyclerView,
            dp: Int,
            orientation: Int,
            isAddDividerAtEnd: Boolean = false,
            isUpdateEveryTime: Boolean = false
        ) {
            val decoration = RecycleViewDividerItemDecoration(
                dp.toFloat().dip2px(),
                orientation,
                isAddDividerAtEnd = isAddDividerAtEnd
            )
            configDivider(recyclerView, decoration, isUpdateEveryTime)
        }

        fun configDivider(
            recyclerView: RecyclerView,
            itemDecoration: RecycleViewDividerItemDecoration,
            isUpdateEveryTime: Boolean = false
        ) {
            // A view that already holds any decoration, of any class, is left unchanged unless
            // isUpdateEveryTime is true.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(itemDecoration)
            } else if (isUpdateEveryTime) {
                // 倒序遍历，删除时不影响后续下标
                for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                    val itemDecoration = recyclerView.getItemDecorationAt(i)
                    if (itemDecoration is RecycleViewDividerItemDecoration) {
                        recyclerView.removeItemDecorationAt(i)
                    }
                }
                recyclerView.addItemDecoration(itemDecoration)
            }
        }

        fun configDivider(
            viewpage2: ViewPager2,
            dp: Int,
            orientation: Int,
            isAddDividerAtStart: Boolean = false,
            isAddDividerAtEnd: Boolean = false
        ) {
            val decoration = RecycleViewDividerItemDecoration(
                dp.toFloat().dip2px(),
                orientation,
                isAddDividerAtStart,
                isAddDividerAtEnd
            )

            // There is no replace path here, so a ViewPager2 that already has a decoration keeps
            // it, and the new one is dropped.
            if (viewpage2.itemDecorationCount == 0) {
                viewpage2.addItemDecoration(decoration)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        if (adapter == null) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        when (orientation) {
            // Without isAddDividerAtEnd, the last adapter position gets no bottom gap, so no gap
            // trails the list.
            VERTICAL -> if (isAddDividerAtEnd) {
                outRect.bottom = spaceInPixel
            } else if (parent.getChildAdapterPosition(view) != adapter.itemCount - 1) {
                outRect.bottom = spaceInPixel
            } else {
                outRect.bottom = 0
            }

            // With both flags set, each item is padded on both sides, so neighbours end up 2 ×
            // spaceInPixel apart.
            HORIZONTAL -> if (isAddDividerAtStart && isAddDividerAtEnd) {
                outRect.left = spaceInPixel
                outRect.right = spaceInPixel
            } else if (isAddDividerAtEnd) {
                outRect.right = spaceInPixel
            } else if (parent.getChildAdapterPosition(view) != adapter.itemCount - 1) {
                outRect.right = spaceInPixel
            } else {
                outRect.right = 0
            }

            GRID -> {
                val layoutManager = parent.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val index = parent.getChildAdapterPosition(view)
                    val spanCount = layoutManager.spanCount
                    val space = spaceInPixel
                    // left + right is space*(spanCount-1)/spanCount for every column, which keeps
                    // cells equal width. For example, spanCount 3 and space 30 give left/right of
                    // 0/20, 10/10 and 20/0.
                    outRect.left = index % spanCount * space / spanCount
                    outRect.right = space - (index % spanCount + 1) * space / spanCount
                    // Only rows after the first get a top gap.
                    if (index >= spanCount) {
                        outRect.top = space
                    }
                }
            }
        }
    }
}
