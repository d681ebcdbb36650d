package com.selvavia.shell.home.classify

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: the category page shows its categories and the games of the first one. */
@RunWith(RobolectricTestRunner::class)
class GameCategoryPageTest : ScreenTest() {

    @Test
    fun theCategoryPageShowsItsCategoriesAndTheirGames() {
        val page = started { IntentUtils.toGameCategoryPage(app, "cat1", "", "分类") }
        waitForTexts(page, "益智", "竞速与策略", "星空拼图")
    }
}
