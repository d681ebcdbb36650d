package com.selvavia.shell.home.gamelist

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.touch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: a rank collection shows its rank tabs and the games of the first rank in order; a tap on a game opens its detail. */
@RunWith(RobolectricTestRunner::class)
class RankCollectionPageTest : ScreenTest() {

    @Test
    fun theRankCollectionShowsItsRanksAndTheFirstRanksGames() {
        val page = started { IntentUtils.toRankCollectionPage(app, "rc1", null) }
        val shown = waitForTexts(page, "热门榜", "新游榜", "极速赛车", "星空拼图", "王国守卫")
        val games = shown.filter { it in listOf("极速赛车", "星空拼图", "王国守卫") }
        org.junit.Assert.assertEquals(listOf("极速赛车", "星空拼图", "王国守卫"), games.distinct())
        touch(shown(page.window.decorView, "星空拼图")!!)
        org.junit.Assert.assertEquals("intent_game_detail", shadowOf(app).nextStartedActivity?.getStringExtra("intent_type"))
    }
}
