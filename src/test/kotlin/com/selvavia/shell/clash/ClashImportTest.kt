/*
 * Checks that launching game g2 opens ClashActivity and imports the backend's speed config as the
 * active profile. The settings, including the game speed field, are fetched first. Then
 * LaunchGameInteraction runs from a plain activity, and the intent it started builds
 * ClashActivity. Next the test polls the profile store until a profile is active. Finally it
 * compares that profile's config.yaml with the decoded config the backend sends for g2, and checks
 * that the game's package is in the access-control list.
 */
package com.selvavia.shell.clash

import androidx.appcompat.app.AppCompatActivity
import android.os.Looper
import com.selvavia.shell.useSharedBackend
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.importedDir
import com.selvavia.App
import com.selvavia.core.clash.util.ClashDecodeUtil
import com.selvavia.core.clash.util.withProfile
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.validate.interaction.LaunchGameInteraction
import com.selvavia.core.extension.packageName
import com.selvavia.shell.clash.activity.ClashActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 32: launching game g2, which the settings list for speed, opens the accelerator; it imports the speed config the backend sends as the active Clash profile. */
@RunWith(RobolectricTestRunner::class)
class ClashImportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun theSpeedConfigOfTheGameBecomesTheActiveProfile() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        val api = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService()
        val game = api.getGameDetail("g2").blockingFirst()
        // the settings the start fetches list the game for speed, so its launch opens the accelerator
        SettingsRepository.getSettings(listOf(SettingsRepository.SETTINGS_FIELD_GAME_SPEED)).blockingGet()
        LaunchGameInteraction().execute(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), game)
        // nextStartedActivity takes the intent that the launch started, and the assertion below
        // fails if it did not start ClashActivity.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ClashActivity::class.java.name, opened.component?.className)
        Robolectric.buildActivity(ClashActivity::class.java, opened).setup()
        var active = runBlocking { withProfile { queryActive() } }
        // The loop tries at most 200 times, and each try advances the main looper by 50 ms and
        // sleeps 50 ms, so it gives up after about 200 × 100 ms = 20 s. return@repeat only skips a
        // try once a profile is found.
        repeat(200) {
            if (active != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            active = runBlocking { withProfile { queryActive() } }
        }
        // If no profile became active within the loop, this throws.
        val profile = active!!
        assertTrue(profile.imported)
        val sent = runBlocking { api.getGameSpeeds("g2") }.config
        assertEquals(ClashDecodeUtil.decodeContent(sent),
            app.importedDir.resolve(profile.uuid.toString()).resolve("config.yaml").readText())
        assertTrue(ServiceStore(app).accessControlPackages.contains(game.packageName))
    }
}
