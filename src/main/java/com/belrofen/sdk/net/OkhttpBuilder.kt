package com.belrofen.sdk.net

import okhttp3.OkHttpClient

class OkhttpBuilder {
    /**
     * This runs before the shared client is built, so anything added here applies to it.
     */
    fun addInterceptor(builder: OkHttpClient.Builder) {
        // No interceptors are added at present.
    }
}
