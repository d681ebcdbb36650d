package com.selvavia.gamespace.window

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager
import com.selvavia.gamespace.config.GameLifecycleCallback
import com.selvavia.gamespace.config.getKey
import com.selvavia.core.common.EnvHelper
import com.lg.common.utils.SPUtils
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
            BackendServer.shared()
            System.setProperty(EnvHelper.KEY_API_HOST, System.getProperty("backend.url"))
        }
    }

    @Test
    fun theFloatingBallOpensTheMenuWhoseItemsCanBePressed() {
        val app = RuntimeEnvironment.getApplication()
        // The windows log with the device's Android id, which a Robolectric device lacks.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A returning player: the first-start guide, whose animation loops until the ball is tapped, was seen before.
        SPUtils.setBoolean("leading_show", false)
        GameLifecycleCallback().k(app.packageName, app.packageName, app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val ball = FloatManager.getAppFloatManager(activity.getKey() + "_floating")!!.frameLayout.getChildAt(0)
        assertTrue(ball.width >= 40 * app.resources.displayMetrics.density)
        ball.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = FloatManager.getAppFloatManager(activity.getKey() + "_menu")!!.frameLayout
        val items = texts(menu)
        assertTrue(items.toString(), items.containsAll(listOf("闪玩保护", "重启游戏", "退出游戏", "收起")))
        shot(menu, "target/game-menu.png")

        find(menu, "闪玩保护").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(menu).toString(), texts(menu).containsAll(listOf("闪玩保护", "返回", "查看详情")))
        shot(menu, "target/game-menu-shanwan.png")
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

    private fun shot(v: View, path: String) {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
