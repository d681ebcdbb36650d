package com.selvavia.shell

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selvavia.App
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Base of the screen tests: the backend stand-in, privacy accepted, the activity the program started, its texts. */
abstract class ScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    protected val app = (RuntimeEnvironment.getApplication() as App).also { App.updatePrivacyPolicyStatus(true) }

    /** A screen to start others from, as the program does (its splash, article or detail page). */
    protected val from: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Runs [start] (a call of the program that starts an activity) and builds the activity it started. */
    protected fun started(start: () -> Unit): Activity {
        start()
        return launch(shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started"))
    }

    protected fun waitForTexts(activity: Activity, vararg wanted: String) =
        waitFor("texts ${wanted.toList()}, shown: ${texts(activity)}") { texts(activity).takeIf { it.containsAll(wanted.toList()) } }

    /** The first text view shown with [text]. */
    protected fun shown(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }

    protected fun texts(activity: Activity): List<String> = (listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap(::texts)

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Builds the activity that [intent] starts, as the system would. */
fun launch(intent: Intent): Activity = Robolectric.buildActivity(
    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

/** The dialog fragment shown on [activity] under [tag]. */
fun dialog(activity: Activity, tag: String) =
    (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

/** A finger's tap on the middle of [v], given to its window: it reaches whatever lies on top there. */
fun touch(v: View) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

