package com.selvavia.shell.gamelibrary

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: the game library page shows the module and games the backend gives for its id. */
@RunWith(RobolectricTestRunner::class)
class GameLibraryPageTest : ScreenTest() {

    @Test
    fun theLibraryPageListsItsModuleAndGames() {
        val page = started { IntentUtils.toGameLibraryPage(app, "gl1", "游戏库") }
        waitForTexts(page, "全部游戏", "星空拼图", "极速赛车", "王国守卫")
    }
}
