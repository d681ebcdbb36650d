package com.selvavia.shell.home.article

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the news page lists the articles; an article's detail page shows its title. */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest : ScreenTest() {

    @Test
    fun theNewsPageListsArticlesAndTheDetailShowsOne() {
        val list = started { IntentUtils.toNewsPage(app) }
        waitForTexts(list, "星空拼图新版本上线", "极速赛车漂移技巧")
        val detail = started { IntentUtils.toArticleDetail(app, "a2", "test") }
        waitForTexts(detail, "极速赛车漂移技巧")
    }
}
