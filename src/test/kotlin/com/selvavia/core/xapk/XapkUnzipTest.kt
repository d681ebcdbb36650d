package com.selvavia.core.xapk

import com.selvavia.core.download.DownloadEntity
import com.selvavia.shell.useSharedBackend
import com.selvavia.shell.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A downloaded xapk is unzipped: its package's APK becomes the base.apk that is installed. */
@RunWith(RobolectricTestRunner::class)
class XapkUnzipTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun theBaseApkOfASplitXapkIsKept() {
        val app = RuntimeEnvironment.getApplication()
        ShadowStatFs.registerStats(app.getExternalFilesDir(null) ?: app.filesDir, 1 shl 20, 1 shl 20, 1 shl 20)
        val dir = File(app.cacheDir, "xapk").apply { mkdirs() }
        val entity = DownloadEntity(id = "gx", dirPath = dir.path + File.separator, fileName = "game",
            packageName = "org.example.split").apply { putFileType(".xapk") }
        ZipOutputStream(File(entity.filePath).outputStream()).use { zip ->
            mapOf("org.example.split.apk" to "base", "config.arm64_v8a.apk" to "split").forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
            }
        }
        XapkInstaller.install(entity, false)
        waitFor("unzipped") { entity.meta[XapkInstaller.XAPK_UNZIP_STATUS]?.takeIf { it != XapkUnzipStatus.UNZIPPING.name } }
        assertEquals(XapkUnzipStatus.SUCCESS.name, entity.meta[XapkInstaller.XAPK_UNZIP_STATUS])
        assertEquals("base", File(dir, "base.apk").readText())
    }
}
