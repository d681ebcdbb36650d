/*
 * Binds the reminder card of a game. The content view's line limit comes from the game's tips row
 * value, and its text is the game's tips with deeplinks applied. The view-all control appears only
 * when isNeedShowMore reports that the text needs more room than the limit allows. The game and
 * click listener are handed to the data binding, and pending bindings are flushed before the
 * view-all check.
 */
package com.selvavia.shell.gamedetail.presenter

import android.view.View
import com.selvavia.core.common.utils.isNeedShowMore
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.extension.tips
import com.selvavia.core.extension.tipsRow
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.databinding.ItemGameDetailFriendlyHipsBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.GameDetailRemindItem

class FriendlyHipsPresenter(private val clickListener: GameDetailSubDetailAdapter.GameDetailClickListener) : RecycleViewPresenter<ItemGameDetailFriendlyHipsBinding, GameDetailRemindItem>() {
    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailRemindItem,
        vb: ItemGameDetailFriendlyHipsBinding
    ) {
        vb.game = data.game
        vb.tvReminderContent.maxLines = data.game.tipsRow
        vb.tvReminderContent.makeDeeplink(data.game.tips)
        vb.listener = clickListener
        vb.executePendingBindings()
        vb.tvReminderViewAll.visibility = if (vb.tvReminderContent.isNeedShowMore()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override val isBindRightNow = true

    /**
     * Every GameDetailRemindItem is accepted, so this presenter handles all items of that type.
     */
    override fun isPresenterData(data: GameDetailRemindItem): Boolean {
        return true
    }
}
