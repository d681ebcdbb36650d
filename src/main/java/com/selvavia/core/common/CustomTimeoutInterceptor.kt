package com.selvavia.core.common

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Per-request timeouts: a request carrying the header CONNECT_TIMEOUT, READ_TIMEOUT or
 * WRITE_TIMEOUT (seconds) gets that timeout instead of the client's; the header itself is not
 * sent.
 */
class CustomTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var next = chain
        request.header(CONNECT_TIMEOUT)?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.SECONDS) }
        request.header(READ_TIMEOUT)?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.SECONDS) }
        request.header(WRITE_TIMEOUT)?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.SECONDS) }
        val stripped = request.newBuilder()
            .removeHeader(CONNECT_TIMEOUT)
            .removeHeader(READ_TIMEOUT)
            .removeHeader(WRITE_TIMEOUT)
            .build()
        return next.proceed(stripped)
    }

    companion object {
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
