package com.selvavia.core.player

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * Video data through PlayerCache's disk cache: played bytes are written there in files of at
 * most maxFileSize bytes and read from there the next time; a cache error falls back to the
 * network.
 */
class CustomCacheDataSourceFactory(
    private val context: Context,
    private val maxFileSize: Long,
    private val listener: CacheDataSource.EventListener
) : DataSource.Factory {

    private val upstreamFactory = DefaultDataSource.Factory(context)

    override fun createDataSource(): DataSource {
        val cache = PlayerCache.getCache(context)
        return CacheDataSource(
            cache,
            upstreamFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(cache, maxFileSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            listener
        )
    }

    companion object {
        /** The whole video cache; the least recently used entries go first beyond it. */
        const val maxCacheSizeInByte: Long = 500L * 1024 * 1024
    }
}
