/*
 * Builds the two OkHttpClients the app injects: a default client and one named "special_time".
 * Both share one disk cache and add the same four interceptors in the same order. They differ only
 * in their timeouts. The default client has a 10-second limit on the whole call and sends pings
 * every 30 seconds. The named client sets 15-second connect, read and write limits.
 */
package com.selvavia.core.di

import android.app.Application
import com.selvavia.core.common.CustomTimeoutInterceptor
import com.selvavia.core.common.LogApiErrorInterceptor
import com.selvavia.core.common.SDGInterceptor
import com.selvavia.core.common.TokenInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class DebuggableModule {

    /**
     * Holds the one Cache that both providers use, so that two Cache objects never manage the same
     * directory.
     */
    private var httpCache: Cache? = null

    @Synchronized
    private fun sharedCache(directory: File, maxSize: Long): Cache =
        httpCache ?: Cache(directory, maxSize).also { httpCache = it }

    @Provides
    @Singleton
    fun provideOkHttpClient(application: Application): OkHttpClient {
        val cacheDir = File(application.cacheDir, "lt_http_cache")
        val cache = sharedCache(cacheDir, 1024L * 1024 * 10) // 设置最大缓存为10M
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(CustomTimeoutInterceptor())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(SDGInterceptor())
            .addInterceptor(
                LogApiErrorInterceptor()
            )
        builder.callTimeout(10L, TimeUnit.SECONDS)
        builder.pingInterval(30L, TimeUnit.SECONDS)
        return builder.build()
    }

    @Provides
    @Singleton
    @Named("special_time")
    fun provideSpecificTimeOutOkHttpClient(application: Application): OkHttpClient {
        val cacheDir = File(application.cacheDir, "lt_http_cache")
        val cache = sharedCache(cacheDir, 1024L * 1024 * 10) // 设置最大缓存为10M
        val builder = OkHttpClient.Builder().cache(cache)
            .addInterceptor(CustomTimeoutInterceptor())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(SDGInterceptor())
            .addInterceptor(
                LogApiErrorInterceptor()
            )
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        builder.writeTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        return builder.build()
    }

}
