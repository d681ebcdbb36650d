package com.selvavia.shell.custompage

import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.backendWith
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9 when a game in a slide list carries a custom tag without a colour: the page shows the game and its tag. */
@RunWith(RobolectricTestRunner::class)
class CustomTagWithoutColourTest : ScreenTest() {

    companion object {
        /** Its own backend stand-in (the app's objects keep the host for the JVM, which is one per test class). */
        @BeforeClass
        @JvmStatic
        fun backendWithUncolouredTag() {
            System.setProperty(EnvHelper.KEY_API_HOST, backendWith { it
                .replace("{\"_id\": \"cm1c1\", \"type\": \"game\", \"game_id\": \"g1\"}",
                    "{\"_id\": \"cm1c1\", \"type\": \"game\", \"game_id\": \"g1\", \"tags\": [{\"name\": \"周末精选\", \"type\": \"custom\"}]}") }.url())
        }
    }

    @Test
    fun theSlideListShowsTheGameAndItsTag() {
        waitForTexts(started { IntentUtils.toCustomPage(app, "cp1") }, "周末玩什么", "星空拼图", "周末精选")
    }
}
