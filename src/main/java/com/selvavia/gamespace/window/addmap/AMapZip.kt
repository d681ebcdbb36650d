/*
 * Downloads a file from a URL, either as a DiskLruCache entry or as a plain file in
 * Cache.getCacheDir(), and reports percent progress through progressFlow. Both targets are named
 * by the lowercase MD5 hex of the URL. isMapExist, snapshot and file read the entry written by
 * download, while cacheFile and deleteCacheFile cover the file written by downloadToCache. Both
 * downloads run a synchronous OkHttp call on the calling thread.
 */
package com.selvavia.gamespace.window.addmap

import com.blankj.utilcode.util.EncryptUtils
import com.selvavia.gamespace.config.Cache
import com.network.di.NetWorkModule
import com.belrofen.sdk.VirtualSdkApp
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Request

class AMapZip(private val url: String, private val diskLruCache: DiskLruCache) {
    /**
     * Holds 0 to 100 and is reset to 0 at the start of each download.
     */
    val progressFlow = MutableStateFlow(0)

    /**
     * A 32-character lowercase hex MD5 satisfies DiskLruCache's key character rules.
     */
    private val fileName = EncryptUtils.encryptMD5ToString(url).lowercase()

    /**
     * Queries the cache on every access and is null when no committed entry exists.
     */
    val snapshot get() = diskLruCache.get(fileName)

    val cacheFile = File(Cache.getCacheDir(), fileName)

    /**
     * DiskLruCache stores a committed value as "<key>.<index>", so this is the file behind value
     * index 0.
     */
    val file get() = File(diskLruCache.directory, "$fileName.${DISK_LRU_CACHE_INDEX}")

    fun isMapExist(): Boolean {
        return snapshot != null
    }

    @Throws(IOException::class)
    fun download() {
        progressFlow.value = 0

        val request = Request.Builder().url(url).build();

        val response = NetWorkModule.provideOkHttpClient(VirtualSdkApp.application).newCall(request).execute()
        // A non-2xx response is closed and reported as an IOException that carries the status
        // code.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("unexpected response code ${response.code}")
        }

        // contentLength is -1 when unknown and a null body gives 0; in both cases progress stays 0
        // until the final 100.
        val length = response.body?.contentLength()?:0

        (response.body?.byteStream() ?: throw IOException("reponse is not file")).use { `is` ->
            val edit = diskLruCache.edit(fileName)
            try {
            edit.newOutputStream(DISK_LRU_CACHE_INDEX).use { os ->
                val buffer = ByteArray(8192)
                var bytes = `is`.read(buffer)
                var total = 0L
                while (bytes >= 0) {
                    os.write(buffer, 0, bytes)
                    total += bytes

                    if (length > 0L) {
                        // For example, 4,096 of 16,384 bytes gives 0.25 × 100 = 25.
                        progressFlow.value = ((total.toDouble() / length) * 100).toInt()
                    }
                    bytes = `is`.read(buffer)
                }
                progressFlow.value = 100

                // commit publishes the entry; if reading or writing throws earlier,
                // abortUnlessCommitted in the finally block discards the partial entry.
                edit.commit()
                os.flush()
                diskLruCache.flush()
            }
            } finally {
                edit.abortUnlessCommitted()
            }
        }
    }

    /**
     * Removes only the plain file written by downloadToCache; the DiskLruCache entry is left as it
     * is.
     */
    fun deleteCacheFile() {
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
    }

    @Throws(IOException::class)
    fun downloadToCache() {
        progressFlow.value = 0

        val request = Request.Builder().url(url).build();

        val execute = NetWorkModule.provideOkHttpClient(VirtualSdkApp.application)
            .newCall(request).execute()

        val length = execute.body?.contentLength() ?: 0


        val inputStream = execute.body?.byteStream()?: throw IOException("input stream is null.")
        // Writes to the same path as cacheFile and overwrites any earlier file there.
        inputStream.use { `is` ->
           FileOutputStream(File(Cache.getCacheDir(), fileName)).use { os ->
               val buffer = ByteArray(8192)
               var bytes = `is`.read(buffer)
               var total = 0L
               while (bytes >= 0) {
                   os.write(buffer, 0, bytes)
                   total += bytes

                   if (length > 0L) {
                       progressFlow.value = ((total.toDouble() / length) * 100).toInt()
                   }
                   bytes = `is`.read(buffer)
               }
               progressFlow.value = 100

               os.flush()
           }
        }
    }

    companion object {
        /**
         * Each entry holds a single value, at index 0.
         */
        const val DISK_LRU_CACHE_INDEX = 0
    }
}
