package com.selvavia.shell.home.article

import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.backendWith
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10 when the backend has no article banners: the news page still shows every article, the last one too. */
@RunWith(RobolectricTestRunner::class)
class ArticleListWithoutBannersTest : ScreenTest() {

    companion object {
        /** Its own backend stand-in (the app's objects keep the host for the JVM, which is one per test class). */
        @BeforeClass
        @JvmStatic
        fun backendWithoutBanners() {
            System.setProperty(EnvHelper.KEY_API_HOST, backendWith { it
                .replace(Regex("\"article_banners\": \\[.*],"), "\"article_banners\": [],") }.url())
        }
    }

    @Test
    fun theNewsPageListsEveryArticle() {
        waitForTexts(started { IntentUtils.toNewsPage(app) }, "星空拼图新版本上线", "极速赛车漂移技巧")
    }
}
