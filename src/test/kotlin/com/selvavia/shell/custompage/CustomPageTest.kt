package com.selvavia.shell.custompage

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: a custom page shows its title and the modules the backend gives for its id. */
@RunWith(RobolectricTestRunner::class)
class CustomPageTest : ScreenTest() {

    @Test
    fun theCustomPageShowsItsModules() {
        val page = started { IntentUtils.toCustomPage(app, "cp1") }
        waitForTexts(page, "周末专题", "周末玩什么", "星空拼图", "王国守卫")
    }
}
