/*
 * Adapts a full-screen video object to AdWrapper by forwarding the listener and show calls.
 */
package com.selvavia.shell.ad.video

import android.app.Activity
import com.bykv.vk.openvk.TTFullVideoObject
import com.selvavia.shell.ad.DefaultAdInteraction

class InterWrapper(val ad: TTFullVideoObject) : AdWrapper() {
    override fun setInteractionListener(listener: DefaultAdInteraction?) {
        ad.setFullScreenVideoAdInteractionListener(listener)
    }

    override fun showVideoAd(activity: Activity?) {
        ad.showFullVideoVs(activity)
    }

    /**
     * Read once at construction, so isCacheValid compares against this stored value.
     */
    override val expirationTimestamp = ad.expirationTimestamp
}
