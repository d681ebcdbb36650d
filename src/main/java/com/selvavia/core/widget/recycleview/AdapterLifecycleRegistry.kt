/*
 * Adds and removes AdapterLifecycle listeners for one view holder type.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

interface AdapterLifecycleRegistry<VH: RecyclerView.ViewHolder> {
    fun registerLifecycle(lifecycle: AdapterLifecycle<VH>)

    fun unregisterLifecycle(lifecycle: AdapterLifecycle<VH>)
}
