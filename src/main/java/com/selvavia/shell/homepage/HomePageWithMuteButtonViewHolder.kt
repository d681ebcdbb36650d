/*
 * Adds mute handling on top of the base row bind. After the normal bind, each rebind installs a
 * listener on the subclass's mute button. The listener logs the change for the row's game, with
 * playback progress and timestamp, and stores the mute state.
 */
package com.selvavia.shell.homepage

import android.view.View
import com.lg.common.utils.SPUtils
import com.selvavia.core.player.getCurrentTimestamp
import com.selvavia.core.player.getProgress
import com.selvavia.core.player.PlayerLogHelper
import com.selvavia.core.widget.SdgStyledMuteButton
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemHomePageTitleBinding

abstract class HomePageWithMuteButtonViewHolder(
    homePageConfigure: HomePageConfigure,
    topArea: ItemHomePageTitleBinding?,
    itemView: View,
) : HomePageViewHolder(homePageConfigure,topArea,itemView) {


    override fun onPrepareBindViewHolder(data: HomePageData, position: Int) {
        super.onPrepareBindViewHolder(data, position)
        // The listener captures this bind's data and reads content at childLocation, so
        // childLocation must be a valid index. A null muteButton gets no listener. With no player
        // attached, nothing is logged or stored.
        muteButton?.onVolumeMuteChangeListener = object : SdgStyledMuteButton.OnVolumeMuteChangeListener {
            override fun onVolumeMuteChange(button: SdgStyledMuteButton, muted: Boolean) {
            button.player?.let { player ->
                val pageContent = (data.data.content[data.childLocation]) as PageContent.Content
                PlayerLogHelper.logVideoMute(
                    pageContent.game,
                    muted,
                    player.getProgress(),
                    player.getCurrentTimestamp()
                )
                SPUtils.setBoolean("Player_Mute", muted)
            }
            }
        }
    }

    abstract val muteButton: SdgStyledMuteButton?
}
