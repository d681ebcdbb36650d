/*
 * Completes an InterAd load. It logs failures for a known game and stores successful ads as an
 * InterWrapper on the InterAd. Each outcome then reports back through block.
 */
package com.selvavia.shell.ad.video

import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.TTFullVideoObject
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.adSdkVersion
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.ad.DefaultFullScreenVideoAd
import com.selvavia.shell.data.Game

class InterAdLoadCallback(
    private val game: Game?,
    private val block: (BaseAd) -> Unit,
    private val interAd: InterAd,
    private val ttAdLoadType: TTAdLoadType,
) : DefaultFullScreenVideoAd() {
    override fun onError(code: Int, errMsg: String?) {
        // Failures are logged only when a game was given, so preloads from cacheAd go unlogged.
        game?.apply {
            LogUtils.logCsjAdFetchFail(id, name, category, interAd.adType, interAd.codeId, adSdkVersion,
                """
                                {"code": $code, "error": $errMsg}
                            """.trimIndent(), nameSuffix, nameTag)
        }
        // block runs even on error, with adWrapper left unchanged, so callers must check the ad
        // rather than assume success.
        block(interAd)
    }

    override fun onFullVideoVsLoad(ad: TTFullVideoObject?) {
        // The load type picks the finishing callback: LOAD completes here, and a cached notice for
        // the same load is ignored.
        if (ttAdLoadType == TTAdLoadType.LOAD && ad != null) {
            interAd.adWrapper = InterWrapper(ad)
            block(interAd)
        }
    }

    override fun onFullVideoCached(ad: TTFullVideoObject?) {
        // PRELOAD completes only once the video is cached, not at the earlier load notice.
        if (ttAdLoadType == TTAdLoadType.PRELOAD && ad != null) {
            interAd.adWrapper = InterWrapper(ad)
            block(interAd)
        }
    }
}
