/*
 * Adapter base class that hands its RecyclerView attach and detach, window attach and detach,
 * recycle and failed-recycle callbacks to a LifecycleAdapterController, which passes each to every
 * registered AdapterLifecycle. None of these overrides calls the superclass version. Registration
 * is final here, so subclasses cannot bypass the controller.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * description: 为adapter增加view生命周期的依靠
 */
abstract class LifecycleAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(),
    AdapterLifecycleRegistry<VH> {

    /**
     * Built lazily on first use and bound to this adapter, which it passes to each lifecycle's
     * adapter attach and detach calls.
     */
    private val controller by lazy {
        LifecycleAdapterController(this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        controller.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        controller.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * True only when some registered lifecycle returns true; with no lifecycles registered, it is
     * false.
     */
    override fun onFailedToRecycleView(holder: VH): Boolean {
        return controller.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        controller.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        controller.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VH) {
        controller.onViewRecycled(holder)
    }

    final override fun registerLifecycle(lifecycle: AdapterLifecycle<VH>) {
        controller.registerLifecycle(lifecycle)
    }

    final override fun unregisterLifecycle(lifecycle: AdapterLifecycle<VH>) {
        controller.unregisterLifecycle(lifecycle)
    }
}
