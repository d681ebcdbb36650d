/*
 * Downloads one map file from the link of an ApiMapData into the app's external Skins directory,
 * and lets callers check whether that file is already there. The companion check and
 * downloadToCache build the same path. Each segment of code, split on "/", becomes a nested
 * folder, and the file is named name plus the extension taken from the link. Both check
 * canonical-path containment before touching any file. The blocking HTTP call runs on the caller's
 * thread and publishes progress from 0 to 100 through progressFlow.
 */
package com.selvavia.gamespace.window.addmap

import android.net.Uri
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.shell.data.ApiMapData
import com.network.di.NetWorkModule
import com.belrofen.sdk.VirtualSdkApp
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Request

class AMapZipExtenernal(private val mapData: ApiMapData) {

    companion object {
        const val SKINS_DIR = "Skins"
        const val GAME_SURFACE_SEPERATOR = "/"

        fun isFileExists(apiMapData: ApiMapData): Boolean {
            val externalFilesDir = GameApplicationHolder.app.getExternalFilesDir(SKINS_DIR)
                ?: return false

            // The extension is the text after the last dot of the final URL segment, so
            // ".../forest.zip" gives "zip". A segment without a dot yields the whole segment.
            val suffix = Uri.parse(apiMapData.link).lastPathSegment?.split(".")?.last() ?: return false
            var path = externalFilesDir.absolutePath
            apiMapData.code.split(GAME_SURFACE_SEPERATOR).forEach {
                path = "${path}${File.separator}${it}"
            }
            val file = File(path, "${apiMapData.name}.$suffix")
            if (!isInsideDir(externalFilesDir, file)) {
                return false
            }
            return file.exists()
        }

        private fun isInsideDir(baseDir: File, target: File): Boolean {
            val basePath = baseDir.canonicalPath
            val targetPath = target.canonicalPath
            // Appending the separator stops a sibling such as Skins2 from passing as inside Skins.
            // Canonical paths resolve ".." segments in code or name first.
            return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
        }
    }

    private val url = mapData.link

    val progressFlow = MutableStateFlow(0)

    @Throws(Exception::class)
    fun downloadToCache() {
        val externalFilesDir = GameApplicationHolder.app.getExternalFilesDir(SKINS_DIR)
            ?: throw FileNotFoundException("can not found $SKINS_DIR")

        val suffix = Uri.parse(url).lastPathSegment?.split(".")?.last()
            ?: throw IllegalArgumentException("url不包含文件后缀")

        var path = externalFilesDir.absolutePath
        mapData.code.split(GAME_SURFACE_SEPERATOR).forEach {
            path = "${path}${File.separator}${it}"
        }

        val skinsDir = File(path)
        val targetFile = File(skinsDir, "${mapData.name}.$suffix")
        if (!isInsideDir(externalFilesDir, skinsDir) || !isInsideDir(externalFilesDir, targetFile)) {
            throw IllegalArgumentException("invalid map path")
        }
        skinsDir.mkdirs()

        progressFlow.value = 0
        val application = VirtualSdkApp.application
        val client = NetWorkModule.provideOkHttpClient(application)
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("unexpected response code ${response.code}")
        }
        // contentLength is -1 when the server sends no length. In that case no intermediate
        // progress is published and the flow jumps from 0 to 100.
        val totalBytes = response.body?.contentLength() ?: 0L
        var downloadedBytes = 0L
        response.body?.byteStream()?.use { inputStream ->
            targetFile.outputStream().use { outputStream ->
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    downloadedBytes += bytesRead
                    if (totalBytes > 0) {
                        // For 500000 of 2000000 bytes this gives 25.
                        val progress = (downloadedBytes.toDouble() / totalBytes * 100).toInt()
                        progressFlow.value = progress
                    }
                }
                progressFlow.value = 100
                outputStream.flush()
            }
        } ?: throw IOException("input stream is null.")
    }

}
