/*
 * Provides two map caches: a plain download directory and a DiskLruCache capped at 500 MB. init()
 * starts opening the disk cache on the IO dispatcher and creates the directory right away.
 * getMapCache opens the cache itself if the background open has not finished, and the synchronized
 * re-check keeps it to a single open.
 */
package com.selvavia.gamespace.config

import com.belrofen.sdk.common.extensions.ApplicationHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Cache {
    /**
     * Set only by init(); getCacheDir throws if called before it.
     */
    private lateinit var cacheDir: File

    @Volatile
    private lateinit var mapDiskCache: com.jakewharton.disklrucache.DiskLruCache

    private const val MAP_ZIP = "map_zip"

    fun getCacheDir(): File = cacheDir
    fun getMapCache(): com.jakewharton.disklrucache.DiskLruCache {
        if (!this::mapDiskCache.isInitialized) {
            initMapDiskLruCache()
        }
        return mapDiskCache
    }


    @Synchronized
    private fun initMapDiskLruCache() {
        // 初始化map磁盘缓存器
        if (this::mapDiskCache.isInitialized) return
        // One value per entry.
        mapDiskCache = com.jakewharton.disklrucache.DiskLruCache.open(
            File(ApplicationHolder.app.cacheDir, MAP_ZIP),
            1,
            1,
            500L * 1024L * 1024L // 500M
        )
    }

    fun init() {
        GameApplicationHolder.mainScope.launch {
            withContext(Dispatchers.IO) {
                initMapDiskLruCache()
            }
        }

        // Assigned without waiting for the coroutine above, so the directory is ready when init()
        // returns.
        cacheDir = File(ApplicationHolder.app.cacheDir, "download_maps")
        if (!getCacheDir().exists()) {
            getCacheDir().mkdirs()
        }
    }

}
