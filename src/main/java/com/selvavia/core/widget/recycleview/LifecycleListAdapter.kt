/*
 * Subclasses RecyclerView's ListAdapter and sends every view attach, detach, recycle and
 * recycle-failure callback to one LifecycleAdapterController, along with lifecycle registration.
 * The registry methods are final, so subclasses cannot register lifecycles outside the controller.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleListAdapter<T : Any, VH : RecyclerView.ViewHolder> :
    ListAdapter<T, VH>, AdapterLifecycleRegistry<VH> {

    /**
     * Lazy creation means the controller gets `this` only on the first callback or registration,
     * after construction has finished.
     */
    private val controller by lazy { LifecycleAdapterController(this) }

    /**
     * Builds a default AsyncDifferConfig from the item callback and passes it to the config
     * constructor.
     */
    constructor(diffCallback: DiffUtil.ItemCallback<T>) : this(AsyncDifferConfig.Builder<T>(diffCallback).build())

    constructor(config: AsyncDifferConfig<T>) : super(config)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        controller.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        controller.onDetachedFromRecyclerView(recyclerView)
    }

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
