/*
 * Loads full-screen video ads through the native loader, tagged "Inter" by default.
 */
package com.selvavia.shell.ad.video

import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.TTVfNative
import com.selvavia.shell.data.Game

class InterAd(codeId: String, override val adType: String = "Inter") : BaseAd(codeId) {
    override fun loadImpl(ttAdNative: TTVfNative, ttAdLoadType: TTAdLoadType, game: Game?,
                          block: (BaseAd) -> Unit) {
        // The callback gets this instance so it can store the loaded wrapper here.
        ttAdNative.loadFullVideoVs(
            getAdSlot(ttAdLoadType), InterAdLoadCallback(game, block, this, ttAdLoadType)
        )
    }
}
