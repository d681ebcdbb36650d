/*
 * Checks the game center's 我的游戏 list. The test installs a package through the package manager
 * shadow and stores a matching download record with status INSTALLED. It then opens the game
 * center and waits for the game's name and its version.
 */
package com.selvavia.shell.gamecenter

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.shell.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 17: a game downloaded through the app and installed on the phone is listed in the game center's 我的游戏 with its version. */
@RunWith(RobolectricTestRunner::class)
class GameCenterTest : ScreenTest() {

    @Test
    fun anInstalledGameIsListedInMyGames() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.starpuzzle"
            versionName = "1.2.0"
            // applicationInfo carries the same package name as the record stored below.
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.starpuzzle" }
        })
        // The record's packageName and version match the package installed above, and status
        // INSTALLED marks the download as done.
        DownloadMessageHandler.insertDownloadToDatabase(DownloadEntity(id = "g1", displayName = "星空拼图",
            packageName = "org.example.starpuzzle", version = "1.2.0", status = ApkStatus.INSTALLED))
        val center = started { IntentUtils.toGameCenter(from) }
        // "当前版本：1.2.0" expects the versionName 1.2.0 installed above.
        waitForTexts(center, "我的游戏", "星空拼图", "当前版本：1.2.0")
    }
}
