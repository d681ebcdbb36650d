package com.selvavia.core.scheme

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.selvavia.core.common.utils.makeDeeplink
import android.util.Base64
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A link the app can't follow (unknown host, hyperlink without data) tells the user so and opens nothing. */
@RunWith(RobolectricTestRunner::class)
class UnsupportedLinkTest : ScreenTest() {

    @Test
    fun anUnknownHostOrAHyperlinkWithoutDataOnlyToasts() {
        for (link in listOf("selvavia://nowhere/x", "selvavia://hyperlink?id=1")) {
            ShadowToast.reset()
            SchemeManager.default().handle(from, Uri.parse(link))
            waitFor("toast for $link") { ShadowToast.getTextOfLatestToast() }
            assertEquals(Hosts.UNSUPPORTED_ACTION, ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    /** A link in a text (game side or shell) to an app that is not installed does nothing when tapped. */
    @Test
    fun aTextLinkThatNoAppOpensDoesNothing() {
        shadowOf(app).checkActivities(true) // as on a device: an intent that nothing resolves is refused
        val text = TextView(from).apply { makeDeeplink("""<a href="weixin://dl/business">微信</a>""") }
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).toList() +
            com.belrofen.sdk.common.utils.ClickableSpanNoUnderLine("weixin://dl/business")
        links.forEach { it.onClick(text) }
        assertEquals(2, links.size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A hyperlink whose link text was not URL-encoded before Base64 ("95%好评") is one the app can't follow: it toasts. */
    @Test
    fun aHyperlinkWhoseDataIsNotUrlEncodedOnlyToasts() {
        val json = """{"type":"rank_page","link":"rp2","text":"95%好评"}"""
        val data = Uri.encode(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
        ShadowToast.reset()
        SchemeManager.default().handle(from, Uri.parse("selvavia://hyperlink?data=$data"))
        waitFor("toast") { ShadowToast.getTextOfLatestToast() }
        assertEquals(Hosts.UNSUPPORTED_ACTION, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
