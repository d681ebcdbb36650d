package com.selvavia.gamespace.window

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvavia.shell.ScreenCheck
import com.selvavia.shell.useSharedBackend
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager
import com.selvavia.gamespace.config.GameLifecycleCallback
import com.selvavia.gamespace.config.getKey
import com.lg.common.utils.SPUtils
import com.garbezo.share.R
import com.lody.virtual.client.e.h_2
import com.selvavia.App
import com.selvavia.core.common.utils.toDownloadEntity
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.data.DownloadRepository
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** In a game started in the game space, the floating ball opens the in-game menu; its items show their words and a tap on one opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameMenuTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun theFloatingBallOpensTheMenuWhoseItemsCanBePressed() {
        val menu = openMenu()
        val items = texts(menu)
        assertTrue(items.toString(), items.containsAll(listOf("闪玩保护", "重启游戏", "退出游戏", "收起")))
        ScreenCheck.shot("game-menu", listOf(menu))

        find(menu, "闪玩保护").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(menu).toString(), texts(menu).containsAll(listOf("闪玩保护", "返回", "查看详情")))
        ScreenCheck.shot("game-menu-shanwan", listOf(menu))
    }

    /** A speed-box game (g4, va.speed) shows 变速器; its panel turns the box on and speeds up, and the speed log records Box's multiplier. */
    @Test
    fun theSpeedPanelTurnsTheBoxOnAndSpeedsTheGameUp() {
        val app = RuntimeEnvironment.getApplication() as App
        // g4 in the download list under this package, started with the parameters the shell passes (va.speed)
        val api = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService()
        app.downloadDao.insertDownloadEntity(api.getGameDetail("g4").blockingFirst().toDownloadEntity().apply { packageName = app.packageName })
        DownloadRepository.updateDownloadList()
        h_2.h().P0(app.packageName, """{"gameId":"g4","useSpeedBox":true}""")
        val menu = openMenu()

        find(menu, "变速器").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(menu).toString(), texts(menu).containsAll(listOf("变速开关", "减速", "加速")))
        menu.requireViewById<View>(R.id.btnSpeedSwitch).performClick()
        menu.requireViewById<View>(R.id.btnAccelerate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenCheck.shot("game-menu-speedbox", listOf(menu))

        // X 1 runs twice as fast (the rule in stubs/native); the box off would give 1.0
        val log = File(app.filesDir, "log.dat")
        val event = { log.takeIf { it.exists() }?.readLines()?.map { JSONObject(it) }
            ?.firstOrNull { it.optString("event") == "speed_box" && it.optString("speed") == "1" } }
        repeat(100) { if (event() == null) Thread.sleep(50) }
        assertEquals("2.0", event()?.optString("real_speed"))
    }

    /** Starts the game side in this package (callbacks k and g, as the game space does) and opens the floating ball's menu. */
    private fun openMenu(): ViewGroup {
        val app = RuntimeEnvironment.getApplication()
        // The windows log with the device's Android id, which a Robolectric device lacks.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A returning player: the first-start guide, whose animation loops until the ball is tapped, was seen before.
        SPUtils.setBoolean("leading_show", false)
        val callback = GameLifecycleCallback()
        callback.k(app.packageName, app.packageName, app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        callback.g(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val ball = FloatManager.getAppFloatManager(activity.getKey() + "_floating")!!.frameLayout.getChildAt(0)
        assertTrue(ball.width >= 40 * app.resources.displayMetrics.density)
        ball.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return FloatManager.getAppFloatManager(activity.getKey() + "_menu")!!.frameLayout
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown || v.width == 0 || v.height == 0 -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): View = findOrNull(v, text) ?: throw AssertionError("no \"$text\" shown")

    private fun findOrNull(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findOrNull(v.getChildAt(it), text) }
        else -> null
    }
}
