/*
 * Extends the base holder for rows with a mute button. After the normal bind, it sets a listener
 * that runs when the button's mute state changes and the button has a player. The listener logs
 * the change with the item's game and the player's progress and timestamp, then stores the choice
 * under "Player_Mute". A subclass returning null skips all of this.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View

import com.lg.common.utils.SPUtils
import com.selvavia.core.player.PlayerLogHelper
import com.selvavia.core.player.getCurrentTimestamp
import com.selvavia.core.player.getProgress
import com.selvavia.core.widget.SdgStyledMuteButton
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.homepage.HomePageViewHolderListener

abstract class BaseChildWithMuteButtonViewHolder(
    listener: HomePageViewHolderListener,
    itemView: View
) : BaseChildViewHolder(listener, itemView) {

    abstract fun getMuteButton(): SdgStyledMuteButton?

    override fun onBind(item: PageContent.Content, position: Int) {
        super.onBind(item, position)
        getMuteButton()?.run {
            // The listener is replaced on each bind, so it always refers to the item bound last.
            onVolumeMuteChangeListener = object : SdgStyledMuteButton.OnVolumeMuteChangeListener {
                override fun onVolumeMuteChange(button: SdgStyledMuteButton, mute: Boolean) {
                    val player = button.player
                    // With no player attached, a mute change is neither logged nor saved.
                    if (player != null) {
                        PlayerLogHelper.logVideoMute(
                            item.game,
                            mute,
                            player.getProgress(),
                            player.getCurrentTimestamp()
                        )
                        SPUtils.setBoolean("Player_Mute", mute)
                    }
                }
            }
        }
    }
}
