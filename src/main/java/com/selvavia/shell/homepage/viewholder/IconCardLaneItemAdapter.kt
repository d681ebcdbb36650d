/*
 * Adapter for a lane of icon cards in a home-page section. It creates holders through
 * IconCardLaneItemViewHolder.from with the fragment and listener, then binds each item with its
 * position and the total item count.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageViewHolderListener

class IconCardLaneItemAdapter(
    trackerHelper: ListTrackerHelper?,
    _fragment: Fragment,
    private val listener: HomePageViewHolderListener
) : BaseChildAdapter<IconCardLaneItemViewHolder>(trackerHelper, _fragment) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconCardLaneItemViewHolder {
        return IconCardLaneItemViewHolder.from(fragment, listener, parent)
    }

    override fun onBindViewHolder(holder: IconCardLaneItemViewHolder, position: Int) {
        holder.bind(getItem(position), position, itemCount)
    }
}
