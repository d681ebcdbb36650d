/*
 * Holds at most one loaded ad for a code ID and hands it out for a single showing. cacheAd and
 * loadAd both wait on TTAd.ensureInit, then pass the native loader to the subclass's loadImpl.
 * cacheAd uses PRELOAD with no game, and loadAd uses LOAD with a game. The load callback stores
 * the result in adWrapper and then calls block. showAd uses that wrapper and clears it.
 */
package com.selvavia.shell.ad.video

import android.app.Activity
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.TTVfNative
import com.bykv.vk.openvk.VfSlot
import com.selvavia.App
import com.selvavia.shell.ad.DefaultAdInteraction
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.data.Game

abstract class BaseAd(val codeId: String) {

    var adWrapper: AdWrapper? = null

    abstract val adType: String

    fun cacheAd(block: (BaseAd) -> Unit) {
        TTAd.ensureInit(App.app) { loadImpl(it, TTAdLoadType.PRELOAD, null, block) }
    }

    fun loadAd(game: Game, block: (BaseAd) -> Unit) {
        TTAd.ensureInit(App.app) { loadImpl(it, TTAdLoadType.LOAD, game, block) }
    }

    abstract fun loadImpl(ttAdNative: TTVfNative, ttAdLoadType: TTAdLoadType, game: Game?, block: (BaseAd) -> Unit)

    protected fun getAdSlot(loadType: TTAdLoadType): VfSlot {
        return VfSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(loadType)
            .build()
    }

    fun isCacheValid(): Boolean {
        // True only while an ad is held and its expiry lies after System.currentTimeMillis(); for
        // example, an expiry 5000 ms ahead gives true.
        return adWrapper != null && (adWrapper?.expirationTimestamp ?: 0L) > System.currentTimeMillis()
    }

    fun showAd(activity: Activity, adInteraction: DefaultAdInteraction): Boolean {
        if (adWrapper == null) {
            return false
        }
        // The listener is tagged with this ad's type and code ID before it is attached.
        adInteraction.apply {
            adType = this@BaseAd.adType
            codeId = this@BaseAd.codeId
        }
        adWrapper?.setInteractionListener(adInteraction)
        adWrapper?.showVideoAd(activity)
        // The wrapper is dropped after showing, so later calls return false until a new load
        // stores another ad.
        adWrapper = null
        return true
    }
}
