/*
 * Abstract handle over one loaded video ad that lets callers attach listeners, show it and check
 * its expiry.
 */
package com.selvavia.shell.ad.video

import android.app.Activity
import com.selvavia.shell.ad.DefaultAdInteraction

abstract class AdWrapper {
    abstract fun setInteractionListener(listener: DefaultAdInteraction?)

    abstract fun showVideoAd(activity: Activity?)

    abstract val expirationTimestamp: Long
}
