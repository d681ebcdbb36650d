package com.selvavia.core.download

import android.Manifest
import android.os.Looper
import com.selvavia.shell.deviceOnline
import com.selvavia.shell.useSharedBackend
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.shell.main.CommonActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Job 15: the download button of a game the backend lists runs the validation chain (certification check,
 * storage, package, package check), starts the download service, stores the DownloadEntity in Room, fetches
 * {base}files/g1.apk to the end and hands it to the install step.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadButtonTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun theDownloadButtonPassesTheChainAndStoresTheDownload() {
        App.updatePrivacyPolicyStatus(true)
        App.setGid("device-15") // the id MetaUtil.getGid leaves (the device-id service is not reachable here)
        // a phone with 4 GB free where the downloads go
        ShadowStatFs.registerStats(app.getExternalFilesDir(null) ?: app.filesDir, 1 shl 20, 1 shl 20, 1 shl 20)
        deviceOnline(wifi = true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val game = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService()
            .getGameDetail("g1").blockingFirst()
        IntentUtils.toDownloadCenterPage(app, 0, "test")
        Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        ValidateChainCreator.startDownload(game)
        val start = waitFor("download service started") { shadowOf(app).nextStartedService }
        Robolectric.buildService(FileDownloadService::class.java, start).create().startCommand(0, 1)

        // the row the download center shows; the service fetches the backend's file for it
        // (a small APK may be done by the first look)
        val stored = waitFor("DownloadEntity g1 DOWNLOADING or DOWNLOADED in Room") {
            app.downloadDao.getDownloadEntityById("g1")?.takeIf { it.status == ApkStatus.DOWNLOADING || it.status == ApkStatus.DOWNLOADED }
        }
        assertTrue(stored.url.endsWith("/files/g1.apk"))
        assertEquals("org.example.starpuzzle", stored.packageName)
        // The file completes, the install step takes the APK (not refused as 安装包已损坏) and hands it to the system installer
        waitFor("system installer") { shadowOf(app).nextStartedActivity?.takeIf { it.type == "application/vnd.android.package-archive" } }
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached in 15 s: $what; last toast: " + ShadowToast.getTextOfLatestToast() +
            "; g1: " + DownloadRepository.findDownloadEntityById("g1")?.let { it.status.toString() + " " + it.filePath })
    }
}
