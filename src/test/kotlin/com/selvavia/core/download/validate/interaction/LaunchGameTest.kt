package com.selvavia.core.download.validate.interaction

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selvavia.shell.deviceOnline
import com.selvavia.shell.putInGameSpace
import com.selvavia.shell.useSharedBackend
import com.lg.common.utils.NetworkUtils
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.extension.packageName
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.shell.R
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.QuerySDGHelper
import com.selvavia.shell.main.CommonActivity
import com.lody.virtual.client.e.h_2
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The "open" button of a game: an installed APK starts itself; a game-space game goes past the ad check to the loading screen, which starts it. */
@RunWith(RobolectricTestRunner::class)
class LaunchGameTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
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

    /** With the game's floating window on and no overlay permission, cancelling the permission dialog still starts the game. */
    @Test
    fun cancellingTheOverlayPermissionDialogStillStartsTheGame() {
        val game = api.getGameDetail("g1").blockingFirst().copy(_floatingWindow = Game.FloatingWindow(true))
        val launcher = ComponentName(game.packageName, "${game.packageName}.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val top = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() // resumed: the top activity
        LaunchGameInteraction().execute(top, game)
        shadowOf(Looper.getMainLooper()).idle()
        top.supportFragmentManager.findFragmentByTag("DialogOverlayPermissionFragment")!!.requireView()
            .findViewById<View>(R.id.btnClose)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(launcher, shadowOf(app).nextStartedActivity?.component)
    }

    /**
     * Job 33: the ad SDK stand-in has no ad and the backend no rule, so the launch goes on without one. Jobs 19/20:
     * the loading screen starts the game (already in the game space), the game runs (its speed box's native
     * library loads) and its game side knows the game's id.
     */
    @Test
    fun aGameSpaceGameOpensTheLoadingScreenWhenNoAdIsShown() {
        TTAd.loadRuleSync().blockingGet()
        val game = api.getGameDetail("g4").blockingFirst()
        deviceOnline()
        assertTrue(NetworkUtils.isNetworkAvailable(app))
        LaunchGameInteraction().execute(activity, game)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IntentUtils.INTENT_LOADING, started.getStringExtra(IntentUtils.INTENT_TYPE))
        assertEquals("g4", started.getStringExtra(IntentUtils.INTENT_DATA_GAME_ID))

        putInGameSpace(game)
        val loading = Robolectric.buildActivity(CommonActivity::class.java, started).setup().get()
        var steps = 0 // the loading screen's progress keeps animating: idle the main looper in bounded steps until the start ends it
        while (!loading.isFinishing && steps++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "g4", GameApplicationHolder.clientStartParams.gameId)
        assertEquals(game.packageName, GameApplicationHolder.packageName)
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), h_2.h().d0(game.packageName, 0, false))
    }

    /** The game side asking for a game the shell does not hold gets none, not the game it was given before. */
    @Test
    fun theGameSideGetsNoOtherGameForAGameNotHeld() {
        val game = api.getGameDetail("g4").blockingFirst()
        putInGameSpace(game)
        assertEquals("g4", QuerySDGHelper.reflashActiveGame(game.packageName, "g4")?.id)
        assertNull(QuerySDGHelper.reflashActiveGame("com.example.absent", "g0"))
    }
}
