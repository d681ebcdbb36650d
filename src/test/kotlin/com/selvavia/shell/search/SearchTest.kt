/*
 * Runs two search-screen tests under Robolectric. The first seeds the history, opens search with a
 * keyword and checks the hot words, rank and history, then searches again and expects the new
 * keyword first in SearchDao. The second builds the started search activity itself so it can
 * recreate it and check that the results come back.
 */
package com.selvavia.shell.search

import android.view.View
import android.widget.EditText
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.touch
import com.selvavia.shell.search.repository.SearchDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: the search page shows hot words, the hot rank and the history; a keyword searched shows its game and goes into history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : ScreenTest() {

    @Test
    fun searchingAKeywordShowsItsGameAndKeepsItInHistory() {
        // Puts one entry in the history before the page opens, so 农场 has a history entry to show
        // among the expected texts.
        SearchDao.add("农场")
        val page = started { IntentUtils.toSearch(app, "极速赛车") }
        waitForTexts(page, "赛车", "拼图", "热搜榜", "搜索历史", "农场", "搜索")
        page.findViewById<EditText>(R.id.searchEt)!!.setText("拼图")
        touch(page.findViewById<View>(R.id.searchBtn)!!)
        waitForTexts(page, "星空拼图")
        assertEquals("拼图", SearchDao.getAll()!!.first())
    }

    @Test
    fun aResultPageKeepsItsKeywordWhenTheScreenIsRecreated() {
        IntentUtils.toSearch(app, "农场")
        val intent = shadowOf(app).nextStartedActivity
        // The intent names its activity only by class name, so the class is loaded by name and
        // built with that intent, giving a controller whose recreate() can be called.
        val search = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup()
        touch(search.get().findViewById<View>(R.id.searchBtn)!!)
        waitForTexts(search.get(), "像素农场")
        search.recreate()
        waitForTexts(search.get(), "像素农场")
    }
}
