package com.selvavia.core.scheme

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import com.selvavia.shell.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

/** Job 37: selvavia:// links open what they name. */
@RunWith(RobolectricTestRunner::class)
class SchemeManagerTest : ScreenTest() {

    /** A hyperlink carrying a rank-page link opens that rank page with its games. */
    @Test
    fun aHyperlinkOpensTheRankPageItCarries() {
        val json = URLEncoder.encode("""{"type":"rank_page","link":"rp2","text":"新游榜"}""", "UTF-8")
        val data = Uri.encode(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
        val page = started { SchemeManager.default().handle(app, Uri.parse("selvavia://hyperlink?data=$data")) }
        waitForTexts(page, "像素农场", "极速赛车")
    }

    /** A game's link (as an article or another app opens it, the app's screen open) reaches the app's entry for the scheme, which opens that game. */
    @Test
    fun aGameDetailLinkIsTakenByTheAppAndOpensThatGame() {
        val article = from // the app's page that follows the link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("selvavia://home/gameDetail?id=g2"))
        val entry = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(app.packageName, entry.packageName)
        val page = started {
            assertTrue(Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity::class.java), link).setup().get().isFinishing)
        }
        waitForTexts(page, "极速赛车")
    }
}
