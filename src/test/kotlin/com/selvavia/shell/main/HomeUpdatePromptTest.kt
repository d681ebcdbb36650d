package com.selvavia.shell.main

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.DownloadAction
import com.selvavia.core.download.FileDownloadService
import com.selvavia.shell.R
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.deviceOnline
import com.selvavia.shell.waitFor
import com.selvavia.shell.data.Update
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 3: home opened with a newer, forced version than the app's prompts the update with its notes; closing it asks
 * whether to give the update up. Job 28: 立即更新 there shows the download's dialog and hands the APK to the installer.
 */
@RunWith(RobolectricTestRunner::class)
class HomeUpdatePromptTest : ScreenTest() {

    @Test
    fun homeShowsTheUpdatePromptForANewerVersion() {
        val url = System.getProperty("backend.url").substringBefore("v2d5/") + "files/app-2.7.1.apk" // the backend's upgrade APK
        val update = Update("EVERY_TIME_OPEN", "2.8.0", 20800, "修复了已知问题", true, url)
        val home = started { IntentUtils.toHome(from, update) }
        waitForTexts(home, "2.8.0版本更新日志", "修复了已知问题")

        tap(home, "UpdateDialogFragment", R.id.quitIv)
        waitForTexts(home, "不更新将无法继续使用，确定要放弃更新吗？", "残忍退出", "立即更新")
        // 立即更新, on Wi-Fi with storage granted: the download service fetches the upgrade
        deviceOnline(wifi = true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(home, "GiveUpUpdateDialogFragment", R.id.updateTv)
        waitForTexts(home, "正在下载新版本")
        val start = waitFor("the upgrade's download started") {
            shadowOf(app).nextStartedService?.takeIf { it.hasExtra(DownloadAction::class.java.simpleName) } }
        Robolectric.buildService(FileDownloadService::class.java, start).create().startCommand(0, 1)
        // the upgrade's APK is taken by the install step and handed to the system installer
        waitFor("system installer") { shadowOf(app).nextStartedActivity?.takeIf { it.type == "application/vnd.android.package-archive" } }
    }

    private fun tap(activity: android.app.Activity, dialog: String, id: Int) {
        val shown = waitFor(dialog) { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(dialog) as DialogFragment? }
        assertTrue(shown.requireDialog().findViewById<View>(id)!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
