/*
 * Used as a RecyclerView's layout manager, it turns a failed layout pass into a call to the
 * owner's callback instead of a crash.
 */
package com.selvavia.shell.gamedetail.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that survives RecyclerView's inconsistency IndexOutOfBoundsException during
 * layout and reports it through reloadRefreshCallback.
 */
class GameDetailFixedLinearLayoutManager(
    context: Context?,
    private val reloadRefreshCallback: () -> Unit
) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Any other exception type still propagates out of layout.
            e.printStackTrace()
            reloadRefreshCallback()
        }
    }
}
