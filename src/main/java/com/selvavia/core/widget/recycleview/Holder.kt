/*
 * ViewHolder whose item view is the binding's root; isAttachedToWindow starts false and is updated
 * by CommonListAdapter's callbacks.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var isAttachedToWindow = false
}
