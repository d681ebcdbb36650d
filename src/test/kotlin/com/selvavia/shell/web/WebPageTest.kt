/*
 * Opens the in-app browser on the backend's settings URL. It checks the title text, and it reads
 * the last URL loaded through the WebView's Robolectric shadow. The second test first sets the
 * privacy status to not agreed, then waits for an AndroidWebFragment to host the page.
 */
package com.selvavia.shell.web

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 34: the in-app browser shows its title and loads the page asked for; before privacy consent the plain one does. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest : ScreenTest() {

    @Test
    fun theBrowserLoadsTheLocalPage() {
        val url = System.getProperty("backend.url") + "settings"
        val page = started { IntentUtils.toWeb(app, url, "本地页面") }
        waitForTexts(page, "本地页面")
        // The shadow records the URL last passed to the WebView for loading, so this checks that
        // the page asked for exactly the given address.
        assertEquals(url, shadowOf(webView(page.window.decorView)!!).lastLoadedUrl)
    }

    @Test
    fun beforePrivacyConsentThePlainBrowserLoadsThePage() {
        App.updatePrivacyPolicyStatus(false)
        val url = System.getProperty("backend.url") + "settings"
        val page = started { IntentUtils.toWeb(app, url, "协议") } as FragmentActivity
        waitFor("the plain web page") { page.supportFragmentManager.fragments.firstOrNull { it is AndroidWebFragment } }
        assertEquals(url, shadowOf(webView(page.window.decorView)!!).lastLoadedUrl)
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when no view
     * in the tree is one.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
