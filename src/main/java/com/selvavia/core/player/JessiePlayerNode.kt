/*
 * Contract requiring implementers to supply a RecyclerView on demand.
 */
package com.selvavia.core.player

import androidx.recyclerview.widget.RecyclerView

interface JessiePlayerNode {
    fun getRecyclerView(): RecyclerView
}
