/*
 * Extends FlexboxLayoutManager so that any Exception thrown from layout, horizontal scroll offset
 * or horizontal scrolling is caught and swallowed instead of propagating to RecyclerView.
 */
package com.selvavia.core.widget.recycleview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class FixFlexboxLayoutManager(
    context: Context?
) : FlexboxLayoutManager(context) {
    /**
     * When the superclass throws, the offset is reported as 0.
     */
    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        var value = 0
        try {
            value = super.computeHorizontalScrollOffset(state)
        } catch (ignore: Exception) {

        }
        return value
    }

    /**
     * A thrown layout is abandoned silently, leaving whatever children the superclass had already
     * laid out.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (ignore: Exception) {

        }
    }

    /**
     * When the superclass throws, 0 is returned, meaning no horizontal distance was scrolled.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        var value = 0
        try {
            value = super.scrollHorizontallyBy(dx, recycler, state)
        } catch (ignore: Exception) {

        }
        return value
    }
}
