package com.selvavia.core.download

import com.lg.ndownload.DownloadDao2
import com.selvavia.App
import com.selvavia.shell.useSharedBackend
import com.selvavia.shell.waitFor
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 15: a cancel asked to keep the file, sent while the download service is not running yet, keeps it. */
@RunWith(RobolectricTestRunner::class)
class DownloadCancelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun cancelKeepingTheFileBeforeTheServiceRunsKeepsIt() {
        val app = RuntimeEnvironment.getApplication() as App
        DownloadDao2.init(app) // as the download manager's start does
        val dir = app.filesDir.absolutePath + File.separator
        val apk = File(dir + "g9.apk").apply { writeText("apk") }
        DownloadMessageHandler.insertDownloadToDatabase(DownloadEntity(id = "g9", dirPath = dir, fileName = "g9"))
        DownloadHelper.cancel("g9", false) // not connected: the action starts the service
        Robolectric.buildService(FileDownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor("the cancelled task gone") { app.takeIf { it.downloadDao.getDownloadEntityById("g9") == null } }
        assertTrue(apk.exists())
    }
}
