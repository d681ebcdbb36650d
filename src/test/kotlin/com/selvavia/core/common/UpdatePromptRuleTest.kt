/*
 * Checks UpdateHelper's automatic-prompt rule and its removal of a downloaded update APK, with no
 * backend. The first test walks one Update value through check, record and re-check steps. The
 * order matters, because recordLastShownUpdateDialogTime changes what the next check returns. The
 * second test seeds DownloadRepository's in-memory list with a downloaded record that points at a
 * cache file.
 */
package com.selvavia.core.common

import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.data.Update
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The update prompt: a once-a-day update is not prompted again the same day unless the update changed; a plain one never by itself. A downloaded update is deleted. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptRuleTest {

    @Test
    fun aOnceADayUpdateIsPromptedAgainOnlyWhenItChanged() {
        val daily = Update("ONCE_A_DAY", "2.8.0", 20800, "", false, "http://127.0.0.1/a.apk")
        assertTrue(UpdateHelper.shouldShowUpdateDialogAutomatically(daily))
        // After this record, the same version and code count as already shown.
        UpdateHelper.recordLastShownUpdateDialogTime(daily)
        assertFalse(UpdateHelper.shouldShowUpdateDialogAutomatically(daily))
        // A changed version and code (20800 to 20801) count as a different update, so it is
        // prompted again despite the record.
        assertTrue(UpdateHelper.shouldShowUpdateDialogAutomatically(daily.copy(version = "2.8.1", versionCode = 20801)))
        // An empty alert value is not prompted automatically.
        assertFalse(UpdateHelper.shouldShowUpdateDialogAutomatically(daily.copy(alert = "")))
        assertFalse(UpdateHelper.isValidUpdate(daily.copy(versionCode = 20701)))
    }

    @Test
    fun aDownloadedUpdateRenamedToApkIsDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File(app.cacheDir, "update.apk").apply { writeText("apk") }
        // The record names the file "update" while the file on disk is update.apk;
        // deleteDownloadApk must still find it through this record, matched by the package name id
        // and version 2.8.0.
        DownloadRepository.downloadList.add(DownloadEntity(id = app.packageName, dirPath = app.cacheDir.path + File.separator,
            fileName = "update", version = "2.8.0", status = ApkStatus.DOWNLOADED))
        UpdateHelper.deleteDownloadApk(app, "2.8.0")
        assertFalse(apk.exists())
    }
}
