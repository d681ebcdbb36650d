package com.selvavia.core.common.utils

import com.selvavia.shell.useSharedBackend
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.hideVaLaunchSubscript
import com.selvavia.core.extension.originSize
import com.selvavia.core.extension.subscript
import com.selvavia.core.extension.version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A download record turned back into a Game keeps its size, version and badges. */
@RunWith(RobolectricTestRunner::class)
class DownloadToGameTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() { // App's start fetches from the API host: the stand-in, not the built-in host
            useSharedBackend()
        }
    }

    @Test
    fun theGameOfADownloadKeepsItsSizeVersionAndSubscript() {
        val entity = DownloadEntity(id = "g1", version = "1.2", totalBytes = 3L * 1024 * 1024).apply {
            putSubscript(listOf("new"))
            putHideVaLaunchSubscript(true)
        }
        val game = entity.toGame()
        assertEquals(3L * 1024 * 1024, game.originSize)
        assertEquals("1.2", game.version)
        assertEquals(listOf("new"), game.subscript)
        assertTrue(game.hideVaLaunchSubscript)
    }
}
