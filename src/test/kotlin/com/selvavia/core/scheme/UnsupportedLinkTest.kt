package com.selvavia.core.scheme

import android.net.Uri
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
}
