/*
 * OkHttp interceptor that stamps every outgoing request with device, anonymous analytics id,
 * channel, version and token headers before passing it down the chain.
 */
package com.selvavia.core.common

import com.selvavia.App
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import okhttp3.Interceptor
import okhttp3.Response

class SDGInterceptor : Interceptor {

    companion object {
        private const val HEADER_TOKEN = "Token"
        private const val HEADER_CHANNEL = "channel"
        const val HEADER_ANONYMOUS = "Anonymous"
        private const val HEADER_VERSION = "version"
        const val HEADER_DEVICE = "Device"
        private const val PARAM_TIME_STAMP = "time_stamp"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpUrl = request.url
        val builder = request.newBuilder()
        // header() replaces any value the caller already set under these names.
        builder.header(HEADER_DEVICE, App.deviceID)
        // A null anonymous id is sent as an empty string because header values must not be null.
        builder.header(HEADER_ANONYMOUS, SensorsDataAPI.sharedInstance().anonymousId ?: "")
        builder.header(HEADER_CHANNEL, App.channel)
        builder.header(HEADER_VERSION, App.appVersion)
        builder.header(HEADER_TOKEN, TokenRepository.getLocalToken())
        builder.url(httpUrl)
        return chain.proceed(builder.build())
    }
}
