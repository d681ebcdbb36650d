/*
 * Lets responses pass through unchanged and, for URLs from the configured host or the two download
 * hosts, checks failed responses for a body that cannot be parsed as JSON.
 */
package com.selvavia.core.common

import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.log.LogUtils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印接口错误
 */
class LogApiErrorInterceptor : Interceptor {

    /**
     * 判断url是否是需要打印错误信息的URL
     */
    private fun isFollowUrlToLogApiError(url: String): Boolean {
        return url.startsWith(EnvHelper.host) ||
                url.startsWith("https://download.host.example") ||
                url.startsWith("https://dev-download.host.example")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.toString()
        val response = chain.proceed(request)

        if (isFollowUrlToLogApiError(requestUrl)) {
            try {
                val isSuccessful = response.isSuccessful
                if (!isSuccessful) {
                    // peekBody copies up to 1 MiB without consuming the stream, so the caller can
                    // still read the body.
                    val responseBodyString = response.peekBody(1024 * 1024).string()
                    // The parse result is discarded; only an exception from it, or from peeking,
                    // reaches the log.
                    GsonUtils.fromJson<Any>(responseBodyString, Any::class.java)
                }
            } catch (e: Exception) {
                LogUtils.logAPIError(requestUrl, e.stackTraceToString())
            }
        }

        return response
    }
}
