package com.selvavia.shell.home.article

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.data.BannerInfo
import com.selvavia.shell.home.article.adapter.ArticleBannerAdapter
import com.selvavia.shell.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 10: the news page lists the articles; an article's detail page shows that article's web page and the like button. */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest : ScreenTest() {

    @Test
    fun theNewsPageListsArticlesAndTheDetailShowsOne() {
        val list = started { IntentUtils.toNewsPage(app) }
        assertFalse(waitForTexts(list, "星空拼图新版本上线", "极速赛车漂移技巧").any { it.startsWith("The content view") })
        val detail = started { IntentUtils.toArticleDetail(app, "a2", "test") }
        val web = waitFor("the article's web page") { webView(detail.window.decorView) }
        // the area that holds the page fills the screen (Robolectric's web view measures itself 0)
        assertTrue((web.parent as View).height > detail.window.decorView.height / 2)
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(EnvHelper.getWebHost() + "web/article/index.html?id=a2&"))
        assertEquals(url, "/web/article/index.html", Uri.parse(url).path)
        waitForTexts(detail, "点赞")
    }

    /** Banners that a refresh brings replace the one shown, also where the auto-play has moved the pager on. */
    @Test
    fun newBannersReplaceTheShownOne() {
        val list = started { IntentUtils.toNewsPage(app) }
        waitForTexts(list, "新版本", "1/1")
        val pager = list.findViewById<ViewPager2>(R.id.view_pager)!!
        pager.setCurrentItem(4, false)
        waitForTexts(list, "新版本", "1/1")
        (pager.adapter as ArticleBannerAdapter).submitList(listOf(BannerInfo(_name = "周末活动"), BannerInfo(_name = "新游上线")))
        // at once, not when the auto-play turns the page 6 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("周末活动", "1/2")))
    }

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
