/*
 * Completes a RewardAd load. It logs failures for a known game and stores successful ads as a
 * RewardWrapper on the RewardAd. Each outcome then reports back through block.
 */
package com.selvavia.shell.ad.video

import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.TTRdVideoObject
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.adSdkVersion
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.ad.DefaultRewardVideoAd
import com.selvavia.shell.data.Game

class RewardAdLoadCallback(
    private val game: Game?,
    private val block: (BaseAd) -> Unit,
    private val rewardAd: RewardAd,
    private val ttAdLoadType: TTAdLoadType,
) : DefaultRewardVideoAd() {
    override fun onError(code: Int, errMsg: String?) {
        // Failures are logged only when a game was given, so preloads from cacheAd go unlogged.
        game?.apply {
            LogUtils.logCsjAdFetchFail(id, name, category, rewardAd.adType, rewardAd.codeId, adSdkVersion,
                """
                                {"code": $code, "error": $errMsg}
                            """.trimIndent(), nameSuffix, nameTag)
        }
        // block runs even on error, with adWrapper left unchanged, so callers must check the ad
        // rather than assume success.
        block(rewardAd)
    }

    override fun onRdVideoVrLoad(ad: TTRdVideoObject?) {
        // The load type picks the finishing callback: LOAD completes here, and a cached notice for
        // the same load is ignored.
        if (ttAdLoadType == TTAdLoadType.LOAD && ad != null) {
            rewardAd.adWrapper = RewardWrapper(ad)
            block(rewardAd)
        }
    }

    override fun onRdVideoCached(ad: TTRdVideoObject?) {
        // PRELOAD completes only once the video is cached, not at the earlier load notice.
        if (ttAdLoadType == TTAdLoadType.PRELOAD && ad != null) {
            rewardAd.adWrapper = RewardWrapper(ad)
            block(rewardAd)
        }
    }
}
