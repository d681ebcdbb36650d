/*
 * Adds one hook per RecyclerView.Adapter lifecycle event to the attach callbacks, from
 * RecyclerView attach through holder window, recycle and failed-recycle events to detach.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

interface AdapterLifecycle<VH: RecyclerView.ViewHolder> : AdapterAttachStateCallback<VH> {

    fun onAttachedToRecyclerView(recyclerView: RecyclerView)

    fun onViewAttachedToWindow(holder: VH)

    fun onFailedToRecycleView(holder: VH): Boolean

    fun onViewRecycled(holder: VH)

    fun onViewDetachedFromWindow(holder: VH)

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView)

}
