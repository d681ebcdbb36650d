package com.selvavia.core.scheme

import android.net.Uri
import android.util.Base64
import com.selvavia.shell.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

/** Job 37: a selvavia://hyperlink link carrying a rank-page link opens that rank page with its games. */
@RunWith(RobolectricTestRunner::class)
class SchemeManagerTest : ScreenTest() {

    @Test
    fun aHyperlinkOpensTheRankPageItCarries() {
        val json = URLEncoder.encode("""{"type":"rank_page","link":"rp2","text":"新游榜"}""", "UTF-8")
        val data = Uri.encode(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
        val page = started { SchemeManager.default().handle(app, Uri.parse("selvavia://hyperlink?data=$data")) }
        waitForTexts(page, "像素农场", "极速赛车")
    }
}
