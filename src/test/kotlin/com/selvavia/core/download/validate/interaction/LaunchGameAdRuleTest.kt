package com.selvavia.core.download.validate.interaction

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.deviceOnline
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/**
 * Job 33 with an ad rule: the backend has a launch ad rule for g4, the ad SDK stand-in has no ad, and the screen on
 * top is not a resumed CommonActivity when the load ends; the launch still goes on to the loading screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchGameAdRuleTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            val data = Files.createTempFile("backend", ".json")
            Files.writeString(data, File("stubs/backend/data/backend.json").readText().replace("\"advertisings\": []",
                "\"advertisings\": [{\"trigger\": \"launch\", \"type\": \"full_rewarded\", \"frequency\": {\"rule\": \"day\", \"value\": 3}, \"blacklist_game_ids\": [\"g4\"]}]"))
            BackendServer(data).listen(0) // sets the app's host setting
            Files.delete(data)
        }
    }

    @Test
    fun aGameWithALaunchAdRuleOpensTheLoadingScreenWhenNoAdLoads() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        TTAd.loadRuleSync().blockingGet()
        val game = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService()
            .getGameDetail("g4").blockingFirst()
        deviceOnline()
        LaunchGameInteraction().execute(activity, game)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IntentUtils.INTENT_LOADING, started?.getStringExtra(IntentUtils.INTENT_TYPE))
        assertEquals("g4", started.getStringExtra(IntentUtils.INTENT_DATA_GAME_ID))
    }
}
