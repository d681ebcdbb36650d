/*
 * A pair of callbacks fired when a listener is bound to, or released from, a RecyclerView.Adapter
 * of holder type VH.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.Adapter] 相关的接口变化
 */
interface AdapterAttachStateCallback<VH: RecyclerView.ViewHolder> {
    fun onAttachedToAdapter(adapter: RecyclerView.Adapter<VH>)

    fun onDetachedFromAdapter(adapter: RecyclerView.Adapter<VH>)

}
