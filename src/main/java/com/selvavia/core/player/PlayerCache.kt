package com.selvavia.core.player

import android.content.Context
import d.c.a.a.h5.f1.s
import d.c.a.a.h5.f1.v
import d.c.a.a.z4.e_2
import java.io.File

object PlayerCache {

    lateinit var cache: v
    lateinit var cacheDataSourceFactory: CustomCacheDataSourceFactory

    /**
     * Created on the first call. Later calls return it and ignore the context passed in.
     */
    fun getCache(context: Context): v {
        if (::cache.isInitialized) {
            return cache
        }
        val cacheEvictor =
            s(CustomCacheDataSourceFactory.maxCacheSizeInByte)
        val exoDatabaseProvider = e_2(context)
        // Entries live in a "media" folder under the app cache dir, sized by
        // CustomCacheDataSourceFactory.maxCacheSizeInByte.
        val cacheDirectory = File(context.cacheDir, "media")
        cache = v(cacheDirectory, cacheEvictor, exoDatabaseProvider)
        return cache
    }

    fun getCacheDataSourceFactory(context: Context): CustomCacheDataSourceFactory {
        if (::cacheDataSourceFactory.isInitialized) {
            return cacheDataSourceFactory
        }
        // 100L * 1024 * 1024 is 104,857,600 bytes. Both callbacks are empty, so these events go
        // unreported.
        cacheDataSourceFactory = CustomCacheDataSourceFactory(context,
            100L * 1024 * 1024,
            object : d.c.a.a.h5.f1.e_2.c_2 {
                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {}
                override fun onCacheIgnored(reason: Int) {}
            })
        return cacheDataSourceFactory
    }

}
