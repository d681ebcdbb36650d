/*
 * Adds an abstract list adapter that registers a JessiePlayerAdapterLifecycle for the given
 * player, tied to the fragment's view lifecycle.
 */
package com.selvavia.core.player

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.recycleview.LifecycleListAdapter

abstract class JessiePlayerListAdapter<T : Any, VH : RecyclerView.ViewHolder> : LifecycleListAdapter<T, VH> {

    constructor(
        fragment: Fragment,
        player: JessiePlayer,
        config: AsyncDifferConfig<T>
    ) : super(config) {
        // viewLifecycleOwner throws when the fragment has no view, so this constructor must be
        // called while the view exists.
        registerLifecycle(
            JessiePlayerAdapterLifecycle(player, fragment.viewLifecycleOwner)
        )
    }

    /**
     * Wraps the item callback in a default AsyncDifferConfig.
     */
    constructor(
        fragment: Fragment,
        player: JessiePlayer,
        differCallback: DiffUtil.ItemCallback<T>
    ) : this(fragment, player, AsyncDifferConfig.Builder<T>(differCallback).build())


}
