/*
 * Checks two parts of xapk handling: unzipping keeps the APK named after the entity's package as
 * base.apk, and unzip progress reaches a game button's label. The first test writes a two-entry
 * zip at the entity's file path, calls XapkInstaller.install, then polls the entity's meta status
 * until it leaves UNZIPPING. The second stores an entity through the DAO and refreshes
 * DownloadRepository so the repository holds it. It then reports progress on that entry and reads
 * the label DownloadUnzipping builds. Both need the shared backend, which is started once before
 * the class.
 */
package com.selvavia.core.xapk

import com.selvavia.App
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.ui.DownloadUnzipping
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
        // Registers 1 shl 20 = 1,048,576 blocks as total, free and available for the external
        // files directory, or filesDir when that is null, so space queries on it report room.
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
        // The wait ends on any status other than UNZIPPING, so a failed unzip also stops it and
        // then fails the next assertion.
        waitFor("unzipped") { entity.meta[XapkInstaller.XAPK_UNZIP_STATUS]?.takeIf { it != XapkUnzipStatus.UNZIPPING.name } }
        assertEquals(XapkUnzipStatus.SUCCESS.name, entity.meta[XapkInstaller.XAPK_UNZIP_STATUS])
        assertEquals("base", File(dir, "base.apk").readText())
    }

    /** A game's button shows how far its unzip has got, to the tenth of a percent. */
    @Test
    fun theUnzipPercentIsShown() {
        val entity = DownloadEntity(id = "gp", packageName = "org.example.unzip", status = ApkStatus.DOWNLOADED)
        (RuntimeEnvironment.getApplication() as App).downloadDao.insertDownloadEntity(entity)
        DownloadRepository.updateDownloadList()
        val shown = DownloadRepository.findDownloadEntityById("gp")!! // the entry the download handler updates
        // The arguments 1000 and 345 make 34.5%, which the label shows to one decimal place.
        XapkInstaller.onProgress(shown, "base.apk", 1000, 345)
        assertEquals("解压中(34.5%)", DownloadUnzipping(shown.progress, shown.toGame(), DownloadStateUi.Extension(useBoldStyle = true)).text)
    }
}
