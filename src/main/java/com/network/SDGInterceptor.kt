/*
 * Network interceptor that makes sure each outgoing request carries Device and Anonymous headers.
 * Headers the caller already set are left unchanged, and the request is rebuilt only when at least
 * one of them is missing.
 */
package com.network

import android.app.Application

import com.selvavia.shell.data.QueryDataWrapper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SDGInterceptor(val application: Application) : Interceptor {

    companion object {
        const val HEADER_DEVICE = "Device"
        const val HEADER_ANONYMOUS = "Anonymous"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val device = request.headers[HEADER_DEVICE]
        val anonymous = request.headers[HEADER_ANONYMOUS]
        var newRequest: Request? = null
        if (device == null || anonymous == null) {
            val requestBuilder = request.newBuilder()
            // Both values are queried whenever either header is missing. A null result becomes an
            // empty header value, so the header is still added.
            val dev = QueryDataWrapper.queryGid(application) ?: ""
            val anon = QueryDataWrapper.querySensorsDataAnonymous(application) ?: ""
            if (device == null) {
                requestBuilder.addHeader(HEADER_DEVICE, dev)
            }
            if (anonymous == null) {
                requestBuilder.addHeader(HEADER_ANONYMOUS, anon)
            }
            newRequest = requestBuilder.build()
        }
        if (newRequest != null) {
            return chain.proceed(newRequest)
        }
        return chain.proceed(request)
    }

}
