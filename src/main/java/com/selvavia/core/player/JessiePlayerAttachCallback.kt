/*
 * Callbacks for attaching to and detaching from a JessiePlayer, each given the attach info.
 */
package com.selvavia.core.player

interface JessiePlayerAttachCallback {

    // 调用时机为DataList刷新后
    fun onAttachToJessiePlayer(info: JessiePlayerAttachInfo)

    // 调用时机为RecyclerView detachFromWindow时或者ListFragment销毁
    fun onDetachFromJessiePlayer(info: JessiePlayerAttachInfo)
}
