package com.selvavia.shell.gamecenter.downloadcenter

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.shell.R
import com.selvavia.shell.ScreenTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: a paused download, stored as the download manager stores it, is listed in the download center; its delete control asks before cancelling. */
@RunWith(RobolectricTestRunner::class)
class DownloadCenterTest : ScreenTest() {

    @Test
    fun aStoredDownloadIsListedWithItsState() {
        DownloadMessageHandler.insertDownloadToDatabase(DownloadEntity(id = "g1", displayName = "星空拼图",
            packageName = "org.example.starpuzzle", version = "1.2.0", status = ApkStatus.PAUSED))
        val center = started { IntentUtils.toDownloadCenterPage(from, 0, "test") }
        waitForTexts(center, "下载", "更新", "星空拼图", "已暂停", "删除")

        assertTrue(center.findViewById<android.view.View>(R.id.v_uninstall)!!.performClick())
        waitForTexts(center, "即将取消游戏任务，是否确认取消？")
    }
}
