package com.selvavia.shell.home.article

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: the news page lists the articles; an article's detail page loads that article's web page. */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest : ScreenTest() {

    @Test
    fun theNewsPageListsArticlesAndTheDetailShowsOne() {
        val list = started { IntentUtils.toNewsPage(app) }
        waitForTexts(list, "星空拼图新版本上线", "极速赛车漂移技巧")
        val detail = started { IntentUtils.toArticleDetail(app, "a2", "test") }
        val web = waitFor("the article's web page") { webView(detail.window.decorView) }
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(EnvHelper.getWebHost() + "web/article/index.html?id=a2&"))
        assertEquals(url, "/web/article/index.html", Uri.parse(url).path)
    }

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
