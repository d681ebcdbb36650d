/*
 * Process-wide holder that creates the on-disk media cache and the cache-aware data source factory
 * on first request, then returns the same instances afterwards. The cache lives in a "media"
 * folder under the app cache directory, with least-recently-used eviction bounded by
 * CustomCacheDataSourceFactory.maxCacheSizeInByte.
 */
package com.selvavia.core.player

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import java.io.File

object PlayerCache {

    lateinit var cache: SimpleCache
    lateinit var cacheDataSourceFactory: CustomCacheDataSourceFactory

    fun getCache(context: Context): SimpleCache {
        if (::cache.isInitialized) {
            return cache
        }
        val cacheEvictor =
            LeastRecentlyUsedCacheEvictor(CustomCacheDataSourceFactory.maxCacheSizeInByte)
        val exoDatabaseProvider = StandaloneDatabaseProvider(context)
        val cacheDirectory = File(context.cacheDir, "media")
        // SimpleCache locks its folder to one instance, so the isInitialized check above keeps a
        // second construction from failing.
        cache = SimpleCache(cacheDirectory, cacheEvictor, exoDatabaseProvider)
        return cache
    }

    fun getCacheDataSourceFactory(context: Context): CustomCacheDataSourceFactory {
        if (::cacheDataSourceFactory.isInitialized) {
            return cacheDataSourceFactory
        }
        // Passes 104857600 bytes (100 MiB) and a listener whose callbacks do nothing, so cache
        // reads and ignored-cache events go unreported.
        cacheDataSourceFactory = CustomCacheDataSourceFactory(context,
            100L * 1024 * 1024,
            object : com.google.android.exoplayer2.upstream.cache.CacheDataSource.EventListener {
                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {}
                override fun onCacheIgnored(reason: Int) {}
            })
        return cacheDataSourceFactory
    }

}
