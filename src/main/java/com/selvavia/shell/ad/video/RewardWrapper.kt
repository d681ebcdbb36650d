/*
 * Adapts a reward video object to AdWrapper by forwarding the listener and show calls.
 */
package com.selvavia.shell.ad.video

import android.app.Activity
import com.bykv.vk.openvk.TTRdVideoObject
import com.selvavia.shell.ad.DefaultAdInteraction

class RewardWrapper(val ad: TTRdVideoObject) : AdWrapper() {
    override fun setInteractionListener(listener: DefaultAdInteraction?) {
        ad.setRdVrInteractionListener(listener)
    }

    override fun showVideoAd(activity: Activity?) {
        ad.showRdVideoVr(activity)
    }

    /**
     * Read once at construction, so isCacheValid compares against this stored value.
     */
    override val expirationTimestamp = ad.expirationTimestamp
}
