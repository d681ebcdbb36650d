/*
 * Keeps an ordered list of AdapterLifecycle observers and the RecyclerView the adapter is
 * currently attached to, and passes each adapter callback to every observer in registration order.
 * Registering first calls onAttachedToAdapter and then, if a RecyclerView is already attached,
 * onAttachedToRecyclerView, so an observer added late still receives the attach calls.
 * Unregistering undoes these in reverse order before removing the observer. An observer that
 * contains() already finds is neither registered twice nor notified twice, and unregistering an
 * unknown observer does nothing.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

class LifecycleAdapterController<VH : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<VH>
) :
    AdapterLifecycleRegistry<VH> {
    /**
     * Null until onAttachedToRecyclerView and again after onDetachedFromRecyclerView; registration
     * and unregistration read it to decide whether to send RecyclerView calls.
     */
    private var recyclerView: RecyclerView? = null
    private val lifecycleList: MutableList<AdapterLifecycle<VH>> = mutableListOf()

    fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        lifecycleList.forEach {
            it.onAttachedToRecyclerView(recyclerView)
        }
    }

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        this.lifecycleList.forEach {
            it.onDetachedFromRecyclerView(recyclerView)
        }
    }

    /**
     * Stops at the first lifecycle that returns true, so later lifecycles are not asked; an empty
     * list yields false.
     */
    fun onFailedToRecycleView(holder: VH): Boolean {
        for (it in lifecycleList) {
            val onFailedToRecycleView = it.onFailedToRecycleView(holder)
            if (onFailedToRecycleView) {
                return true
            }
        }
        return false
    }

    fun onViewAttachedToWindow(holder: VH) {
        lifecycleList.forEach {
            it.onViewAttachedToWindow(holder)
        }
    }

    fun onViewDetachedFromWindow(holder: VH) {
        lifecycleList.forEach {
            it.onViewDetachedFromWindow(holder)
        }
    }

    fun onViewRecycled(holder: VH) {
        lifecycleList.forEach {
            it.onViewRecycled(holder)
        }
    }

    override fun registerLifecycle(lifecycle: AdapterLifecycle<VH>) {
        if (lifecycleList.contains(lifecycle)) {
            return
        }
        lifecycle.onAttachedToAdapter(adapter)
        lifecycleList.add(lifecycle)
        val recyclerView = this.recyclerView ?: return
        lifecycle.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Detaches from the RecyclerView, if one is attached, before detaching from the adapter, the
     * reverse of the order used in registerLifecycle.
     */
    override fun unregisterLifecycle(lifecycle: AdapterLifecycle<VH>) {
        if (!lifecycleList.contains(lifecycle)) {
            return
        }
        recyclerView?.let { lifecycle.onDetachedFromRecyclerView(it) }
        lifecycle.onDetachedFromAdapter(adapter)
        lifecycleList.remove(lifecycle)
    }
}
