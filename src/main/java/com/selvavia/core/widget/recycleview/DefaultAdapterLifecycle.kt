/*
 * Implements AdapterLifecycle with every callback empty, so subclasses override only what they
 * need. onFailedToRecycleView returns true, which makes LifecycleAdapterController report a failed
 * recycle as recyclable.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

open class DefaultAdapterLifecycle<VH : RecyclerView.ViewHolder> : AdapterLifecycle<VH> {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {}

    override fun onAttachedToAdapter(adapter: RecyclerView.Adapter<VH>) {}

    override fun onDetachedFromAdapter(adapter: RecyclerView.Adapter<VH>) {}

    override fun onViewRecycled(holder: VH) {}

    override fun onViewDetachedFromWindow(holder: VH) {}

    override fun onViewAttachedToWindow(holder: VH) {}

    override fun onFailedToRecycleView(holder: VH): Boolean = true

}
