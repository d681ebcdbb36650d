/*
 * Wraps one splash ad request to the ad SDK. The slot size is fixed once from the screen size.
 * loadAd fills a Callback with success and fail lambdas, waits for TTAd.ensureInit, then maps the
 * SDK listener events onto those lambdas. Each stage is logged with the launch type and codeId.
 */
package com.selvavia.shell.ad.splash

import android.content.Context
import com.bykv.vk.openvk.CSJAdError
import com.bykv.vk.openvk.CSJSplashAd
import com.bykv.vk.openvk.TTVfNative
import com.bykv.vk.openvk.VfSlot
import com.lg.common.utils.DensityHelper
import com.selvavia.App
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.ad.TTAd

/**
 * 穿山甲开屏广告（Splash Ad）
 *  @param context Context
 *  @param codeId 广告位 ID
 *  @param timeOut 超时时间
 *  @param launchType 启动方式
 */
class SplashAd (
    val context: Context,
    val codeId: String,
    val timeOut: Float?,
    val launchType: String
) {
    companion object {
        const val AD_TIME_OUT = 5.0f

        const val SPLASH_AD_TYPE = "穿山甲开屏广告"

        const val LAUNCH_TYPE_FIRST_INIT = "首次启动"
        const val LAUNCH_TYPE_HOT_RUN = "热启动"
        const val LAUNCH_TYPE_COLD_RUN = "冷启动 （不包含首次启动）"

        const val LOG_AD_TRIGGER_LOAD_FAIL = "广告返回失败"
        const val LOG_AD_TRIGGER_RENDER_FAIL = "广告渲染失败"
        const val LOG_AD_TRIGGER_OTHERS_FAIL = "其他"

        const val CSJADERROR_MSG = "穿山甲SDK回调成功，但是广告参数为空"
    }

    private val splashWidthPx = DensityHelper.getScreenWidth()
    private val splashWidthDp = DensityHelper.pxToDp(context, splashWidthPx)
    /**
     * Adds the status bar height to the reported screen height. The px values set the image size
     * and the dp copies set the express view size.
     */
    private val splashHeightPx = DensityHelper.getScreenHeight() + DensityHelper.getStatusBarHeight(context.resources)
    private val splashHeightDp = DensityHelper.pxToDp(context, splashHeightPx)
    /**
     * Built during construction, so codeId and the screen size stay fixed for the life of this
     * instance.
     */
    private val adSlot = VfSlot.Builder()
        .setCodeId(codeId)
        .setExpressViewAcceptedSize(splashWidthDp.toFloat(), splashHeightDp.toFloat()) //单位dp
        .setImageAcceptedSize(splashWidthPx, splashHeightPx) //单位px
        .build()

    /**
     * Either lambda may stay null, and `?.invoke` then skips it silently.
     */
    class Callback {
        var success: ((CSJSplashAd) -> Unit)? = null
        var fail: (() -> Unit)? = null
    }

    private fun logCsjSplashAd(event: String) {
        LogUtils.logCsjSplashAd(event, launchType, codeId, SPLASH_AD_TYPE)
    }

    /**
     * When csjAdError is null, both fields in the error text come out as null.
     */
    private fun logCsjSplashAdFail(csjAdError: CSJAdError?, adTrigger: String) {
        LogUtils.logCsjSplashAdFail(
            "splash_ad_fail", launchType, codeId, SPLASH_AD_TYPE, adTrigger,
            """
                {"code": ${csjAdError?.code}, "error": ${csjAdError?.msg}}
            """.trimIndent()
        )
    }

    /**
     * fn configures a fresh Callback before the load starts, so both lambdas are already set when
     * any SDK callback arrives.
     */
    fun loadAd(fn: Callback.() -> Unit) {
        val callback = Callback()
        fn(callback)

        TTAd.ensureInit(App.app) {
            logCsjSplashAd("splash_ad_apply")

            // The timeout is timeOut seconds, or 5 when it is null, times 1000. For example, 3.5f
            // gives 3500 ms.
            it.loadSphVs(
                adSlot,
                object : TTVfNative.CSJSplashAdListener {
                    // Success is reported only after rendering. A null ad becomes a fail call,
                    // logged with code 999.
                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        logCsjSplashAd("splash_ad_render_success")
                        if (ad != null) {
                            callback.success?.invoke(ad)
                        } else {
                            callback.fail?.invoke()
                            logCsjSplashAdFail(CSJAdError(999, CSJADERROR_MSG), LOG_AD_TRIGGER_OTHERS_FAIL)
                        }
                    }

                    // This only logs; the caller hears nothing until rendering succeeds or fails.
                    override fun onSplashLoadSuccess() {
                        logCsjSplashAd("splash_ad_load_success")
                    }

                    // Load and render failures both call fail, and only the logged trigger
                    // differs.
                    override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                        callback.fail?.invoke()
                        logCsjSplashAdFail(csjAdError, LOG_AD_TRIGGER_LOAD_FAIL)
                    }

                    override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                        callback.fail?.invoke()
                        logCsjSplashAdFail(csjAdError, LOG_AD_TRIGGER_RENDER_FAIL)
                    }
                },
                ((timeOut ?: AD_TIME_OUT) * 1000).toInt()
            )
        }
    }
}
