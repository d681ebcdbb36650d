package com.selvavia

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import com.selvavia.shell.R
import com.selvavia.shell.dialog
import com.selvavia.shell.launch
import com.selvavia.shell.ScreenCheck
import com.selvavia.shell.startProcessLifecycle
import com.selvavia.shell.touch
import com.selvavia.shell.useSharedBackend
import com.selvavia.shell.waitFor
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch: the privacy and permission dialogs, the home page,
 * what its search bar, download word, a game row, "more" and a king-kong entry open, the top and bottom tabs, and the
 * pages the Me page leads to (login, game center, reservations, certification, protection, cleaning, settings). Each screen is printed with its views' size and place and saved as
 * target/walk-<n>-<screen>.png; the test fails on a control that is 0 px, off the screen, covered, or not reached by
 * a touch, and on texts drawn one over the other.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WalkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private var shots = 0

    private val faults = mutableListOf<String>()

    private fun roots(activity: Activity) = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** Prints the screen's views with their size and place, saves its picture and keeps what a person could not use. */
    private fun look(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val roots = roots(activity)
        // an image gets its size once it has loaded: a fault counts when it is still there after that
        val seen = runCatching { waitFor("$name without faults") { roots.flatMap(ScreenCheck::faults).takeIf { it.isEmpty() } } }
            .getOrElse { roots.flatMap(ScreenCheck::faults) }
        println("== ${++shots} $name")
        roots.forEach { println(ScreenCheck.describe(it)) }
        faults += seen.map { "$name: $it" }
        ScreenCheck.shot("walk-$shots-$name", roots)
    }

    /** Touches the text [text] shown on [activity], waits till the screen that this starts shows [then], looks at it and closes it. */
    private fun opens(activity: Activity, text: String, then: String) {
        touch(waitFor("\"$text\" shown") { ScreenCheck.shown(activity.window.decorView, text) })
        val next = launch(shadowOf(app).nextStartedActivity ?: throw AssertionError("a touch on \"$text\" started nothing"))
        waitFor("\"$then\" shown after a touch on \"$text\"") { ScreenCheck.shown(next.window.decorView, then) }
        look(next, next.javaClass.simpleName + "-" + text)
        next.finish()
    }

    @Test
    fun eachWayInFromTheStartCanBeReadAndTouched() {
        startProcessLifecycle()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val privacy = waitFor("privacy dialog") { dialog(splash, "PrivacyPolicyDialogFragment") }
        look(splash, "privacy")
        touch(privacy.requireDialog().findViewById<View>(R.id.confirmTv)!!)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permission = waitFor("permission dialog") { dialog(splash, "PermissionDialogFragment") }
        look(splash, "permission")
        touch(permission.requireDialog().findViewById<View>(R.id.confirmTv)!!)
        val home = launch(waitFor("start of the home page") { shadowOf(app).nextStartedActivity })
        waitFor("home modules") { ScreenCheck.shown(home.window.decorView, "星空拼图") }
        look(home, "home")
        for ((text, then) in listOf("极速赛车" to "热门搜索", "下载" to "下载中心", "星空拼图" to "详情", "更多" to "热门榜",
                "专题" to "周末玩什么")) {
            opens(home, text, then)
        }
        for ((tab, then) in listOf("资讯" to "星空拼图新版本上线", "分类" to "竞速与策略", "排行" to "新游榜", "我的" to "我的功能")) {
            touch(ScreenCheck.shown(home.window.decorView, tab)!!)
            waitFor("\"$then\" shown after a touch on the tab \"$tab\"") { ScreenCheck.shown(home.window.decorView, then) }
            look(home, "tab-$tab")
        }
        for ((text, then) in listOf(home.getString(R.string.no_nickname) to "获取验证码", "游戏中心" to "我的游戏",
                "我的预约" to "像素农场", "实名认证" to "开始认证", "畅玩保护" to "保护设置", "安装包清理" to "开始扫描", "设置" to "关于我们")) {
            opens(home, text, then)
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
