/*
 * Binds one game event into a timeline row. The block background marks whether the row is first,
 * the connector line depends on whether the event is last, and the deeplinked content and
 * formatted publish time come from the event.
 */
package com.selvavia.shell.gamedetail.presenter

import android.view.View
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.common.utils.toGameEventPublishTime
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemBigEventBinding

class BigEventPresenter : RecycleViewPresenter<ItemBigEventBinding, Game.Event>() {
    override fun onBindViewHolder(holder: Holder, position: Int, data: Game.Event, vb: ItemBigEventBinding) {
        // Only adapter position 0 gets the selected block background, and every later position
        // gets the unselected one.
        if (position == 0) {
            vb.block.setBackgroundResource(R.drawable.ic_game_event_selected)
        } else {
            vb.block.setBackgroundResource(R.drawable.ic_game_event_un_selected)
        }
        if (data.isLastEvent) {
            vb.line.visibility = View.GONE
        } else {
            vb.line.visibility = View.VISIBLE
        }
        vb.tvContent.makeDeeplink(data.content)
        vb.tvTime.text = data.publishTime?.toGameEventPublishTime() ?: "1970.01.01"
    }

    override val isBindRightNow = true
}
