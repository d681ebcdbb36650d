package com.selvavia.core.download.validate.interaction

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.lg.common.utils.NetworkUtils
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.extension.packageName
import com.selvavia.shell.ad.TTAd
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The "open" button of a game: an installed APK starts itself; a game-space game goes past the ad check to the loading screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchGameTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            BackendServer.shared()
            System.setProperty(EnvHelper.KEY_API_HOST, System.getProperty("backend.url"))
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val api = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService()
    private lateinit var activity: AppCompatActivity

    @Before
    fun open() {
        App.updatePrivacyPolicyStatus(true)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
    }

    @Test
    fun anInstalledApkIsStartedByItsLauncherActivity() {
        val game = api.getGameDetail("g1").blockingFirst()
        val launcher = ComponentName(game.packageName, "${game.packageName}.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        LaunchGameInteraction().execute(activity, game)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }

    /** Job 33: the ad SDK stand-in has no ad and the backend no rule, so the launch goes on without one. */
    @Test
    fun aGameSpaceGameOpensTheLoadingScreenWhenNoAdIsShown() {
        TTAd.loadRuleSync().blockingGet()
        val game = api.getGameDetail("g4").blockingFirst()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        assertTrue(NetworkUtils.isNetworkAvailable(app))
        LaunchGameInteraction().execute(activity, game)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IntentUtils.INTENT_LOADING, started.getStringExtra(IntentUtils.INTENT_TYPE))
        assertEquals("g4", started.getStringExtra(IntentUtils.INTENT_DATA_GAME_ID))
    }
}
