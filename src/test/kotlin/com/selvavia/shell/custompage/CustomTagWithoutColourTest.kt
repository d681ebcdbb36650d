package com.selvavia.shell.custompage

import backend.BackendServer
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/** Job 9 when a game in a slide list carries a custom tag without a colour: the page shows the game and its tag. */
@RunWith(RobolectricTestRunner::class)
class CustomTagWithoutColourTest : ScreenTest() {

    companion object {
        /** Its own backend stand-in (the app's objects keep the host for the JVM, which is one per test class). */
        @BeforeClass
        @JvmStatic
        fun backendWithUncolouredTag() {
            val data = Files.createTempFile("backend", ".json")
            Files.writeString(data, File(System.getProperty("backend.data", "stubs/backend/data/backend.json")).readText()
                .replace("{\"_id\": \"cm1c1\", \"type\": \"game\", \"game_id\": \"g1\"}",
                    "{\"_id\": \"cm1c1\", \"type\": \"game\", \"game_id\": \"g1\", \"tags\": [{\"name\": \"周末精选\", \"type\": \"custom\"}]}"))
            System.setProperty(EnvHelper.KEY_API_HOST, BackendServer(data).apply { listen(0); Files.delete(data) }.url())
        }
    }

    @Test
    fun theSlideListShowsTheGameAndItsTag() {
        waitForTexts(started { IntentUtils.toCustomPage(app, "cp1") }, "周末玩什么", "星空拼图", "周末精选")
    }
}
