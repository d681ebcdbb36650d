package com.selvavia.core.player

import android.content.Context

/**
 * The entry to the video player: Jessie.with(context).observe(lifecycleOwner) gives a player
 * bound to that lifecycle.
 */
object Jessie {

    @JvmStatic
    fun with(context: Context): JessiePlayerManager = JessiePlayerManager(context)
}
