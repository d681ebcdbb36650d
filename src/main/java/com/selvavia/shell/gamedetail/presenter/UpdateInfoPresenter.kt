/*
 * Binds the update-info block of a game detail list. The game and the click listener go to the
 * data-binding layout and are applied at once. The version label, update date and update notes are
 * then set by hand, and the view-all link shows only when the notes need more room than the text
 * view has.
 */
package com.selvavia.shell.gamedetail.presenter

import com.lg.common.extensions.visibleIf
import com.lg.common.utils.TimeUtils
import com.selvavia.core.common.utils.isNeedShowMore
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.extension.updateDes
import com.selvavia.core.extension.updateTime
import com.selvavia.core.extension.getVersion
import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ItemGameDetailInfoAreaBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.GameDetailUpdateInfoItem

class UpdateInfoPresenter(private val clickListener: GameDetailSubDetailAdapter.GameDetailClickListener) :
    RecycleViewPresenter<ItemGameDetailInfoAreaBinding, GameDetailUpdateInfoItem>() {

    override val isBindRightNow: Boolean
        get() = true

    /**
     * Accepts every item it is given, so any GameDetailUpdateInfoItem routed here is bound by this
     * presenter.
     */
    override fun isPresenterData(data: GameDetailUpdateInfoItem): Boolean {
        return true
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailUpdateInfoItem,
        vb: ItemGameDetailInfoAreaBinding
    ) {
        vb.game = data.game
        vb.listener = clickListener
        // Applies the bound game and listener immediately instead of on the next frame, before the
        // fields below are set directly.
        vb.executePendingBindings()

        vb.tvVersion.text =
            vb.root.resources.getString(R.string.version_name, data.game.getVersion())
        // An update time of 0 is treated as unknown and leaves the date empty rather than printing
        // the epoch.
        vb.tvDate.text = if (data.game.updateTime != 0L) {
            TimeUtils.getFormatTime(data.game.updateTime, "yyyy-MM-dd")
        } else ""
        vb.tvUpdateContent.makeDeeplink(data.game.updateDes)
        // Runs after makeDeeplink has filled the notes, so the view-all link is decided from the
        // text actually shown.
        vb.tvRecentUpdatesViewAll.visibleIf(vb.tvUpdateContent.isNeedShowMore())
    }
}
