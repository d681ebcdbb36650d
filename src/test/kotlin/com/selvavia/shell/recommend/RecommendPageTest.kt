package com.selvavia.shell.recommend

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: the operation (recommend) page shows its title, module name and games. */
@RunWith(RobolectricTestRunner::class)
class RecommendPageTest : ScreenTest() {

    @Test
    fun theRecommendPageListsItsGames() {
        val page = started { IntentUtils.toRecommendPage(app, "rec1", "编辑推荐") }
        waitForTexts(page, "编辑推荐", "极速赛车", "星空拼图")
    }
}
