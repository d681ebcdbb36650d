/*
 * Builds one shared OkHttp client with a disk cache and fixed timeouts, then wraps it in two
 * Retrofit instances stored under string keys. initNetwork must run before getService because it
 * fills both maps and reads the application's cache directory. getService then looks up a Retrofit
 * by key and creates a service interface that uses Gson conversion and RxJava 2 call adapters.
 */
package com.belrofen.sdk.net

import com.belrofen.sdk.common.extensions.ApplicationHolder
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object NetworkManager {
    const val OKHTTPCLIENT_FOR_COMMON = "base_okhttpclient"
    const val RETROFIT_FOR_COMMON = "retrofit_for_common"
    const val RETROFIT_FOR_ANTI_ADDTION = "retrofit_for_anit_addition"

    private const val HTTP_BASE_URL = "https://api.example/v2d5/"
    private const val HTTP_CACHE_NAME = "virtual_sdk_http_cache"
    /**
     * 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cache.
     */
    private const val HTTP_CACHE_SIZE = 10485760L

    val okHttpClientMap = mutableMapOf<String, OkHttpClient>()
    val retrofitMap = mutableMapOf<String, Retrofit>()

    fun initNetwork() {
        val okBuilder = OkHttpClient.Builder().cache(
            Cache(File(ApplicationHolder.app.cacheDir, HTTP_CACHE_NAME), HTTP_CACHE_SIZE)
        ).connectTimeout(30L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .pingInterval(30L, TimeUnit.SECONDS)

        // Interceptors must be added to the builder here, before build(), because the client only
        // takes the builder's state at the moment it is built.
        OkhttpBuilder().addInterceptor(okBuilder)

        val okhttpClient = okBuilder.build()
        okHttpClientMap[OKHTTPCLIENT_FOR_COMMON] = okhttpClient

        val retrofitForCommon = Retrofit.Builder()
            .baseUrl(HTTP_BASE_URL)
            .client(okhttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        retrofitMap[RETROFIT_FOR_COMMON] = retrofitForCommon

        // Uses the same base URL and client as the common instance, so both keys reach the same
        // server through the same cache.
        val retrofit4Anti365ac = Retrofit.Builder()
            .baseUrl(HTTP_BASE_URL)
            .client(okhttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        retrofitMap[RETROFIT_FOR_ANTI_ADDTION] = retrofit4Anti365ac
    }

    fun <T> getService(retrofitKey: String, service: Class<T>): T {
        // An unknown key falls back to the common instance. If initNetwork was never called, both
        // lookups are null and !! throws NullPointerException.
        return (retrofitMap[retrofitKey] ?: retrofitMap[RETROFIT_FOR_COMMON]!!).create(service)
    }
}
