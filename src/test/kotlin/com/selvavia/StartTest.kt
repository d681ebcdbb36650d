package com.selvavia

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selvavia.shell.useSharedBackend
import com.google.gson.JsonParser
import com.selvavia.shell.R
import com.selvavia.shell.dialog
import com.selvavia.shell.launch
import com.selvavia.shell.ScreenCheck
import com.selvavia.shell.startProcessLifecycle
import com.selvavia.shell.touch
import com.selvavia.shell.waitFor
import com.selvavia.shell.main.HomeActivity
import com.selvavia.shell.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start as a user makes it (also the README's start command, `mvn -B test -Dtest=StartTest`): the backend
 * stand-in on 127.0.0.1, App made by Robolectric from the manifest, the manifest's androidx.startup provider created as
 * Android does at the process start (it attaches ProcessLifecycleOwner), the manifest's launcher activity, then each
 * activity the program starts. Every screen reached is printed with the texts it shows and saved as
 * target/start-<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp-xhdpi") // tall enough for all the home modules of the data file
class StartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private var shots = 0

    @Test
    fun firstStartAsksPrivacyConsentThenShowsTheHomeModulesTheBackendSent() {
        startProcessLifecycle()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(splash is SplashActivity)
        val privacy = waitFor("privacy dialog") { dialog(splash, "PrivacyPolicyDialogFragment") }
        screen(splash)
        assertTrue(texts(splash).containsAll(listOf("《用户协议》", "《隐私政策》", "不同意", "同意")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        click(privacy, R.id.confirmTv)
        assertTrue(App.hasUserAcceptedPrivacyPolicy())
        // the user grants the permissions the next dialog asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(waitFor("permission dialog") { dialog(splash, "PermissionDialogFragment") }.also { screen(splash) },
            R.id.confirmTv)

        val home = launch(waitFor("start of the home page") { shadowOf(app).nextStartedActivity })
        assertTrue(home is HomeActivity)
        assertTrue(splash.isFinishing)
        val data = JsonParser.parseString(File(System.getProperty("backend.data", "stubs/backend/data/backend.json"))
            .readText()).asJsonObject
        // on this first start, home shows the first-start bubble of a top tab
        val bubble = data["index_page"].asJsonObject["top_tabs"].asJsonArray.map { it.asJsonObject }
            .firstNotNullOf { it["bubble"]?.asJsonObject }["bubbles"].asJsonArray[0].asJsonObject["text"].asString
        waitFor("first-start bubble $bubble") { texts(home).takeIf { bubble in it } }
        val sent = data["index_contents"].asJsonArray.map { it.asJsonObject }
            .filter { it["show_name"].asBoolean }.map { it["name"].asString }
        waitFor("home modules $sent") { texts(home).takeIf { it.containsAll(sent) } }
        screen(home)
        // the bottom bar lies under the pages with each tab's word, and a tap on a game card reaches the card
        assertTrue(texts(home).contains("我的"))
        val pages = home.findViewById<View>(R.id.viewPager)!!
        assertTrue(top(home.findViewById<View>(R.id.bottomNavigation)!!) >= top(pages) + pages.height)
        touch(waitFor("a game card") { ScreenCheck.shown(home.window.decorView, "星空拼图") })
        assertEquals("intent_game_detail", shadowOf(app).nextStartedActivity?.getStringExtra("intent_type"))
    }

    private fun click(dialog: DialogFragment, id: Int) {
        assertTrue(dialog.requireDialog().findViewById<View>(id)!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /** The activity's window and the dialogs and popup shown over it. */
    private fun windows(activity: Activity) =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } +
            listOfNotNull(shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView)

    private fun texts(activity: Activity) = windows(activity).flatMap(::texts)

    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints the screen with its texts and saves it as a PNG: the activity, then each dialog centred and dimmed behind. */
    private fun screen(activity: Activity) {
        val shown = (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }
        val name = "start-${++shots}-" + (listOf(activity) + shown).joinToString("+") { it.javaClass.simpleName }
        println("== $name: ${texts(activity)}")
        ScreenCheck.shot(name, windows(activity))
    }
}
