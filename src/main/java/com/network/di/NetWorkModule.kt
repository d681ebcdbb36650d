/*
 * Builds the OkHttpClient, Gson and ApiService the app shares. Each is stored in a field of this
 * object on first use and returned from there afterwards. The one-argument provideRetrofit takes
 * the client and Gson from their providers. Once mRetrofitApiService is set, later calls return it
 * even when given a different client or Gson, so queryEnv's base URL is read only at first
 * creation.
 */
package com.network.di

import android.app.Application
import android.content.pm.ApplicationInfo

import com.google.gson.Gson
import com.selvavia.shell.data.QueryDataWrapper
import com.network.ApiService
import com.network.SDGInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetWorkModule {
    var mGson: Gson? = null

    var mOkHttpClient: OkHttpClient? = null

    var mRetrofitApiService: ApiService? = null

    fun provideBaseURL(application: Application): String {
        return QueryDataWrapper.queryEnv(application)
    }

    fun provideGson(): Gson {
        if (mGson == null) {
            mGson = Gson()
        }
        return mGson!!
    }

    fun provideOkHttpClient(
        application: Application
    ): OkHttpClient {
        if (mOkHttpClient == null) {
            val cacheDirectory =
                File(application.cacheDir, "lt_http_cache")
            // The response cache holds up to 10 * 1024 * 1024 = 10,485,760 bytes in lt_http_cache
            // under the app cache directory.
            val cache = Cache(cacheDirectory, (10 * 1024 * 1024).toLong())
            // SDGInterceptor is added as a network interceptor, so it fills headers only on
            // requests actually sent over the network, not on responses served from the cache.
            val builder = OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(SDGInterceptor(application))
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // Full request and response bodies are logged only when the app is debuggable;
                    // otherwise logging is off.
                    this.level =
                        if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                            HttpLoggingInterceptor.Level.BODY
                        else
                            HttpLoggingInterceptor.Level.NONE
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS) //设置读数据超时
                .writeTimeout(60, TimeUnit.SECONDS) //设置写数据超时
                .pingInterval(30, TimeUnit.SECONDS) //每30秒发送1次心跳

            mOkHttpClient = builder.build()
        }
        return mOkHttpClient!!
    }

    fun provideRetrofit(
        application: Application,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): ApiService {
        if (mRetrofitApiService == null) {
            mRetrofitApiService = Retrofit.Builder()
                .baseUrl(provideBaseURL(application))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create() // 支持RxJava2
                ).build()
                .create(ApiService::class.java)
        }

        return mRetrofitApiService!!
    }

    fun provideRetrofit(
        application: Application
    ) = provideRetrofit(
        application,
        provideOkHttpClient(application),
        provideGson(),
    )

}
