/*
 * Checks that DownloadStateObserver stops following a game once setGame gives it a different one.
 * A LifecycleOwner held in RESUMED lets observers receive values at once. The button moves from a1
 * to b1, and a PAUSED record for a1 is then inserted. A separate observer on a1 proves that this
 * state was published. The button's callback must not have received any paused state.
 */
package com.selvavia.core.download.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.useSharedBackend
import com.selvavia.shell.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: a download button given another game (a reused list item) shows only that game's state. */
@RunWith(RobolectricTestRunner::class)
class DownloadStateObserverTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun aButtonGivenAnotherGameNoLongerFollowsTheFirst() {
        val owner = object : LifecycleOwner {
            // Setting the state directly to RESUMED keeps LiveData observers active without
            // driving lifecycle events.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val a1 = Game(_id = "a1", _apk = Apk(packageName = "org.example.a"))
        val button = DownloadStateObserver(owner).apply { onAttach() }
        button.setGame(a1) {}
        val shown = mutableListOf<DownloadStateUi>()
        button.setGame(Game(_id = "b1", _apk = Apk(packageName = "org.example.b"))) { shown += it }
        // Set from the observer callback; waitFor polls until it is non-null.
        var other: DownloadEntity? = null // another item still showing a1
        DownloadRepository.observeDownloadState(owner, a1, Observer { other = it })
        DownloadMessageHandler.insertDownloadToDatabase(
            DownloadEntity(id = "a1", packageName = "org.example.a", status = ApkStatus.PAUSED))
        // Waiting on the other observer first shows the PAUSED update was delivered, so the check
        // below cannot pass merely because nothing had arrived yet.
        assertEquals(ApkStatus.PAUSED, waitFor("the other item's state") { other }.status)
        assertTrue(shown.none { it is DownloadPaused })
    }
}
