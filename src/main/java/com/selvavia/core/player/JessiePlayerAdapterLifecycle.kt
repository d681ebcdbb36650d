/*
 * Links a JessiePlayerAttachInfo helper to the owner's lifecycle and to the adapter's attach and
 * detach callbacks. The player then follows the RecyclerView that this adapter is attached to.
 */
package com.selvavia.core.player

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.recycleview.DefaultAdapterLifecycle

/**
 * 通过接管[RecyclerView.Adapter]的[onAttachedToRecyclerView]和[onDetachedFromRecyclerView]方法
 *
 * 来控制JessiePlayer的绑定和解绑时机.便于管理播放列表
 */
class JessiePlayerAdapterLifecycle<VH : RecyclerView.ViewHolder>(
    player: JessiePlayer,
    lifecycleOwner: LifecycleOwner
) :
    DefaultAdapterLifecycle<VH>() {

    private val helper = JessiePlayerAttachInfo(player)

    /**
     * Registered at construction, so the helper observes the lifecycle before any RecyclerView
     * attaches.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(helper)
    }

    fun findFirstCompletelyVisiblePlayer() : Boolean? {
        return helper.findFirstCompletelyVisiblePlayer()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.helper.attachToRootRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The recyclerView argument is not passed on, so the helper detaches whatever root it
        // holds.
        this.helper.detachFromRootRecyclerView()
    }
}
