package com.selvavia.shell.clash

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.importedDir
import com.selvavia.App
import com.selvavia.core.clash.util.ClashDecodeUtil
import com.selvavia.core.clash.util.withProfile
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.di.SingletonEntryPoint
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

/** Opening the accelerator for game g4 imports the speed config the backend sends as the active Clash profile. */
@RunWith(RobolectricTestRunner::class)
class ClashImportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            BackendServer.shared()
            System.setProperty(EnvHelper.KEY_API_HOST, System.getProperty("backend.url"))
        }
    }

    @Test
    fun theSpeedConfigOfTheGameBecomesTheActiveProfile() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        val api = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService()
        val game = api.getGameDetail("g4").blockingFirst()
        Robolectric.buildActivity(ClashActivity::class.java,
            Intent(app, ClashActivity::class.java).putExtra(ClashHelper.KEY_GAME, game)).setup()
        var active = runBlocking { withProfile { queryActive() } }
        repeat(200) {
            if (active != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            active = runBlocking { withProfile { queryActive() } }
        }
        val profile = active!!
        assertTrue(profile.imported)
        val sent = runBlocking { api.getGameSpeeds("g4") }.config
        assertEquals(ClashDecodeUtil.decodeContent(sent),
            app.importedDir.resolve(profile.uuid.toString()).resolve("config.yaml").readText())
        assertTrue(ServiceStore(app).accessControlPackages.contains(game.packageName))
    }
}
