/*
 * Robolectric test of HomePageViewModel's recent-play list, built from the real API service and
 * DownloadRepository. Download rows are written straight to the DAO, and the repository is told to
 * reload after each write. A collector keeps the list live while waitFor polls its value. The test
 * checks that g1, at first still downloading, is absent while g4 is listed, and appears after g4
 * once its row is rewritten as downloaded with its play time unchanged.
 */
package com.selvavia.shell.homepage

import androidx.lifecycle.viewModelScope
import com.selvavia.App
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.useSharedBackend
import com.selvavia.shell.waitFor
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2: the home page's recent-play list follows the download list. */
@RunWith(RobolectricTestRunner::class)
class RecentPlayTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    /** A game played before whose new download completes joins the list, though its sort time stays the same. */
    @Test
    fun aGameWhoseDownloadCompletesJoinsTheList() {
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = HomePageViewModel(
            EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService(), DownloadRepository)
        // The collector stays subscribed for the whole test, so recentlyPlayedGames keeps
        // following the download list while its value is polled.
        viewModel.viewModelScope.launch { viewModel.recentlyPlayedGames.collect() }
        // Writing the row alone is not enough; updateDownloadList makes the repository read the
        // download list again.
        fun put(entity: DownloadEntity) {
            app.downloadDao.insertDownloadEntity(entity)
            DownloadRepository.updateDownloadList()
        }
        // g1 downloading, then g4 downloaded: a list with g4 holds g1 still downloading
        val game = DownloadEntity(id = "g1", packageName = "org.example.starpuzzle", status = ApkStatus.DOWNLOADING, isVaGame = true, lastPlayedTime = 1000L)
        put(game)
        put(DownloadEntity(id = "g4", packageName = "org.example.g4", status = ApkStatus.DOWNLOADED, isVaGame = true, lastPlayedTime = 2000L))
        // Only g4 is expected, so the row still DOWNLOADING keeps g1 out of the list.
        waitFor("g4 listed") { viewModel.recentlyPlayedGames.value.map { it.id }.takeIf { it == listOf("g4") } }
        // The same object is written again under id g1, now DOWNLOADED, with lastPlayedTime still
        // 1000.
        put(game.apply { status = ApkStatus.DOWNLOADED })
        // g4 (2000) comes before g1 (1000), so the list runs from the latest play time to the
        // earliest.
        waitFor("g1 listed after its download") { viewModel.recentlyPlayedGames.value.map { it.id }.takeIf { it == listOf("g4", "g1") } }
    }
}
