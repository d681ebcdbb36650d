package com.selvavia.shell.custompage

import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.backendWith
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9 when a module is a card stack whose game card carries a score tag: the card shows that game's score. */
@RunWith(RobolectricTestRunner::class)
class CustomCardStackScoreTest : ScreenTest() {

    companion object {
        /** Its own backend stand-in (the app's objects keep the host for the JVM, which is one per test class). */
        @BeforeClass
        @JvmStatic
        fun backendWithScoredCardStack() {
            System.setProperty(EnvHelper.KEY_API_HOST, backendWith { it
                .replace("{\"_id\": \"g1\", \"active\": true,", "{\"_id\": \"g1\", \"active\": true, \"score\": 9.2,")
                .replace("{\"_id\": \"cm1\", \"name\": \"周末玩什么\", \"style\": \"slide_list\"",
                    "{\"_id\": \"cm1\", \"name\": \"周末玩什么\", \"style\": \"fold_slide_image\"")
                .replace("{\"_id\": \"cm1c1\", \"type\": \"game\", \"game_id\": \"g1\"}",
                    "{\"_id\": \"cm1c1\", \"type\": \"game\", \"game_id\": \"g1\", \"tags\": [{\"name\": \"评分\", \"type\": \"score\"}]}")
                // a card stack needs three cards
                .replace("{\"_id\": \"cm1c2\", \"type\": \"game\", \"game_id\": \"g4\"}",
                    "{\"_id\": \"cm1c2\", \"type\": \"game\", \"game_id\": \"g4\"}, {\"_id\": \"cm1c3\", \"type\": \"game\", \"game_id\": \"g2\"}") }.url())
        }
    }

    @Test
    fun theCardShowsTheGamesScore() {
        waitForTexts(started { IntentUtils.toCustomPage(app, "cp1") }, "周末玩什么", "星空拼图", "9.2")
    }
}
