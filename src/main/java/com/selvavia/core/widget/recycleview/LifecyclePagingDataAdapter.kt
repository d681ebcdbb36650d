/*
 * Subclasses PagingDataAdapter and routes every RecyclerView attach, detach, recycle and
 * recycle-failure callback, plus lifecycle registration, to one LifecycleAdapterController. It
 * mirrors LifecycleListAdapter, so both adapter kinds share the same registry behaviour.
 */
package com.selvavia.core.widget.recycleview

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class LifecyclePagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> :
    PagingDataAdapter<T, VH>, AdapterLifecycleRegistry<VH> {

    /**
     * Lazy, so `this` reaches the controller only after construction completes.
     */
    private val controller by lazy { LifecycleAdapterController(this) }

    /**
     * The main dispatcher applies updates to the adapter. The worker dispatcher, Default unless
     * overridden, runs the item diffing off the main thread.
     */
    constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        workerDispatcher: CoroutineDispatcher = Dispatchers.Default
    ) : super(diffCallback, mainDispatcher, workerDispatcher)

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
