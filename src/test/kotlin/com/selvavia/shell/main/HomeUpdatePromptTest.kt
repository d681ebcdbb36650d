package com.selvavia.shell.main

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.data.Update
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: home opened with a newer version than the app's prompts the update with its notes. */
@RunWith(RobolectricTestRunner::class)
class HomeUpdatePromptTest : ScreenTest() {

    @Test
    fun homeShowsTheUpdatePromptForANewerVersion() {
        val url = System.getProperty("backend.url").substringBefore("v2d5/") + "files/g1.apk"
        val update = Update("EVERY_TIME_OPEN", "2.8.0", 20800, "修复了已知问题", false, url)
        val home = started { IntentUtils.toHome(from, update) }
        waitForTexts(home, "2.8.0版本更新日志", "修复了已知问题")
    }
}
